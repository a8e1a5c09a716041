/*
 * Lists the supported digest algorithms with their numeric ids, hex-string lengths and standard
 * algorithm names.
 */
package com.obdator.sdk.data

enum class HashAlgorithm(val id: Int, val size: Int, val algorithm: String) {
    MD5(0, 32, "MD5"),
    SHA1(1, 40, "SHA-1"),
    SHA256(2, 64, "SHA-256");

    companion object {
        fun get(id: Int): HashAlgorithm {
            // Unknown ids fall back to SHA256, whereas valueOf throws for them.
            return if (id == MD5.id) {
                MD5
            } else if (id == SHA1.id) {
                SHA1
            } else { SHA256 }
        }

        fun valueOf(id: Int): HashAlgorithm {
            return values().firstOrNull { it.id == id } ?: throw IllegalArgumentException("Specified transition does not match enum constants")
        }
    }
}
