/*
 * Serves a request for one entry inside an archive file: the entry is opened by name, an optional
 * byte range is chosen, and those bytes are base64-encoded into a ReqData and uploaded with the
 * caller's token. Failures opening the archive or finding the entry come back as UNPROCESSABLE or
 * FAILURE results, while exceptions from the upload propagate.
 */
package com.obdator.scanner.upload

import com.obdator.sdk.axis.api.operations.FileUploadApi
import com.obdator.apk.route.processor.ApkProcessor
import com.obdator.sdk.axis.model.Req
import com.obdator.sdk.axis.model.ReqData
import com.obdator.logging.Logger2
import com.obdator.scanner.zip.ArchiveReader
import com.obdator.scanner.zip.ZipFileArchive.ZipEntryNotFoundException
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipException
import kotlin.math.min

class PhysicalReqProcessor(private val submitter: FileUploadApi,
                           private val zipFileFactory: (File) -> ArchiveReader,
                           private val logger: Logger2) : ApkProcessor {

    @Throws(IOException::class)
    override fun process(req: Req, file: File, authToken: String): ApkProcessor.Result {

        // ZipException is a subclass of IOException, so it has to be caught first to keep its own
        // message; any other exception yields FAILURE instead of UNPROCESSABLE.
        val zipFile = try {
            zipFileFactory.invoke(file)
        }
        catch (e: ZipException) {
            return ApkProcessor.Result(ApkProcessor.Result.Status.UNPROCESSABLE, "Cannot process physical req. ZipException: ${e.message}")
        }
        catch (e: IOException) {
            return ApkProcessor.Result(ApkProcessor.Result.Status.UNPROCESSABLE, "Cannot process physical req. IOException: ${e.message}")
        }
        catch (e: Exception) {
            return ApkProcessor.Result(ApkProcessor.Result.Status.FAILURE, "Cannot process physical req. ${e.message}")
        }

        // use closes the archive on every exit, including the early return when the entry is
        // missing.
        zipFile.use {
            val entryPair = try {
                it.openEntry(req.req)
            }
            catch (e: ZipEntryNotFoundException) {
                return ApkProcessor.Result(ApkProcessor.Result.Status.UNPROCESSABLE, "Cannot process physical req. ZipEntryNotFoundException: ${e.message}")
            }
            val (inputStream, size) = entryPair
            val part = req.part ?: 0
            // Start/end offsets only apply to partial requests
            var chunkStart: Long = req.start?.toLong() ?: 0
            // Example: part=2, start=100, end=300 sends the 200 bytes from 100 to 299; with part 0
            // or null the whole entry is sent, and an end below the start also falls back to the
            // entry size.
            if (part <= 0 || chunkStart <= 0) {
                chunkStart = 0
            }
            var chunkEnd: Long = req.end?.toLong() ?: 0
            if (part <= 0 || chunkEnd <= 0 || chunkEnd < chunkStart) {
                chunkEnd = size
            }

            val reqData = ReqData()
            reqData.sha1 = req.sha1
            reqData.req = req.req
            reqData.reqId = req.reqId
            reqData.part = part

            logger.log("Processing Physical req. reqId=${req.reqId} sha1=${req.sha1}")

            // A non-zero start equal to the end sends empty file data without reading the stream.
            if (chunkStart > 0 && chunkStart == chunkEnd) {
                reqData.fileData = ""
            }
            else {
                inputStream.use {
                    inputStream.skip(chunkStart)
                    // Base64 output is ASCII, so decoding it as UTF-8 gives the encoded text
                    // unchanged.
                    reqData.fileData = inputStream.readLimited((chunkEnd - chunkStart).toInt()).toString("UTF-8")
                }
            }
            submitter.uploadFile(reqData, authToken)

            logger.log("Physical req processed. reqId=${req.reqId} sha1=${req.sha1} file=${req.req}")
        }
        return ApkProcessor.Result(ApkProcessor.Result.Status.SUCCESS)
    }

    /**
     * Reads at most limit bytes in 8192-byte chunks and stops early at end of stream; min keeps
     * the last read from going past the limit. Closing the Base64OutputStream flushes the final
     * padded group, so baos is complete only after use returns.
     */
    private fun InputStream.readLimited(limit: Int): ByteArrayOutputStream {
        val baos = ByteArrayOutputStream()
        org.apache.commons.codec.binary.Base64OutputStream(baos).use { bos ->
            var totalRead = 0
            val buffer = ByteArray(8192)
            val bytesToRead = limit
            var bytesRead = read(buffer, 0, min(bytesToRead - totalRead, buffer.size))
            while (bytesRead > 0 && totalRead < bytesToRead) {
                bos.write(buffer, 0, bytesRead)
                totalRead += bytesRead
                bytesRead = read(buffer, 0, min(bytesToRead - totalRead, buffer.size))
            }
        }
        return baos
    }

    companion object
}
