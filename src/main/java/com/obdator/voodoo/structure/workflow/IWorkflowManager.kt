package com.obdator.voodoo.structure.workflow

import com.obdator.voodoo.standard.Either
import com.obdator.voodoo.standard.Fail

/**
 * The [IWorkflowManager] describes a minimal interface to provide coordination of processing a
 * *Workflow*.
 */
interface IWorkflowManager {
    fun isProcessing(): Boolean

    /**
     * Feature is invariant in its type arguments, so a feature with narrower types must be cast to
     * fit here.
     */
    suspend fun transitionCurrentFeature(feature: Feature<Any, Any, Fail>)

    /**
     * The Boolean meaning is left to implementations.
     */
    suspend fun transitionTo(transition: Feature.TRANSITION): Boolean

    /**
     * Signals the manager to process with the given dataIn.
     *
     * @param dataIn data used to continue the process.
     * @return provides a [Status] indicating the resulting state of the workflow after processing
     */
    suspend fun processNext(dataIn: Any): Either<Status.Comply<Any>, Status.Deny<Fail>>
}
