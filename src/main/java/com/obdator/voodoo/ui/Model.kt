/*
 * Holds a model's current state, which starts at DEFAULT, and passes each change to one optional
 * callback; handling FINISH moves the state to COMPLETE, and other actions leave it unchanged.
 */
package com.obdator.voodoo.ui

open class Model<S : IState, A : IAction, P: IProperty>(override val properties: P) : IModel<S, A, P> {

    var onStateChange: ((IState) -> Unit)? = null

    private var _currentState: IState = IState.DEFAULT

    fun state(): IState {
        return _currentState
    }

    /**
     * The state is stored before the callback runs, so state() inside the callback already returns
     * the new value.
     */
    fun updateState(state: IState) {
        _currentState = state
        onStateChange?.invoke(_currentState)
    }

    fun isComplete(): Boolean {
        return state() == IState.COMPLETE
    }

    override suspend fun onAction(action: IAction) {
        when(action) {
            IAction.FINISH -> {
                updateState(IState.COMPLETE)
            }
        }
    }
}
