package com.obdator.sdk.event

/**
 * [Event.Success] of the initialization: the API key was authorized.
 */
@Suppress("unused")
class InitializationSuccess : Event.Success()
