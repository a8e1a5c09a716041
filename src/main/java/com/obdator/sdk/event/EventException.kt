package com.obdator.sdk.event

/**
 * Webroot Exceptions
 */
@Suppress("unused")
open class EventException {

    /**
     * When the Webroot.initialize() has not been called before other SDK Methods.
     */
    class WebrootInitializeException() :
            IllegalStateException("Webroot.initialize() must be called before any other function. Initialization requires a valid Android Application Context")

    /**
     * When the Webroot API key is invalid.
     */
    class WebrootAPIKeyException() :
            IllegalStateException("Invalid Webroot api key")

    /**
     * When the Webroot initialization did not contain an application context.
     */
    class WebrootContextException() :
            IllegalStateException("Initialization requires Application Context")
}
