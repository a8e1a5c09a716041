package com.obdator.voodoo.structure.workflow

/** provides shared values for [IStatus] type */
interface IStatus {
    /**
     * Each status reports the workflow transition it stands for.
     */
    val transition: Feature.TRANSITION
}
