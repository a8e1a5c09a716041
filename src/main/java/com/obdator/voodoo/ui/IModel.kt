/*
 * Declares a model that handles actions and exposes typed properties.
 */
package com.obdator.voodoo.ui

interface IModel<out S : IState, out A : IAction, P : IProperty> {
    suspend fun onAction(action: IAction)
    val properties: P
}
