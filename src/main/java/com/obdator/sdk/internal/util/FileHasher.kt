/*
 * Hashes a file's bytes with a Guava hash function chosen by the requested algorithm and returns
 * the lowercase hex text paired with that algorithm, and tests whether a string is made only of
 * hex digits.
 */
package com.obdator.sdk.internal.util

import com.google.common.hash.Hashing
import com.google.common.io.Files
import com.obdator.sdk.data.HashAlgorithm
import com.obdator.sdk.data.HashDigest
import java.io.File
import java.io.IOException

class FileHasher {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun hashFile(file: File, hashId: HashAlgorithm): HashDigest {
            // Any algorithm other than SHA1 and SHA256 falls back to MD5
            val hashFunction = when (hashId) {
                HashAlgorithm.SHA1 -> Hashing.sha1()
                HashAlgorithm.SHA256 -> Hashing.sha256()
                else -> Hashing.md5()
            }
            // The digest keeps hashId as passed, even when it fell back to MD5.
            return HashDigest(
                Files.asByteSource(file).hash(hashFunction).toString(),
                hashId
            )
        }

        fun isHexString(value: String): Boolean {
            // This returns true for an empty string, since all() holds vacuously.
            return value.all { Character.digit(it, 16) != -1 }
        }
    }
}
