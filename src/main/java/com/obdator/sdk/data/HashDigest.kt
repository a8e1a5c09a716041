/*
 * Wraps one hex digest with its algorithm, validating it at construction and comparing digests by
 * lowercase value and algorithm.
 */
package com.obdator.sdk.data

import com.obdator.sdk.internal.util.FileHasher

import java.util.Objects

class HashDigest(value: String, val hashId: HashAlgorithm) {
    var value: String = value

    init {
        if (!FileHasher.isHexString(value)) {
            throw HashException("Supplied hash value is not a valid hexadecimal string")
        }

        // Empty values skip the length check; otherwise, e.g., SHA1 needs exactly 40 characters.
        if (value.length != hashId.size && value.isNotEmpty()) {
            throw HashException("Supplied value must be ${hashId.size} characters in length")
        }

        // Lowercasing makes equals and hashCode ignore the case of the input.
        this.value = value.lowercase()
    }

    override fun toString(): String {
        return value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return arePropertiesEqual(other as HashDigest)
    }

    private fun arePropertiesEqual(other: HashDigest): Boolean {
        return value == other.value &&
                hashId == other.hashId
    }

    /**
     * Uses the same two fields as equals, keeping hashed collections consistent with equality.
     */
    override fun hashCode(): Int {
        return Objects.hash(value, hashId)
    }
}
