/*
 * A feature step that runs the media content observer worker only when both activeFolderEnabled
 * and the config's full-scan setting hold, cancels it otherwise, and then completes.
 */
package com.obdator.sdk.internal.active.workflow

import android.content.Context
import com.obdator.sdk.data.IWebrootConfig
import com.obdator.sdk.internal.active.content.ContentObserverManager
import com.obdator.sdk.internal.feature.Feature2
import com.obdator.sdk.internal.injection.ServiceRegistry

/**
 * A Feature that will start or stop the ContentObserver, based on [activeFolderEnabled] and the full scan config.
 */
class ActiveContentObserverState(
    private val context: Context,
    private val activeFolderEnabled: Boolean
) : Feature2<Any, Any>(TAG, Any::class) {
    companion object {
        private const val TAG = "ActiveContentObserverState"
    }

    private val config: IWebrootConfig by ServiceRegistry.resolveLazy(IWebrootConfig::class.java)

    override fun onStart(dataIn: Any) {
        // If either condition is false, cancelWorker runs, so turning off full scan also stops an
        // observer started earlier; complete() runs on both paths.
        if (activeFolderEnabled && config.isFullScan()) {
            ContentObserverManager.INSTANCE.applyEnabled(activeFolderEnabled)
        } else {
            ContentObserverManager.INSTANCE.cancelWorker()
        }
        complete()
    }
}
