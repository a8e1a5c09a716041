/*
 * A WorkManager coroutine worker that can start the Webroot setup from its application context,
 * using the logger creation from ActiveInitializer.
 */
package com.obdator.sdk.internal.background

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.obdator.sdk.data.WebrootConfig
import com.obdator.sdk.internal.active.ActiveInitializer
import com.obdator.sdk.internal.storage.ConfigurationDAO
import com.obdator.voodoo.platform.ILogger

open class BackgroundWorker(
    context: Context,
    parameters: WorkerParameters
) : ActiveInitializer, CoroutineWorker(context, parameters) {

    private fun initialize(context: Context) {
        initializeWebroot(context)
    }

    /**
     * Names ActiveInitializer explicitly so its version of createLogger is the one used.
     */
    override fun createLogger(config: WebrootConfig, persistence: ConfigurationDAO): ILogger {
        return super<ActiveInitializer>.createLogger(config, persistence)
    }

    /**
     * Unless a subclass overrides this, each run reports failure without doing any work.
     */
    override suspend fun doWork(): Result = Result.failure()

    fun initializeFromAppContext() {
        initialize(applicationContext)
    }

}
