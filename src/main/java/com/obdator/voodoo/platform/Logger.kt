/*
 * Prints log lines to standard output, each level gated by its own atomic on/off flag, all enabled
 * by default. Messages are passed as lambdas and evaluated only when their level is enabled, and
 * safe turns a throwing lambda into fallback text instead of letting it propagate. The throwable
 * overloads call the plain level method and then print the throwable on a separate "Throw:" line.
 * recordEvent logs at debug level, while recordError and recordRuntimeException log at error
 * level.
 */
package com.obdator.voodoo.platform

class Logger : ILogger {

    /**
     * Each call reads the flag again, so setLoggingLevel affects later calls without a new logger.
     */
    private var isDebugEnabled = Atomic(true)
    private var isInfoEnabled = Atomic(true)
    private var isWarningEnabled = Atomic(true)
    private var isErrorEnabled = Atomic(true)


    override fun setLoggingLevel(type: ILogger.LOGGING_TYPE, enabled: Boolean) {
        when (type) {
            ILogger.LOGGING_TYPE.DEBUG -> {
                isDebugEnabled.set(enabled)
            }
            ILogger.LOGGING_TYPE.INFO -> {
                isInfoEnabled.set(enabled)
            }
            ILogger.LOGGING_TYPE.WARNING -> {
                isWarningEnabled.set(enabled)
            }
            ILogger.LOGGING_TYPE.ERROR -> {
                isErrorEnabled.set(enabled)
            }
        }
    }

    override fun debug(msg: () -> Any?) {
        if (isDebugEnabled.get()) {
            println("Debug: ${safe(msg)}")
        }
    }

    override fun info(msg: () -> Any?) {
        if (isInfoEnabled.get()) {
            println("Info: ${safe(msg)}")
        }
    }

    override fun warn(msg: () -> Any?) {
        if (isWarningEnabled.get()) {
            println("Warn: ${safe(msg)}")
        }
    }

    override fun error(msg: () -> Any?) {
        if (isErrorEnabled.get()) {
            println("Error: ${safe(msg)}")
        }
    }

    /**
     * Logs a debug message.
     */
    override fun debug(t: Throwable, msg: () -> Any?) {
        if (isDebugEnabled.get()) {
            // The inner debug call checks the same flag again. The throwable itself is printed
            // on its own line.
            debug { msg() }
            println("Throw: $t")
        }
    }


    /**
     * Logs a info message.
     */
    override fun info(t: Throwable, msg: () -> Any?) {
        if (isInfoEnabled.get()) {
            info { msg() }
            println("Throw: $t")
        }
    }

    /**
     * Logs a warn message.
     */
    override fun warn(t: Throwable, msg: () -> Any?) {
        if (isWarningEnabled.get()) {
            warn { msg() }
            println("Throw: $t")
        }
    }

    /**
     * Logs a error message.
     */
    override  fun error(t: Throwable, msg: () -> Any?) {
        if (isErrorEnabled.get()) {
            error { msg() }
            println("Throw: $t")
        }
    }

    override fun recordRuntimeException(t: Throwable) {
        if (isErrorEnabled.get()) {
            // Only the throwable's message is logged; a null message prints as "null" through
            // toString in safe.
            error { t.message }
            println("Throw: $t")
        }
    }

    override fun recordEvent(eventTitle: String, vararg attributes: Pair<String, String>) {
        if (isDebugEnabled.get()) {
            val eventDescription  = StringBuilder()
            eventDescription.append("$eventTitle| ")

            // Pairs are appended with no separator, e.g. title "t" with (a,1),(b,2) gives "t| a :
            // 1b : 2".
            attributes.forEach { pair: Pair<String, String> ->
                eventDescription.append("${pair.first} : ${pair.second}")
            }
            debug { eventDescription.toString() }
        }
    }

    override fun recordError(methodName: String, statusCode: Int, errorCode: String) {
        if (isErrorEnabled.get()) {
            // All three fields are joined into one line with " | " between them.
            error { "Method: $methodName | Status Code: $statusCode | Error Code: $errorCode" }
        }
    }

    /**
     * Catches Exception only, so Errors still propagate; otherwise the failure text replaces the
     * message.
     */
    private fun safe(block: () -> Any?) : String = try {
        block().toString()
    } catch (e:Exception) {
        "Log message invocation failed: $e"
    }
}
