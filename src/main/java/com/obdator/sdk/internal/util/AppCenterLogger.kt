/*
 * Sends SDK log messages to Android logcat under one tag and reports events and runtime errors to
 * App Center Analytics. The constructor registers the wrapper SDK details, starts App Center with
 * Analytics and Crashes, and blocks once to read whether App Center is enabled. It caches that
 * result in reportEnabled and tags the session with the user id and a "product" custom property.
 * The info, warn and error methods build their message inside a try block, so a failing message
 * lambda is logged as fallback text instead of being thrown to the caller. recordRuntimeException
 * and recordEvent use the cached flag, while recordError asks App Center again on every call.
 */
package com.obdator.sdk.internal.util

import android.app.Application
import android.util.Log
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.CustomProperties
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.microsoft.appcenter.ingestion.models.WrapperSdk
import com.microsoft.appcenter.utils.async.AppCenterConsumer
import com.microsoft.appcenter.utils.async.DefaultAppCenterFuture
import com.obdator.sdk.data.WebrootConfig
import com.obdator.voodoo.platform.ILogger

class AppCenterLogger(configuration: WebrootConfig, userId: String) : ILogger {
    /**
     * Set once in init, so a later change to App Center's enabled state is not seen by
     * recordRuntimeException or recordEvent.
     */
    private var reportEnabled: Boolean = false

    private val wrapperSdk = WrapperSdk().apply {
        wrapperSdkName = "com.obdator.sdk"
        wrapperRuntimeVersion = "release"
        wrapperSdkVersion = "6.2.101.5695"
    }

    companion object {
        private const val TAG = "WEBROOT"
    }

    init {
        AppCenter.setWrapperSdk(wrapperSdk)
        AppCenter.setLogLevel(Log.ERROR)
        // The storage limit is 2 * 1024 * 1024 = 2,097,152 bytes.
        AppCenter.setMaxStorageSize(2L * 1024 * 1024).thenAccept(object : AppCenterConsumer<Boolean> {
            override fun accept(value: Boolean?) {}
        })
        // The application context must be an Application, or this cast throws ClassCastException
        // and construction fails.
        AppCenter.start(
            configuration.context.applicationContext as Application,
            "<APP_CENTER_APP_SECRET>",
            Analytics::class.java,
            Crashes::class.java
        )

        // get() blocks until App Center answers, and the cast requires isEnabled to return a
        // DefaultAppCenterFuture.
        reportEnabled = (AppCenter.isEnabled() as DefaultAppCenterFuture<Boolean>).get()
        info { "Report Enabled: ${reportEnabled}" }
        AppCenter.setUserId(userId)

        val customProperties = CustomProperties().set("product", configuration.apiKey)
        AppCenter.setCustomProperties(customProperties)
    }

    override fun setLoggingLevel(type: ILogger.LOGGING_TYPE, enabled: Boolean) {

    }

    override fun debug(msg: () -> Any?) {
    }

    override fun debug(t: Throwable, msg: () -> Any?) {
    }

    override fun info(msg: () -> Any?) {
        // Only Exception is caught, so an Error thrown while building the message still
        // propagates; warn, error and the Throwable overloads follow the same pattern.
        val message = try {
            msg().toString()
        } catch (e: Exception) {
            "Log message invocation failed: $e"
        }
        Log.i(TAG, message)
    }

    override fun warn(msg: () -> Any?) {
        val message = try {
            msg().toString()
        } catch (e: Exception) {
            "Log message invocation failed: $e"
        }
        Log.w(TAG, message)
    }

    override fun error(msg: () -> Any?) {
        val message = try {
            msg().toString()
        } catch (e: Exception) {
            "Log message invocation failed: $e"
        }
        Log.e(TAG, message)
    }

    override fun info(t: Throwable, msg: () -> Any?) {
        val message = try {
            msg().toString()
        } catch (e: Exception) {
            "Log message invocation failed: $e"
        }
        // Passing the throwable makes logcat print its stack trace after the message.
        Log.i(TAG, message, t)
    }

    override fun warn(t: Throwable, msg: () -> Any?) {
        val message = try {
            msg().toString()
        } catch (e: Exception) {
            "Log message invocation failed: $e"
        }
        Log.w(TAG, message, t)
    }

    override fun error(t: Throwable, msg: () -> Any?) {
        val message = try {
            msg().toString()
        } catch (e: Exception) {
            "Log message invocation failed: $e"
        }
        Log.e(TAG, message, t)
    }

    override fun recordRuntimeException(t: Throwable) {
        if (reportEnabled) {
            val properties = HashMap<String, String>()
            // A null, empty or whitespace-only message adds no "message" key.
            if (!t.message.isNullOrBlank()) {
                properties["message"] = t.message!!
            }
            t.stackTrace.forEach { stackTraceElement ->
                properties["${stackTraceElement.lineNumber} ${stackTraceElement.fileName} ${stackTraceElement.className} ${stackTraceElement.methodName}"] =
                    stackTraceElement.toString()
            }
            Analytics.trackEvent("Runtime Error", properties, 2)
        }
    }

    override fun recordEvent(eventTitle: String, vararg attributes: Pair<String, String>) {
        if (reportEnabled) {
            val properties = HashMap<String, String>()
            for (attribute in attributes) {
                // If two attributes share a key, the later pair wins.
                properties[attribute.first] = attribute.second
            }
            Analytics.trackEvent(eventTitle, properties)
        }
    }

    override fun recordError(methodName: String, statusCode: Int, errorCode: String) {
        // This reads App Center's current enabled state rather than reportEnabled, blocking on the
        // future the same way init does.
        if ((AppCenter.isEnabled() as DefaultAppCenterFuture<Boolean>).get()) {
            Analytics.trackEvent("API EventException : $methodName, $statusCode, $errorCode")
        } else {
            debug { "API EventException : $methodName, $statusCode, $errorCode" }
        }
    }
}
