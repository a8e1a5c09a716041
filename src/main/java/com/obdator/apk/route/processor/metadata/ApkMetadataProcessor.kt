/*
 * Builds a metadata summary of an APK archive and uploads it for a request. process opens the
 * archive through the injected factory, collects its entry list and size, and loads the signing
 * certificates as PEM strings. It serializes that to JSON, Base64-encodes it into a ReqData copied
 * from the request, and hands it to the upload API with the auth token. Failures come back as a
 * Result status instead of being thrown.
 */
package com.obdator.apk.route.processor.metadata

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.obdator.sideshow.certificates.CertificateLoader
import com.obdator.sdk.axis.api.operations.FileUploadApi
import com.obdator.apk.route.processor.ApkProcessor
import com.obdator.apk.route.processor.ApkProcessor.Result.Status.FAILURE
import com.obdator.apk.route.processor.ApkProcessor.Result.Status.SUCCESS
import com.obdator.apk.route.processor.ApkProcessor.Result.Status.UNPROCESSABLE
import com.obdator.sdk.axis.model.Req
import com.obdator.sdk.axis.model.ReqData
import com.obdator.logging.Logger2
import com.obdator.scanner.zip.ArchiveReader
import com.obdator.scanner.zip.EntryDetails
import org.apache.commons.codec.binary.Base64
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.zip.ZipException

/**
 * "Name": "APKMETADATA", "Type ID": 1
 */
class ApkMetadataProcessor(
        private val submitter: FileUploadApi,
        private val apkSigningParser: CertificateLoader,
        private val zipFileFactory: (File) -> ArchiveReader,
        private val logger: Logger2) : ApkProcessor
{
    // JSON field names of the uploaded metadata.
    data class ApkMetadataInfo(
            @SerializedName("size") val size: Long,
            @SerializedName("files") val files: List<EntryDetails>,
            @SerializedName("signingcerts") val signingCertificates: ArrayList<String>)

    // With HTML escaping off, characters such as < or & in entry names stay literal in the JSON.
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    // No line length is set, so the uploaded payload is one unbroken Base64 string.
    private val base64Encoder = Base64()
    // Wraps the encoded certificate at 64 characters per line.
    private val pemLineEncoder = Base64(64, "\n".toByteArray())
    private val utf8Charset = Charset.forName(Charsets.UTF_8.name())

    override fun process(req: Req, file: File, authToken: String): ApkProcessor.Result
    {
        logger.log("Parsing ApkMetadata. reqId=${req.reqId} sha1=${req.sha1}")
        try
        {
            ApkMetadataInfo(
                    0L,
                    mutableListOf(),
                    arrayListOf()
            ).let { meta ->
                zipFileFactory(file).use {
                    // The certificates are read from the file through apkSigningParser while the
                    // archive is still open; use closes the archive even when either call throws.
                    meta.copy(
                            files = it.listEntries(),
                            signingCertificates = buildCertificatePems(file),
                            size = it.fileSize
                    )
                }
            }.let {
                gson.toJson(it)
            }.toByteArray().let {
                String(base64Encoder.encode(it), utf8Charset)
            }.let {
                ReqData().apply {
                    sha1 = req.sha1
                    req.req.let { this.req = it }
                    reqId = req.reqId
                    // A request without a part number is uploaded as part 0.
                    part = req.part ?: 0
                }.apply {
                    fileData = it
                }
            }.let {
                submitter.uploadFile(it, authToken)
            }
        }
        catch (e: ZipException)
        {
            // ZipException extends IOException, so this clause must come before the next one or it
            // would never be reached.
            return ApkProcessor.Result(UNPROCESSABLE, "Cannot build ApkMetadata. ZipException: ${e.message}")
        }
        catch (e: IOException)
        {
            // This also covers IOExceptions raised by the upload call, which are reported as
            // UNPROCESSABLE as well.
            return ApkProcessor.Result(UNPROCESSABLE, "Cannot build ApkMetadata. IOException: ${e.message}")
        }
        catch (e: Exception)
        {
            // Any other exception, from parsing, serialization or the upload, yields FAILURE
            // instead of propagating.
            return ApkProcessor.Result(FAILURE, "Cannot build ApkMetadata. ${e.message}")
        }
        logger.log("ApkMetadata req processed. reqId=${req.reqId} sha1=${req.sha1}")
        return ApkProcessor.Result(SUCCESS)
    }

    private fun buildCertificatePems(file: File) =
            arrayListOf<String>().also {
                val certChain = apkSigningParser.loadCertificates(file)
                for (cert in certChain.certificates)
                {
                    // pemLineEncoder ends every 64-character line with a newline, the last line
                    // included, so the END marker starts its own line; a 96-byte certificate
                    // becomes 128 characters on two lines.
                    it.add(
                            "-----BEGIN CERTIFICATE-----\n" +
                                    org.apache.commons.codec.binary.StringUtils.newStringUtf8(pemLineEncoder.encode(cert)) +
                                    "-----END CERTIFICATE-----"
                    )
                }
            }
}
