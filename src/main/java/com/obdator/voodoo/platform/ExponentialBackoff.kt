/*
 * Runs a suspending task repeatedly, waiting longer between tries, until it succeeds or reaches an
 * attempt limit, and passes each outcome to a callback. Builder gathers the settings, and build()
 * creates the instance. start() launches doAttempt on a scope tied to the dispatcher. doAttempt
 * reports a failure, waits, then calls itself for the next try. A lock-guarded started flag makes
 * a second start() report an already-running failure instead.
 */
package com.obdator.voodoo.platform

import com.obdator.voodoo.standard.Either
import com.obdator.voodoo.standard.Fail
import com.obdator.voodoo.standard.Failure
import com.obdator.voodoo.standard.Success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.pow

open class ExponentialBackoff<T> protected constructor(
    override val attemptWork: suspend () -> Either<T, Fail>,
    private val baseDelay: Double,
    override val maximumTimeout: Double,
    override val maximumAttempts: Double,
    final override val dispatcher: CoroutineDispatcher,
    override val onResponse: (Either<T, Fail>) -> Unit,
) : IExpBackoff<T> {

    class Builder<T>(
        private val backoffWork: suspend () -> Either<T, Fail>,
        valuesBlock: Builder<T>.() -> Unit = { }
    ) {
        var dispatcher: CoroutineDispatcher = Dispatchers.Default
        var onResponse: (Either<T, Fail>) -> Unit = { }
        var maximumTimeout = MAX_TIMEOUT
        var maximumAttempts = MAX_TRIES
        var initialDelay = BASE_DELAY
        // The properties above already hold their defaults, so the block only overrides the values
        // it sets.
        init {
            valuesBlock()
        }
        fun build(): ExponentialBackoff<T> = ExponentialBackoff(
            backoffWork, initialDelay, maximumTimeout, maximumAttempts, dispatcher, onResponse
        )
    }

    companion object {
        const val BASE_DELAY = 1000.0
        const val ONE_SECOND = 1000.0
        const val MAX_TIMEOUT = 3600.0
        const val MAX_TRIES = 20.0
        const val BASE_MULTIPLIER = 2.0
        const val FAILED_ATTEMPT_CODE = 8000
        val ALREADY_RUNNING_CODE = FAILED_ATTEMPT_CODE + 1
    }

    private val multiplier = BASE_MULTIPLIER
    private var currentAttempts = 0.0
    private var started = false
    private val scope = CoroutineScope(dispatcher)

    // Grows exponentially with the number of attempts, capped at maximumTimeout
    val delay: Double
        get() {
            // With defaults, after the first attempt this is 1000 * 2^1 = 2000; after the second
            // it is 4000, which is capped to 3600.
            val delay = baseDelay * multiplier.pow(currentAttempts)
            return if (delay < maximumTimeout) delay else maximumTimeout
        }
    private val delayInSeconds
        get() = delay / ONE_SECOND

    override fun start(): Job = scope.launch {
        // This reads the old flag and sets it in one locked step, so only the first caller sees
        // false and proceeds.
        if (synchronized(this@ExponentialBackoff) { started.also { started = true } }) onResponse(alreadyRunning())
        else {
            launch { doAttempt() }
        }
    }

    internal suspend fun doAttempt() {
        // The count is increased before the work runs, so the delay after the first failure
        // already uses exponent 1.
        currentAttempts++
        val attempt = attemptWork()
        // At the limit the last outcome is reported as it is, success or failure, with no further
        // retry.
        if (currentAttempts >= maximumAttempts) onResponse(attempt)
        else when (attempt) {
            is Failure -> {
                val newAttempt = attempt
                    .flatOnFail { failedAttempt() }
                    .also { onResponse(it) }
                doNextBackoffDelay()
                // Each retry nests one call deeper until a success or the limit ends it.
                coroutineScope { doAttempt() }
            }
            is Success -> onResponse(attempt)
        }
    }

    internal fun <T> alreadyRunning(): Failure<T, Fail> = BackoffFailed(BackoffAlreadyRunning()).failure()
    internal fun <T> failedAttempt(): Failure<T, Fail> = BackoffFailed(BackoffFailedAttempt()).failure()

    protected open suspend fun doNextBackoffDelay() {
        // The delay is in milliseconds and any fraction is dropped by toLong.
        delay(delay.toLong())
    }

    class BackoffFailed(failCode: Fail.IFailCode) : Fail(failCode) {
        fun <T> failure(): Failure<T, Fail> = Failure(this)
    }

    inner class BackoffFailedAttempt : Fail.IFailCode {
        override val code: Int = FAILED_ATTEMPT_CODE
        /**
         * This is captured at construction, after the count increase and before the wait, so it
         * shows the wait that follows.
         */
        override val description: String =
            "Backoff has had a failed attempt and will attempt again in: $delayInSeconds seconds"
    }

    inner class BackoffAlreadyRunning : Fail.IFailCode {
        override val code: Int = ALREADY_RUNNING_CODE
        override val description: String =
            "Backoff already started for this instance with $currentAttempts attempts"
    }
}
