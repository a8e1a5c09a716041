/*
 * Computes a file's hash value for a chosen hash type.
 */
package com.obdator.sideshow.hashes

import java.io.File
import java.io.IOException
import java.security.NoSuchAlgorithmException

interface HashCalculator {

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun calculate(file: File, hashType: HashType): HashValue
}
