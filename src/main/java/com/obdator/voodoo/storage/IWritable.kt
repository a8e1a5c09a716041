/*
 * Declares an entry that exposes its key, raw data and formatted bytes.
 */
package com.obdator.voodoo.storage

interface IWritable {

    val data: ByteArray

    val key: String

    val formatted: ByteArray

}
