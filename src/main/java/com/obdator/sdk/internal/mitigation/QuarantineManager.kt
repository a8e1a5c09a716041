package com.obdator.sdk.internal.mitigation

import android.content.Context
import android.os.Environment
import com.obdator.sdk.internal.permissions.SafFile
import java.io.File
import java.io.IOException

internal class QuarantineManager(private val context: Context) {
    @Throws(IOException::class)
    fun writeQuarantineFile(file: SafFile, detectionId:String) {
        // Build the quarantine file from the detection id.
        val quarantineFile = SafFile(getQuarantinePath(detectionId), context)

        // The quarantine folder may not exist yet, so it is created before the file inside it.
        if (!quarantineFile.getParentFile().exists()) {
            quarantineFile.getParentFile().mkdirs()
        }

        // Create the file if it does not exist yet.
        if (!quarantineFile.exists()) {
            quarantineFile.createNewFile()
        }

        // The source is copied, not moved, so it stays in place after this call.
        file.copyTo(quarantineFile)
    }

    /**
     * Writes the quarantine copy of the detection back to file. The masked copy is unmasked by the
     * same XOR that made it.
     */
    @Throws(IOException::class)
    fun restoreFromQuarantine(file: SafFile, detectionId: String) {
        SafFile(getQuarantinePath(detectionId), context).copyTo(file)
    }

    companion object {
        @JvmStatic
        fun getQuarantinePath(detectionId: String): String {
            val builder = StringBuilder()
            // For detection id "abc" this gives "<external storage>/quarantined/abc.qrt"; the same
            // id always maps to the same path.
            builder.append(Environment.getExternalStorageDirectory())
                    .append(File.separatorChar)
                    .append("quarantined")
                    .append(File.separatorChar)
                    .append(detectionId)
                    .append(".qrt")
            return builder.toString()
        }
    }
}
