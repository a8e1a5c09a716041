package com.obdator.voodoo.storage

import com.obdator.voodoo.security.Crypt
import com.obdator.voodoo.standard.Either
import com.obdator.voodoo.standard.Fail
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Keep is a key-value store interface that builds on top of [SegmentManager] to create [ISegment] objects using the
 * encoded key.  This structure acts similar to a hash map (or dictionary) but persists on disk for long-term retrieval.
 *
 * @param storageDir The location of the store on disk
 */
class Keep(storeName: String = KEEP_NAME, storageDir: String) : SegmentManager(storeName, storageDir), IKeep {

    companion object {
        const val KEEP_NAME = "keepStore"
    }

    private val json = Json { encodeDefaults = true }

    private val crypt: Crypt = Crypt()

    /**
     * Gets the object from the keep
     */
    override operator fun <T> get(key: String, serializer: KSerializer<T>): Either<T, Fail> =
        readSegment(crypt.xor(key)).then {
            crypt.xor(it).decodeToString().let { json.decodeFromString(serializer, it) }
        }

    /**
     * Sets a key value pair in the keep
     */
    override operator fun <T> set(key: String, data: T, serializer: KSerializer<T>): Either<String, Fail> =
        json.encodeToString(serializer, data).encodeToByteArray().let {
            crypt.xor(it)
        }.let {
            writeSegment(crypt.xor(key), it)
        }

    /**
     * Deletes a value from the keep
     */
    override fun delete(key: String): Either<String, Fail> = deleteKey(crypt.xor(key))
}
