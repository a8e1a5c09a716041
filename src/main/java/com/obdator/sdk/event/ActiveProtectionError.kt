package com.obdator.sdk.event

/**
 * Active protection Fail returns a string containing the error message
 */
@Suppress("unused")
class ActiveProtectionError(error: Event.Fail.ERROR, message: String) : com.obdator.sdk.event.Event.Fail(error, message)
