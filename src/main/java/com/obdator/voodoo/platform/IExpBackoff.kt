package com.obdator.voodoo.platform

import com.obdator.voodoo.standard.Either
import com.obdator.voodoo.standard.Fail
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

/**
 * Contract for running attemptWork under the attempt and wait limits below; each result reaches
 * onResponse as either a value or a Fail.
 */
interface IExpBackoff<T> {

    /** The scheduler used to run message handling. */
    val dispatcher: CoroutineDispatcher

    /** The limit on the number of times that the actor task will be run. */
    val maximumAttempts: Double

    /** The limit on how long we will wait between runs */
    val maximumTimeout: Double

    /** Callback that runs with the result of the actor task. */
    val onResponse: (Either<T, Fail>) -> Unit

    /** The task to run.
    */
    val attemptWork: suspend () -> Either<T, Fail>

    /** Start the exponential back off */
    fun start(): Job
}
