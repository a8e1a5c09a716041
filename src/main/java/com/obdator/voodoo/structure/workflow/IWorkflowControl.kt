/*
 * Declares a contract for exposing one value of any type, possibly null, as data.
 */
package com.obdator.voodoo.structure.workflow

interface IWorkflowControl {
    val data: Any?
}
