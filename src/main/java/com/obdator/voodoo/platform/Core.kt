package com.obdator.voodoo.platform

// Process-wide flag, set through injectedFromMemory and read through the inMemory extension
private var inMemory = false

fun injectedFromMemory(value: Boolean) {
    inMemory = value
}

/**
 * The receiver is ignored, so every object reports the same process-wide flag.
 */
fun Any.inMemory(): Boolean {
    return inMemory
}
