package com.obdator.voodoo.ui

/**
 * Moves the application on when the current view model is complete.
 */
interface IReducer {
    fun reduce()
}
