/*
 * Supplies the coroutine setup for background work: each createScope call builds a new scope on
 * the Default dispatcher, and all such scopes log uncaught failures through one shared handler.
 * getPoolSize reports a worker count taken from the processor count, and retryWithBackoff waits
 * before running a block.
 */
package com.obdator.sdk.internal.background

import android.util.Log
import com.obdator.sdk.internal.injection.IComponent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.plus
import kotlin.math.pow

/**
 * Provides a shared coroutine scope, the worker pool size and a retry helper.
 */
object BackgroundExecutor: IComponent {

    private val processorCount = Runtime.getRuntime().availableProcessors()

    private val exceptionHandler = CoroutineExceptionHandler { _, exception -> Log.e("Async Error:", exception.message, exception)}

    /**
     * Two or fewer processors give 3; more give one above the count, so 8 processors give 9.
     */
    private val poolSize: Int = if (processorCount <= 2) 3 else processorCount + 1

    @JvmStatic
    fun createScope(): CoroutineScope {
        return CoroutineScope(Dispatchers.Default) + exceptionHandler
    }

    @JvmStatic
    fun getPoolSize(): Int { return poolSize }

    // Waits attempt² seconds, at most 20 seconds, before running the block.
    suspend fun retryWithBackoff(attempt: Int,
                         block: () -> Unit) {
        // Attempt 3 waits 9000 ms, while attempt 5 would wait 25000 ms and is capped at 20000. The
        // block then runs once, and any exception it throws reaches the caller.
        val delayMillis = (attempt.toDouble().pow(2.0) * 1000.0).coerceAtMost(20000.0)
        delay(delayMillis.toLong())
        block()
    }

    enum class TimeoutLevel(val timeoutMillis: Long) {
        LOW(2000),
        MEDIUM(20000),
        HIGH(200000),
        NONE(0),
        WORKER(480000)
    }
}
