package com.obdator.sdk.internal.permissions

import android.content.Context
import android.content.UriPermission
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.provider.DocumentsContract
import androidx.annotation.VisibleForTesting
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Method

/**
 * A File whose path may lie inside a persisted Storage Access Framework tree; streams and deletes
 * go through that tree's document when one covers the path, otherwise through plain file I/O.
 */
class SafFile(path: String, private val context: Context) : File(path) {

    //---------- COMPANION OBJECT ----------//

    companion object {

        // XOR masks applied to file contents while copying.
        private val maskKey: ByteArray = byteArrayOf(0x0, 0x55, 0xAA.toByte(), 0xFF.toByte())
        @JvmField
        val altXorKey: ByteArray = byteArrayOf(0xFF.toByte(), 0xAA.toByte(), 0x55, 0x0)

        @JvmStatic
        fun isAndroidNOrLater(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        }

        @JvmStatic
        fun findStorageVolumeMethod(s: String?) = getStorageVolumeMethod(s)

        @JvmStatic
        private fun getStorageVolumeMethod(methodName: String?): Method {
            // Looked up by reflection, so a missing method throws; getFullPathFromTreeUri turns
            // any such exception into a null result.
            val c = Class.forName("android.os.storage.StorageVolume")
            return c.getMethod(methodName)
        }

        @JvmStatic
        @VisibleForTesting
        private fun getTreeDocumentPath(treeUri: Uri): String {
            // Stays null when the id cannot be parsed, which makes the result File.separator.
            var docId: String? = null

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // API 21+
                try {
                    docId = DocumentsContract.getTreeDocumentId(treeUri)
                } catch (e: Exception) {
                }
            } else {
                // Pre-Lollipop – emulate missing DocumentsContract.getTreeDocumentId(Uri)
                val segments = treeUri.pathSegments
                // The emulation expects a path of the form /document/<id>.
                if (segments.size >= 2 && "document" == segments[0]) {
                    docId = segments[1]
                }
            }

            return if (docId != null) {
                // Only the part after the first colon is kept: "primary:Download/Foo" gives
                // "Download/Foo", "primary:" gives "", and "a:b:c" gives "b".
                val split = docId.split(":")
                if (split.size >= 2) {
                    split[1]
                } else {
                    File.separator
                }
            } else {
                File.separator
            }
        }

        @JvmStatic
        fun getVolumePath(volume: StorageVolume, str: String?, str2: String?, z: Boolean): String? {
            val storageVolume = getStorageVolumeMethod("getPath")

            // A volume matches if it is the primary one and the key is "primary",
            // or if its UUID equals the key
            val matchesTreeUri = (z && str == "primary" || str2 == str)
            return if (matchesTreeUri) storageVolume.invoke(volume) as String else null
        }


        /**
         * XORs the first [size] bytes of [input] in place with [mask], inverting each
         * resulting byte when [isReverse] is set.
         *
         * @param input The byte array to be transformed in place.
         * @param size The number of bytes of the input array to transform.
         * @param mask The byte array XORed against the input, repeated as needed.
         * @param isReverse Whether each resulting byte is bitwise inverted.
         */
        private fun xorBytes(input: ByteArray, size: Int, mask: ByteArray, isReverse: Boolean) {
            for (index in 0 until size) {
                // The mask repeats: with a 4-byte mask, index 5 uses mask[1].
                val maskIndex = index % mask.size

                // Get our next original byte to work on, as xor'd against the next mask byte
                var maskWithByte: Byte = (mask[maskIndex].toInt() xor input[index].toInt()).toByte()
                if (isReverse)
                    // XOR with all ones inverts the byte: 0x0F xor 0x33 gives 0x3C, which inverts
                    // to 0xC3.
                    maskWithByte = (maskWithByte.toInt() xor 0xFFFFFFFF.toInt()).toByte()

                input[index] = (maskWithByte)
            }
        }

        @JvmStatic
        fun copyWithXor(input: InputStream, out: OutputStream, mask: ByteArray, isReverse: Boolean) {
            val buffer = ByteArray(8192)
            var bytesRead = input.read(buffer)

            while (bytesRead != -1) {
                // xorBytes restarts the mask at index 0 for every chunk, so the mask lines up with
                // read boundaries, not with the absolute stream offset.
                xorBytes(buffer, bytesRead, mask, isReverse)
                out.write(buffer, 0, bytesRead)
                bytesRead = input.read(buffer)
            }
        }
    } //end companion object

    fun copyTo(dest: SafFile) {
        // Both ends resolve through a SAF document when a persisted tree covers their path.
        val inputs: InputStream = openInputStream()
        val outputs: OutputStream = try { dest.openOutputStream() } catch (e: Exception) { inputs.close(); throw e }

        inputs.use { inputStream ->
            outputs.use { outputStream ->
                copyWithXor(inputStream, outputStream, maskKey, true)
            }
        }
        outputs.close()
        inputs.close()
    }

    fun openOutputStream(): FileOutputStream {
        // With no matching document, fall back to direct file access on this path.
        val file = getDocumentFile() ?: return FileOutputStream(this)
        val pfd: ParcelFileDescriptor? = context.contentResolver.openFileDescriptor(file.uri, "wt")
        return ParcelFileDescriptor.AutoCloseOutputStream(pfd)
    }

    fun openInputStream(): FileInputStream {
        val file = getDocumentFile() ?: return FileInputStream(this)
        val pfd: ParcelFileDescriptor? = context.contentResolver.openFileDescriptor(file.uri, "r")
        return ParcelFileDescriptor.AutoCloseInputStream(pfd)
    }

    fun hasPersistedTreeUri(): Boolean = getPersistedTreeUri() != null

    private fun getPersistedTreeUri(): Uri? {
        val uriPermission = findMatchingPermission { uri -> getFullPathFromTreeUri(uri) }
        return uriPermission?.uri
    }

    /**
     * The first persisted permission whose tree path is this absolute path or one of its parent
     * directories wins; the match is by path component.
     */
    private fun findMatchingPermission(getTreeFilePath: (Uri) -> String?): UriPermission? = context.contentResolver.persistedUriPermissions.find { permission ->
        val uri = permission.uri
        val treeUri = getTreeFilePath(uri)
        treeUri != null && (absolutePath == treeUri || absolutePath.startsWith(treeUri + File.separator))
    }

    fun isOnSecondaryStorage(): Boolean {
        val storages: Array<out File?> = context.getExternalFilesDirs(null)
        // Index 0 is primary external storage, so only secondary volumes are checked; entries are
        // null for unavailable volumes.
        for (i: Int in 1 until storages.size) {
            val storage = storages[i]
            if (storage != null) {
                var path = storage.path
                // "/storage/1234-5678/Android/data/pkg/files" becomes "/storage/1234-5678".
                val androidDir = path.split("/Android").dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                path = androidDir
                if (absolutePath.startsWith(path)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Retrieves a DocumentFile associated with the persisted tree URI if available.
     * This function determines the relative path of the current file or directory within
     * a persisted tree URI and builds a DocumentFile representation based on that path.
     *
     * @return A DocumentFile representing the file or directory within the persisted tree URI,
     *         or null if no matching persisted tree URI or document file can be found.
     */
    private fun getDocumentFile(): DocumentFile? {
        val treeUri = getPersistedTreeUri() ?: return null

        val treePath = getFullPathFromTreeUri(treeUri) ?: return null
        if (!absolutePath.startsWith(treePath)) return null

        // With tree "/storage/emulated/0/Download" and file ".../Download/a/b.txt", this gives
        // "/a/b.txt", whose segments are "", "a" and "b.txt"; the empty one is skipped.
        val relativePath = absolutePath.substring(treePath.length)
        val segments = relativePath.split(File.separator).dropLastWhile { it.isEmpty() }

        var document = DocumentFile.fromTreeUri(context, treeUri)
        for (part in segments) {
            if (document != null && part.isNotEmpty()) {
                // findFile returns null for a missing segment, and that null is kept through the
                // remaining segments and returned.
                document = document.findFile(part)
            }
        }

        return document
    }

    fun deleteAnywhere(): Boolean {
        // Short-circuits at the first success: direct delete, then the app-private file with the
        // same name when this path is that file, then SAF.
        return delete() || (context.getFileStreamPath(name) == absoluteFile && context.deleteFile(name)) || deleteViaSaf()
    }

    @VisibleForTesting
    private fun deleteViaSaf(): Boolean {
        // Prefer API 21+ document-based deletion
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // No persisted tree covers this path, so nothing can be deleted through SAF.
            val document = getDocumentFile() ?: return false
            return document.delete()
        }

        // On API 19 (KitKat), we can attempt deletion by document URI, though behavior is limited.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            val tree = getPersistedTreeUri() ?: return false
            return try {
                val resolver = context.contentResolver
                // Provider failures are reported as false rather than thrown.
                DocumentsContract.deleteDocument(resolver, tree)
            } catch (e: Exception) {
                false
            }
        }

        // Below API 19 there is no SAF deletion.
        return false
    }

    /**
     * Extracts the full path from a tree URI.
     */
    @VisibleForTesting
    fun getFullPathFromTreeUri(treeUri: Uri): String? {
        // Any failure while resolving the volume makes the whole result null, which callers treat
        // as no match.
        val volumePath = try {
            // --- Obtain docId in an API-compatible way ---
            val docId: String?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // API 21+ – official way
                docId = DocumentsContract.getTreeDocumentId(treeUri)
            } else {
                // Pre-Lollipop – emulate missing getTreeDocumentId(Uri)
                val segments = treeUri.pathSegments
                docId = if (segments.size >= 2 && "document" == segments[0]) {
                    segments[1]
                } else {
                    null
                }
            }

            // Extract the volume/storage part (before the colon)
            val volumeKey = docId?.split(":")?.dropLastWhile { it.isEmpty() }?.firstOrNull()

            // compute volume root path (empty string if none)
            findVolumePath(
                    volumeKey,
                    { volume, str, uuid, isPrimary -> getVolumePath(volume, str, uuid, isPrimary) }
            ) ?: ""
        } catch (e: Exception) {
            return null
        }

        // normalize volumePath to not end with a file separator
        val volumePathNormalized = if (volumePath.endsWith(File.separator)) {
            // Only one trailing separator is removed, so "/" becomes "".
            volumePath.substring(0, volumePath.length - 1)
        } else {
            volumePath
        }

        // Get the document path (e.g., :Folder) and normalize it too
        var documentPath = getTreeDocumentPath(treeUri)
        if (documentPath.endsWith(File.separator)) {
            documentPath = documentPath.substring(0, documentPath.length - 1)
        }

        // "/storage/emulated/0" plus "Download" gives "/storage/emulated/0/Download"; an empty
        // document path gives the volume root.
        return if (documentPath.isNotEmpty()) {
            if (documentPath.startsWith(File.separator)) {
                "$volumePathNormalized$documentPath"
            } else {
                "$volumePathNormalized${File.separator}$documentPath"
            }
        } else {
            volumePathNormalized
        }
    }

    @VisibleForTesting
    private fun findVolumePath(docVolumeKey: String?,
                               volumePathFn: (StorageVolume, String?, String?, Boolean) -> String?): String? {

        val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager

        val storageVolumes: List<StorageVolume?>
        // StorageManager.getStorageVolumes exists from API 24, so older levels use reflection.
        storageVolumes = if (isAndroidNOrLater()) {
            // Use official API on N+
            storageManager.storageVolumes
        } else {
            // Fallback to hidden method before N
            val returnValue = storageManager.javaClass.getMethod("getVolumeList").invoke(storageManager) as Array<StorageVolume?>
            returnValue.toMutableList()
        }

        @Suppress("UNCHECKED_CAST")
        val mapVolumePathFn: (StorageVolume) -> String? = if (isAndroidNOrLater()) {
            // N+ path
            VolumePathMapper(volumePathFn, docVolumeKey)
        } else {
            // Pre-N path – query the volume via reflection
            { volume: StorageVolume ->
                val uuid = findStorageVolumeMethod("getUuid").invoke(volume) as String?
                val isPrimary = findStorageVolumeMethod("isPrimary").invoke(volume) as Boolean
                volumePathFn.invoke(volume, docVolumeKey, uuid, isPrimary)
            }
        }

        for (storageVolume in storageVolumes) {
            // A null entry throws here, and getFullPathFromTreeUri turns that into null.
            val volumePath = mapVolumePathFn(storageVolume!!)
            if (volumePath != null) {
                // The first matching volume in StorageManager's order wins.
                return volumePath
            }
        }

        return null
    }
}
