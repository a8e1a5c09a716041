/*
 * Tries to load the native library each time an instance is created, and records in loaded whether
 * it succeeded. A load failure is logged rather than thrown.
 */
package com.obdator.sdk.internal.risk.device

import com.obdator.sdk.internal.injection.IComponent
import com.obdator.sdk.internal.injection.ServiceRegistry
import com.obdator.voodoo.platform.ILogger

class RootCheckNative : IComponent {

    private val logger: Lazy<ILogger> = ServiceRegistry.resolveLazy(ILogger::class.java)

    var loaded: Boolean = false
        private set

    companion object {}

    /**
     * Implemented in the native library, so it can only run after a successful load.
     */
    external fun checkForRoot(pathArray: Array<Any>): Int

    init {
        try {
            System.loadLibrary("tool-checker")
            loaded = true
        } catch (e: UnsatisfiedLinkError){
            logger.value.error { e }
        }
    }
}
