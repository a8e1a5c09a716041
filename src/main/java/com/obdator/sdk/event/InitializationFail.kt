package com.obdator.sdk.event

/**
 * [Event.Fail] of the initialization
 *
 * @param error the [Event.Fail.ERROR] of this failure
 * @param message custom error message
 */
@Suppress("unused")
class InitializationFail(error: Event.Fail.ERROR, message: String) :
    Event.Fail(error, message)
