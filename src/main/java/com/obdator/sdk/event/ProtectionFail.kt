package com.obdator.sdk.event

/**
 * [Event.Fail] of the protection
 *
 * @param code the [Event.Fail.ERROR] of this failure; its description is used as message
 */
@Suppress("unused")
class ProtectionFail : Event.Fail {
    /**
     * With no code given, code stays CODE_1010 and message shows its description.
     */
    constructor() : super()
    constructor(code: Event.Fail.ERROR) : super() {
        this.code = code
        this.message = code.description
    }
}
