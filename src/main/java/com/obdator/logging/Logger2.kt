package com.obdator.logging

/**
 * Used for receiving log messages
 */
interface Logger2 {
    /**
     * Receives one complete message per call, with no level attached.
     */
    fun log(msg: String)
}
