/*
 * Provides three shared state objects for models: DEFAULT, INIT and COMPLETE.
 */
package com.obdator.voodoo.ui

interface IState {
    object DEFAULT : IState
    object INIT : IState
    object COMPLETE : IState
}
