package com.obdator.logging

/**
 * No-op logger implementation.
 * Used as the default logger
 */
class NoOpLogger: Logger2 {
    /**
     * Discards every message, so callers never need a null check.
     */
    override fun log(msg: String) {
    }
}
