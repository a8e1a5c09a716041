package com.obdator.voodoo.storage

import com.obdator.voodoo.standard.Either
import com.obdator.voodoo.standard.Fail

/**
 * Represents a segment object
 */
interface ISegment {

    val fileName: String

    /**
     * Maximum size allowed for this segment
     */
    val maxSize: Size

    /**
     * Whether or not this segment is closed for writing and deleting
     */
    val isClosed: Boolean

    /**
     * Determines if a key is in a segment.
     */
    fun hasKey(key: String): Boolean

    /**
     * Delete a key from this segment
     */
    fun delete(key: String)

    /**
     * Write data to a segment
     */
    fun write(key: String, data: ByteArray)

    /**
     * Read data from a segment
     */
    fun read(key: String): Either<ByteArray, Fail>

}
