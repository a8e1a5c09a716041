/*
 * Validates and stores a hex hash with its type; equality and hashing use both.
 */
package com.obdator.sideshow.hashes

import java.util.Objects

class HashValue constructor(value: String, hashType: HashType) {

    val value: String
    val hashType: HashType

    init {
        // Non-hex input is rejected before the length check.
        if (!com.obdator.sdk.internal.util.FileHasher.isHexString(value)) {
            throw HashFormatException("Supplied hash value is not a valid hexadecimal string")
        }

        if (value.length != hashType.hexLength) {
            throw HashFormatException("Supplied value must be ${hashType.hexLength} characters in length")
        }

        // The value is stored lowercase, so "AB…" and "ab…" give equal HashValues and equal hash
        // codes.
        this.value = value.lowercase()
        this.hashType = hashType
    }

    override fun toString(): String {
        return value
    }

    /**
     * Requires exactly the same class, so a subclass instance never equals a plain HashValue.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val hashValue = other as HashValue
        return value == hashValue.value && hashType == hashValue.hashType
    }

    override fun hashCode(): Int {
        return Objects.hash(value, hashType)
    }
}
