/*
 * Computes a file's digest by streaming it through a DigestInputStream and returns it as lowercase
 * hex wrapped in a HashValue, which checks the length against the hash type. A missing file throws
 * IOException, and an unknown algorithm name throws NoSuchAlgorithmException.
 */
package com.obdator.sideshow.hashes

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class FileHasher : HashCalculator {

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun calculate(file: File, hashType: HashType): HashValue {
        val messageDigest = MessageDigest.getInstance(hashType.algorithm)
        val hash = digestFile(file, messageDigest)
        return HashValue(hash, hashType)
    }

    @Throws(IOException::class)
    private fun digestFile(file: File, messageDigest: MessageDigest): String {
        // use closes both streams even if reading throws.
        return FileInputStream(file).use { fis ->
            DigestInputStream(fis, messageDigest).use { dis -> readDigestHex(dis, messageDigest) }
        }
    }

    @Throws(IOException::class)
    private fun readDigestHex(`dis`: DigestInputStream, messageDigest: MessageDigest): String {
        val buffer = ByteArray(8192)
        // Reading the whole stream feeds every byte into the digest
        while (`dis`.read(buffer) != -1) {
        }
        val digest = messageDigest.digest()
        val builder = StringBuilder(digest.size * 2)
        for (byteBuffer in digest) {
            // The high nibble comes first, then the low nibble. For byte 0xAB, shr 4 and the mask
            // give 0xA, so 'A' and then 'B' are appended. The mask also drops the sign bits that
            // toInt extends.
            builder.append("0123456789ABCDEF"[byteBuffer.toInt() shr 4 and 0xf])
            builder.append("0123456789ABCDEF"[byteBuffer.toInt() and 0xf])
        }

        return builder.toString().lowercase()
    }

    companion object

}
