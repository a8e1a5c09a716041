package com.obdator.voodoo.platform

/**
 * Logging contract. Messages are lambdas, so an implementation can skip building the text when
 * that type is disabled.
 */
interface ILogger {

    // Record an event with its attributes
    fun recordEvent(eventTitle: String, vararg attributes: Pair<String, String>)

    // Record events with function, status code, error as attributes
    fun recordError(methodName: String, statusCode: Int, errorCode: String)

    /**
     * Logs the exception's message and cause as an error.
     * @param t
     */
    fun recordRuntimeException(t: Throwable)

    /**
     * setLoggingLevel switches each type on or off separately, so turning off DEBUG leaves the
     * others unchanged.
     */
    enum class LOGGING_TYPE {
        DEBUG,
        INFO,
        WARNING,
        ERROR
    }

    /**
     * Enables or disables logs for the given type.
     */
    fun setLoggingLevel(type: LOGGING_TYPE, enabled: Boolean)

    /**
     * Logs a debug message.
     */
    fun debug(msg: () -> Any?)


    /**
     * Logs a info message.
     */
    fun info(msg: () -> Any?)

    /**
     * Logs a warn message.
     */
    fun warn(msg: () -> Any?)

    /**
     * Logs a debug message then the exception's cause.
     */
    fun debug(t: Throwable, msg: () -> Any?)

    /**
     * Logs a info message then the exception's cause.
     */
    fun info(t: Throwable, msg: () -> Any?)

    /**
     * Logs a warn message then the exception's cause.
     */
    fun warn(t: Throwable, msg: () -> Any?)

    /**
     * Logs a error message.
     */
    fun error(msg: () -> Any?)

    /**
     * Logs a error message then the exception's cause.
     */
    fun error(t: Throwable, msg: () -> Any?)
}
