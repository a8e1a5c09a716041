/*
 * Fail describes one failure as an IFailCode, a message and an optional Throwable. The message
 * starts as the code's description in the init block, and the secondary constructor overwrites it
 * afterwards, so custom text wins only when that constructor is used. CODE supplies HTTP-style
 * codes 400 to 424 and custom codes from 1001 up, and IFailCode.fail is the shared factory that
 * picks between the two constructors. toString formats the code and message for logs.
 */
package com.obdator.voodoo.standard

@Suppress("PropertyName")
open class Fail(
    val code: IFailCode = CODE.ERROR_404,
    val exception: Throwable? = null
) {

    /**
     * Has no initializer; the init block below assigns it before any constructor body runs, so it
     * is never read unset.
     */
    var message: String

    /**
     * Delegates with the code alone, so exception stays null, and the assignment below replaces
     * the description that init set.
     */
    constructor(code: IFailCode, message: String) : this(code) {
        this.message = message
    }

    init {
        message = code.description
    }

    /**
     * Each entry implements IFailCode, so it can call fail() directly; the numeric code is what
     * toString prints.
     */
    enum class CODE(
        override val description: String,
        override val code: Int
    ) : IFailCode {

        ERROR_400(
            description = "The server cannot or will not process the request due to an apparent client error",
            code = 400
        ),
        ERROR_401(
            description = "Authentication is required and has failed or has not yet been provided",
            code = 401
        ),
        ERROR_403(
            description = "The request was valid, but the server is refusing action",
            code = 403
        ),
        ERROR_404(
            description = "Resource could not be found but may be available in the future",
            code = 404
        ),
        ERROR_405(
            description = "A request method is not supported for the requested resource",
            code = 405
        ),
        ERROR_408(
            description = "The server timed out waiting for the request",
            code = 408
        ),
        ERROR_409(
            description = "Indicates that the request could not be processed because of conflict " +
                "in the current state of the resource", code = 409
        ),
        ERROR_410(
            description = "Indicates that the resource requested is no longer available and " +
                "will not be available again", code = 410
        ),
        ERROR_411(
            description = "The request did not specify the length of its content, " +
                "which is required by the requested resource", code = 411
        ),
        ERROR_412(
            description = "The server does not meet one of the preconditions that the " +
                "requester put on the request", code = 412
        ),
        ERROR_413(
            description = "The request is larger than the server is willing or able to process",
            code = 413
        ),
        ERROR_422(
            description = "The request was well-formed but was unable to be followed due to " +
                "semantic errors", code = 422
        ),
        ERROR_423(
            description = "The resource that is being accessed is locked",
            code = 423
        ),
        ERROR_424(
            description = "The request failed because it depended on another request and that " +
                "request failed",
            code = 424
        ),
        /**
         * From here the codes are custom: this entry is 1001, and each later entry takes the
         * previous entry's code plus one, ending at KEY_NOT_IN_STORE with 1015.
         */
        UPDATE_REQUIRED(
            description = "The client must update",
            code = 1001
        ),
        /**
         * Reading UPDATE_REQUIRED.code works only because that entry is constructed first; moving
         * an entry above the one it reads would make the read happen before that entry exists and
         * fail during enum initialization.
         */
        RETRY_COUNT_EXCEEDED(
            description = "Retry count exceeded",
            code = UPDATE_REQUIRED.code + 1
        ),
        USER(
            description = "User Canceled",
            code = RETRY_COUNT_EXCEEDED.code + 1
        ),
        INTERNAL(
            description = "Client error",
            code = USER.code + 1
        ),
        LIMITED_CONNECTIVITY(
            description = "Limited or no connectivity",
            code = INTERNAL.code + 1
        ),
        TIMEOUT(
            description = "Timeout exceeded",
            code = LIMITED_CONNECTIVITY.code + 1
        ),
        NULL_PARAMS(
            description = "Null Parameter(s)",
            code = TIMEOUT.code + 1
        ),
        PERMISSIONS(
            description = "Security Error, cannot access",
            code = NULL_PARAMS.code + 1
        ),
        NOT_CONNECTED(
            description = "No Internet Connection",
            code = PERMISSIONS.code + 1
        ),
        INVALID_ARGUMENT(
            description = "Arguments due to meet expected",
            code = NOT_CONNECTED.code + 1
        ),
        RETRY_EXPECTED(
            description = "Failed with expected retry",
            code = INVALID_ARGUMENT.code + 1
        ),
        EXCEPTION_WORKFLOW_IS_RUNNING(
            description = "Workflow is already processing",
            code = RETRY_EXPECTED.code + 1
        ),
        TRANSITION_COLLISION(
            description = "Workflow already has defined Transition",
            code = EXCEPTION_WORKFLOW_IS_RUNNING.code + 1
        ),
        LISTENER_ALREADY_INITIALIZED(
            description = "Listener has already been initialized in this Feature",
            code = TRANSITION_COLLISION.code + 1
        ),
        KEY_NOT_IN_STORE(
            description = "Key reference does not exist in stored memory",
            code = LISTENER_ALREADY_INITIALIZED.code + 1
        );
    }

    interface IFailCode {

        val description: String
        val code: Int

        /**
         * An empty msg, the default, keeps the code's description; any other text becomes the
         * message, e.g. CODE.TIMEOUT.fail() has message "Timeout exceeded" and code 1006.
         */
        fun fail(msg: String = ""): Fail =
            if (msg.isNotEmpty()) {
                Fail(this, msg)
            } else {
                Fail(this)
            }
    }

    override fun toString(): String {
        // The message is appended after "Error: " and again after " Message: ", with the numeric
        // code between them, e.g. ERROR_404 gives "Error: Resource could not be found but may be
        // available in the future Fail: 404 Message: " followed by the same description.
        return StringBuilder("Error: ")
            .append(this.message)
            .append(" Fail: ")
            .append(this.code.code)
            .append(" Message: ")
            .append(this.message).toString()
    }

    companion object {

        /**
         * Custom entries in CODE start at 1001, one above this value.
         */
        @Suppress("MemberVisibilityCanBePrivate", "unused")
        const val CUSTOM_CODE_START = 1000
    }
}
