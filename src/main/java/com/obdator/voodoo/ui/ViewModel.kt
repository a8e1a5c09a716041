/*
 * Pairs a view with the model it presents.
 */
package com.obdator.voodoo.ui

class ViewModel<S : IState, A : IAction, M : Model<S, A, IProperty>, V : IView<S, A>>(
    val view: V,
    val model: M
)
