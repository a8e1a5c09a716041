package com.obdator.voodoo.storage

import com.obdator.voodoo.standard.Either
import com.obdator.voodoo.standard.Fail
import com.obdator.voodoo.standard.Failure
import com.obdator.voodoo.standard.Success

/**
 * Keeps each key's data in a file of its own in the folder storeName under storageDir; the file
 * name is the key's bytes in hex.
 */
open class SegmentManager(storeName: String, storageDir: String) {

    private val folder = java.io.File(storageDir, storeName)

    private fun segmentOf(key: String): java.io.File =
        java.io.File(folder, key.encodeToByteArray().joinToString("") { "%02x".format(it) })

    fun readSegment(key: String): Either<ByteArray, Fail> {
        val segment = segmentOf(key)
        if (!segment.exists()) return Failure(Fail(Fail.CODE.KEY_NOT_IN_STORE))
        return try {
            Success(segment.readBytes())
        } catch (ex: java.io.IOException) {
            Failure(Fail(Fail.CODE.INTERNAL, ex))
        }
    }

    fun writeSegment(key: String, data: ByteArray): Either<String, Fail> = try {
        folder.mkdirs()
        segmentOf(key).writeBytes(data)
        Success(key)
    } catch (ex: java.io.IOException) {
        Failure(Fail(Fail.CODE.INTERNAL, ex))
    }

    fun deleteKey(key: String): Either<String, Fail> =
        if (segmentOf(key).delete()) Success(key) else Failure(Fail(Fail.CODE.KEY_NOT_IN_STORE))
}
