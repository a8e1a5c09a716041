package com.obdator.voodoo.storage

/**
 * A size of stored data.
 */
sealed class Size(val size: Long) {
    /**
     * A size in bytes.
     */
    class B(size: Long) : Size(size)
}
