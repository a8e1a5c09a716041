/*
 * Control signals, each a CancellationException carrying data: a completion value, or a Fail for
 * retry or failure.
 */
package com.obdator.voodoo.structure.workflow

import com.obdator.voodoo.standard.Fail
import java.util.concurrent.CancellationException

sealed class WorkflowControl(msg: String): CancellationException(msg), IWorkflowControl {
    class ManualComplete(override val data: Any?): WorkflowControl("Manual Completion")
    class ManualRetry(override val data: Fail): WorkflowControl("Manual Retry")
    class ManualFail(override val data: Fail): WorkflowControl("Manual Fail")
}
