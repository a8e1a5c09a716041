/*
 * Contract for a workflow that is started with input, reset and stopped.
 */
package com.obdator.voodoo.structure

import com.obdator.voodoo.standard.Either

interface IWorkflow<Out, Error> {
    suspend fun start(dataIn: Any = Any()): Either<Out, Error>
    suspend fun reset()
    fun stop()
}
