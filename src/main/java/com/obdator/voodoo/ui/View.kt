/*
 * Base view that, when created, routes its model's state changes to its own onStateChange.
 */
package com.obdator.voodoo.ui

abstract class View<S : IState, A : IAction, P:IProperty>(
    val model: Model<S, A, P>
) : IView<S, A> {

    init {
        model.onStateChange = { onStateChange(it) }
    }

    override fun destroy() = Unit
}
