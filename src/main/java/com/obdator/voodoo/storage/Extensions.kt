package com.obdator.voodoo.storage

import kotlin.math.ceil

/**
 * Returns the center index rounding up to an integer
 */
val Int.center: Int
    get() = ceil(this / 2f).toInt()

/**
 * Encodes an integer into a four byte array, readable again with [toInt]
 */
fun Int.toByteArray(): ByteArray {
    val buffer = ByteArray(4)
    for (x in 1..4) {
        buffer[x - 1] = (this shr (8 * x)).toByte()
    }
    return buffer
}

/**
 * Decodes an int from a byte array
 */
fun ByteArray.toInt(): Int {
    var value = 0
    for ((index, byte) in this.withIndex()) {
        val b = byte.toInt() and 255
        value += b shl (8 * (index + 1))
    }
    return value
}

/**
 * See method above
 * TODO: Better name
 */
fun ByteArray.getInt(index: Int = 0) = this.sliceArray(index..index + 3).toInt()

/**
 * Returns a string from an index
 * TODO: Better name
 */
fun ByteArray.getString(index: Int = 0, size: Int): String =
    this.decodeToString(index, index + size)

/**
 * Determines if a given group of bytes is a tombstone
 */
fun ByteArray.isTombstone(key: String) = size == 3 &&
        this.first() == 0.toByte() &&
        this.last() == 0.toByte() &&
        this[size / 2] == key.hashCode().toByte()
