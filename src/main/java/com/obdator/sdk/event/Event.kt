package com.obdator.sdk.event

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Webroot SDK return [com.obdator.sdk.internal.event.BaseEvent] in event of asynchronous method which may call [onSuccess], [onProgress] and [onFail]
 *
 * @property Progress progress of event can be configured in derived class: [RiskScoreProgress]
 * @property Success success of event can be configured in derived class: [RiskScoreSuccess]
 * @property Fail failure of event can be configured in derived class: [DeviceStatusFail]
 */
open class Event(isSoftEvent: Boolean = true) : com.obdator.sdk.internal.event.BaseEvent<Event.Progress, Event.Success, Event.Fail>(isSoftEvent) {

    override fun onFail(result: Fail) {
    }

    override fun onProgress(result: Progress) {
    }

    override fun onSuccess(result: Success) {
    }

    /**
     * Returns Progress value of a event
     *
     * @param indeterminate indeterminate = true means unknown value, indeterminate = false means known value
     */
    open class Progress(var indeterminate: Boolean = true) {
        /**
         * Starts at 1, as does total, so a fresh Progress reports 100 percent.
         */
        internal var current: Int = 1
            set(value) {
                // Zero or negative becomes 1, so Progress(0, 4) reports 1 * 100 / 4 = 25 percent,
                // not 0.
                field = if (value in Int.MIN_VALUE..0)
                    1
                else value
            }
        internal var total: Int = 1
            set(value) {
                // Keeps total at 1 or more, so progress() never divides by zero. The division
                // truncates: 2 of 3 gives 200 / 3 = 66. Current is not capped by total, so the
                // result can exceed 100.
                field = if (value in Int.MIN_VALUE..0)
                    1
                else value
            }

        /**
         * Returns Progress value of a event
         *
         * @param currentCount count of finished items; values of 0 or less are taken as 1
         * @param totalCount count of all items; values of 0 or less are taken as 1
         */
        constructor(currentCount: Int, totalCount: Int) : this() {
            // Assigning through the properties runs the setters, so constructor arguments are
            // clamped too.
            this.current = currentCount
            this.total = totalCount
        }

        /**
         * Return current progress while performing asynchronous task
         *
         * @return progress in percent of [current] over [total]
         */
        fun progress(): Int =
                Math.round(current * 100.0f) / total
    }

    open class Success
    open class Fail() {
        /**
         * A failure built without a code reports CODE_1010.
         */
        var code: ERROR = ERROR.CODE_1010
        var message: String = ""
            get() = if (field.isBlank())
                getDescription()
            else
                field
        private var defaultDescription: String = ""
        fun getDescription(): String = code.description

        /**
         * Initialize Event Exception with the error's description as message
         *
         * @param error the [ERROR] of this failure
         */
        constructor(error: ERROR) : this() {
            this.code = error
            this.message = error.description
        }

        /**
         * Initialize Event Exception with a custom message
         *
         * @param error the [ERROR] of this failure
         * @param message custom error message; if blank, the error's description is used
         */
        constructor(error: ERROR, message: String) : this() {
            this.code = error
            this.message = message
        }

        /**
         * Error codes of a failed event
         *
         * @property description description of the error
         * @property code numeric code of the error
         */
        enum class ERROR(val description: String, val code: Int) {
            /**
             * Codes below 1000 follow HTTP status meanings, with 458 and 459 for API key errors.
             * Codes from 1001 up are SDK conditions.
             */
            CODE_400("The server cannot or will not process the request due to an apparent client error", 400),
            CODE_401("Authentication is required and has failed or has not yet been provided", 401),
            CODE_403("The request was valid, but the server is refusing action", 403),
            CODE_404("Resource could not be found but may be available in the future", 404),
            CODE_405("A request method is not supported for the requested resource", 405),
            CODE_408("The server timed out waiting for the request", 408),
            CODE_409("Indicates that the request could not be processed because of conflict in the current state of the resource", 409),
            CODE_410("Indicates that the resource requested is no longer available and will not be available again", 410),
            CODE_411("The request did not specify the length of its content, which is required by the requested resource", 411),
            CODE_412("The server does not meet one of the preconditions that the requester put on the request", 412),
            CODE_413("The request is larger than the server is willing or able to process", 413),
            CODE_422("The request was well-formed but was unable to be followed due to semantic errors", 422),
            CODE_423("The resource that is being accessed is locked", 423),
            CODE_424("The request failed because it depended on another request and that request failed", 424),
            CODE_458("Provided API Key is invalid", 458),
            CODE_459("Provided API Key has been disabled", 459),
            CODE_1001("The client must update", 1001),
            CODE_1002("The user has sent too many requests in a given amount of time", 1002),
            CODE_1003("Detection Identifier not Found", 1003),
            CODE_1004("Package Identifier not found", 1004),
            CODE_1005("Detection is already mitigated, you must stop mitigation before changing", 1005),
            CODE_1006("Target file needing permission does not exist", 1006),
            CODE_1007("Target file needing permission is not on secondary external storage", 1007),
            CODE_1008("Retry count exceeded", 1008),
            CODE_1009("User Canceled", 1009),
            CODE_1010("Client error", 1010),
            CODE_1011("Limited or no connectivity", 1011),
            CODE_1012("Webroot SDK must be initialized", 1012),
            CODE_1013("Timeout exceeded", 1013),
            CODE_1014("Null Parameter(s)", 1014),
        }

        override fun toString(): String {
            // Message and description print the same text when no custom message was set.
            return "Error:" + message + " Event:" + code.name + " Description: " + getDescription()
        }
    }

    companion object {


        /**
         * Chaining event class helps to merge multiple [Event] and response in single blocking api call
         *
         * @param coreEvent is an [Event] object that will be called when all of the [Event] check are finished.
         * @param chainCount number of chained [Event]s
         * @param callback invoked with the index and the chain [Event] of each step
         */
        fun chain(coreEvent: com.obdator.sdk.event.Event, chainCount: Int,
                  callback: (Int, com.obdator.sdk.event.Event) -> Unit) {
            // Runs the steps one after another on the calling thread. A chainCount of 0 or less
            // runs nothing and never notifies coreEvent.
            for (i in 0 until
                    chainCount) {
                // Each step gets its own flags, so a late callback from an earlier step cannot
                // release this step's wait.
                val moveToNext = AtomicBoolean(false)
                var exit = false
                val chainEvent = object : Event() {
                    override fun onSuccess(result: com.obdator.sdk.event.Event.Success) {
                        // Step i reports i + 1 of chainCount, so the last success reports 100
                        // percent.
                        coreEvent.onProgress(Progress(i + 1, chainCount))
                        if (i + 1 == chainCount) {
                            // Only the last step's Success reaches coreEvent. Earlier results are
                            // dropped.
                            coreEvent.onSuccess(result)
                            exit = true
                        }
                        moveToNext.set(true)
                    }

                    override fun onFail(result: Event.Fail) {
                        // The failure is passed to coreEvent unchanged.
                        coreEvent.onFail(result)
                        exit = true
                        moveToNext.set(true)
                    }
                }
                callback.invoke(i, chainEvent)
                // Spins until the step calls onSuccess or onFail; onProgress does not release it.
                // The step must complete inside callback or on another thread, or this loop never
                // ends.
                while (!moveToNext.get()) {
                }
                // Leaves after the final success or after a failure.
                if (exit) {
                    break
                }
            }
        }
    }
}
