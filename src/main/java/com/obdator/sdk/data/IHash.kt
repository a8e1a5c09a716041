/*
 * Exposes a detection's digests and looks one up by algorithm.
 */
package com.obdator.sdk.data

interface IHash {
    val fileHashes: List<HashDigest>

    fun hash(id: HashAlgorithm) = fileHashes.first { it.hashId == id }.value
}
