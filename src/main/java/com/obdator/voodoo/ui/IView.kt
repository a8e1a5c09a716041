/*
 * Declares a view that receives state changes and can be destroyed.
 */
package com.obdator.voodoo.ui

interface IView<S : IState, A : IAction> {
    fun onStateChange(state: IState)
    fun destroy()
}
