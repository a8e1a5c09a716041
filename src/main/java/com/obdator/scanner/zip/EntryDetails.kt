/*
 * Describes one archive entry for JSON, which Gson writes under the names filename, size and type.
 */
package com.obdator.scanner.zip

import com.google.gson.annotations.SerializedName

data class EntryDetails(
        @SerializedName("filename")
        val fileName: String,
        @SerializedName("size")
        val size: Long,
        @SerializedName("type")
        val type: String?
)
