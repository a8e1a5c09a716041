/*
 * Chooses the logger the SDK uses, in this order: a logger already set on the configuration, then
 * a class named in the saved settings and created by reflection, then an AppCenterLogger tied to
 * the saved system GUID.
 */
package com.obdator.sdk.internal.active

import com.obdator.sdk.data.WebrootConfig
import com.obdator.sdk.internal.storage.ConfigurationDAO
import com.obdator.sdk.internal.util.AppCenterLogger
import com.obdator.voodoo.platform.ILogger

import kotlin.reflect.full.createInstance

internal interface LoggerFactory {
    fun createLogger(
        config: WebrootConfig,
        persistence: ConfigurationDAO,
    ): ILogger

    companion object LoggerFactoryHelper {
        /**
         * Loads the named class and calls its no-argument constructor. A class without such a
         * constructor yields null, while a class that cannot be found makes Class.forName throw.
         */
        private fun <T> loadClassInstance(className: String): T? {
            val clazz = Class.forName(className)
            var instance: Any? = null
            try {
                instance = clazz.kotlin.createInstance()
            } catch (e: IllegalArgumentException) {
                // No default constructor
            }
            return instance as T
        }

        fun createLogger(
            config: WebrootConfig,
            persistence: ConfigurationDAO,
        ): ILogger {
            config.logger?.let {
                return it
            }
            val defaultLogger: ILogger =
                AppCenterLogger(
                    config,
                    persistence.systemGUID,
                )
            // An empty saved name skips reflection. The default logger is still constructed either
            // way.
            if (persistence.loggerName.isNotEmpty()) {
                loadClassInstance<ILogger>(persistence.loggerName)?.let {
                    return it
                } ?: run {
                    defaultLogger.info { "Persisted name is empty, use default" }
                }
            }
            return defaultLogger
        }
    }
}
