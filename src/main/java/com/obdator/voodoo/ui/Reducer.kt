/*
 * Base feature that tracks a current view-model and calls reduce() whenever that model reaches
 * COMPLETE, and once more on start, before reporting completion with Unit.
 */
package com.obdator.voodoo.ui

import com.obdator.voodoo.standard.Either
import com.obdator.voodoo.standard.Fail
import com.obdator.voodoo.structure.workflow.Feature
import com.obdator.voodoo.structure.workflow.IStatus
import com.obdator.voodoo.structure.workflow.Status

abstract class Reducer(
    val applicationStatus: IStatus,
    vararg structure: ViewModel<*, *, *, *>,
) : Feature<Any, Any, Fail>(), IReducer {

    private var _reducerStatus: IStatus? = null

    var current: ViewModel<*, *, *, *> = structure[0]
        /**
         * Assigning a new callback replaces any earlier onStateChange on the model, including the
         * one View sets.
         */
        private set(value) {
            value.model.onStateChange = { _ ->
                if (value.model.isComplete()) {
                    reduce()
                }
            }
            field = value
        }

    /**
     * The property initializer bypasses the custom setter, so this assignment is what installs the
     * hook; an empty structure throws here.
     */
    init {
        current = structure[0]
    }

    override suspend fun onStart(dataIn: Either<Any, Fail>): Either<Status.Comply<Any>, Status.Deny<Fail>> {
        reduce()
        return Status.complete(Unit)
    }
}
