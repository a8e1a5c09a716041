/*
 * Builds the configuration through a builder that collects optional values and checks the required
 * ones before constructing. Callers set fields through the chained with methods and then call
 * build. Build throws on a missing API key or a non-Application context, and only after both
 * checks pass does it hand itself to the private constructor.
 */
package com.obdator.sdk.data

import android.app.Application
import android.content.Context
import com.obdator.sdk.event.EventException
import com.obdator.voodoo.platform.ILogger

class WebrootConfig(
    override var context: Context,
    override val apiKey: String,
    override val deepLinkSchema: String?,
    override val deepLinkHost: String?,
    override val pathActiveProtection: String?,
    override val logger: ILogger?,
    override val activeProtectionBroadcastResponse: IProtectionBroadcast?,
) : IWebrootConfig {

    /**
     * The !! cannot fail on this path, since build throws before calling here when apiKey is null.
     */
    private constructor(builder: Builder) : this(
        builder.context,
        builder.apiKey!!,
        builder.deepLinkSchema,
        builder.deepLinkHost,
        builder.pathActiveProtection,
        builder.logger,
        builder.activeProtectionBroadcastResponse
    )

    open class Builder (
        val context: Context
    ) {

        var apiKey: String? = null
            // Private setters leave the with methods as the only way to change builder values;
            // calling one twice keeps the last value.
            private set

        var deepLinkSchema: String? = null
            private set

        var deepLinkHost: String? = null
            private set

        var pathActiveProtection: String? = null
            private set

        var logger: ILogger? = null
            private set

        var activeProtectionBroadcastResponse: IProtectionBroadcast? = null
            private set

        fun withApiKey(apiKey: String) = apply { this.apiKey = apiKey }
        fun withDeepLinkSchema(schema: String) = apply { this.deepLinkSchema = schema }
        fun withDeepLinkHost(host: String) = apply { this.deepLinkHost = host }
        fun withPathActiveProtection(path: String)= apply {this.pathActiveProtection = path }
        fun withLogger(logger: ILogger) = apply { this.logger = logger }
        fun withActiveProtectionBroadcastResponse(broadcaster: IProtectionBroadcast) = apply {
            this.activeProtectionBroadcastResponse = broadcaster
        }
        fun build(): WebrootConfig {
            if (apiKey == null)
                throw EventException.WebrootAPIKeyException()
            // Requires an Application instance itself, e.g. passing an Activity throws even though
            // it is a Context.
            if (context is Application == false)
                throw EventException.WebrootContextException()
            return WebrootConfig(this)
        }
    }
}
