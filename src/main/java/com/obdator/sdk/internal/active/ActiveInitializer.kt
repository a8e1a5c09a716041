/*
 * Builds the SDK configuration from values saved by ConfigurationStorage and initializes Webroot
 * with it, at most once among threads sharing InitLock. The interface's default methods hand off
 * to the companion, so an implementer can override createLogger to supply its own logger and still
 * reuse this initialization flow.
 */
package com.obdator.sdk.internal.active

import android.content.Context

import com.obdator.sdk.Webroot
import com.obdator.sdk.data.WebrootConfig
import com.obdator.sdk.internal.storage.ConfigurationDAO
import com.obdator.sdk.internal.storage.ConfigurationStorage
import com.obdator.voodoo.platform.ILogger

internal interface ActiveInitializer : LoggerFactory {
    // Lock object guarding SDK initialization
    object InitLock

    fun initializeWebroot(context: Context) = ActiveInitializerHelper.initializeWebroot(this, context)

    override fun createLogger(config: WebrootConfig, persistence: ConfigurationDAO): ILogger =
        ActiveInitializerHelper.createLogger(config, persistence)

    companion object ActiveInitializerHelper {
        fun initializeWebroot(
            activeInitializer: ActiveInitializer,
            context: Context,
        ) {
            // The check and the initialize call sit inside one lock, so two concurrent callers
            // cannot both see the SDK as uninitialized. A null from isInitialized counts as not
            // initialized.
            synchronized(InitLock) {
                if (Webroot.isInitialized() != true) {
                    val installPersistence = ConfigurationStorage(context)
                    val installConfig = installPersistence.fetch()
                    val configBuilder =
                        WebrootConfig.Builder(context = context)
                            .withApiKey(installConfig.apiKey)
                            .withDeepLinkHost(installConfig.deepLinkHost)
                            .withDeepLinkSchema(installConfig.deepLinkSchema)
                            .withPathActiveProtection(installConfig.pathActiveProtection)
                    // The builder is built once before a logger is set, so createLogger sees a
                    // configuration without one. It is built again below so the final config
                    // carries the chosen logger.
                    configBuilder.withLogger(
                        activeInitializer.createLogger(
                            config = configBuilder.build(),
                            persistence = installConfig,
                        ),
                    )
                    val config = configBuilder.build()
                    Webroot.initialize(config, null)
                }
            }
        }

        fun createLogger(
            config: WebrootConfig,
            persistence: ConfigurationDAO,
        ): ILogger = LoggerFactory.LoggerFactoryHelper.createLogger(
            config = config,
            persistence = persistence,
        )
    }
}
