/*
 * Pollable's lifecycle: idle, running a cycle, or closed.
 */
package com.obdator.voodoo.platform

enum class PollingState {
    OPEN,
    BLOCKING,
    CANCELED
}
