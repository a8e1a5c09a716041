package com.obdator.voodoo.ui

/**
 * An action sent to a model; FINISH completes it.
 */
interface IAction {
    object FINISH : IAction
}
