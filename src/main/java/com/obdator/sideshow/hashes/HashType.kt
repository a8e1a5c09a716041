/*
 * Lists supported digests with their hex length and algorithm name.
 */
package com.obdator.sideshow.hashes

enum class HashType(private val code: Int, val hexLength: Int, val algorithm: String) {

    MD5(0, 32, "MD5"),
    SHA1(1, 40, "SHA-1"),
    SHA256(2, 64, "SHA-256");

    companion object
}
