/*
 * Gathers the MD5, SHA-1 and SHA-256 of each input file, computing any not supplied, then
 * repeatedly asks the API which requests are pending for those hash sets. Each matching request
 * and its file go to the processor the selector picks, and results collect per file. The loop
 * stops when the API returns no requests or every hash set has been dropped after a non-success
 * result. Batches holding only garbage cause a doubling wait, and any ApiException becomes a
 * ReqProcessingException.
 */
package com.obdator.apk.route

import com.obdator.sideshow.certificates.CertificateLoader
import com.obdator.sideshow.hashes.FileHasher
import com.obdator.sideshow.hashes.HashCalculator
import com.obdator.sideshow.hashes.HashType
import com.obdator.sideshow.hashes.HashValue
import com.obdator.sdk.axis.api.operations.FileUploadApi
import com.obdator.apk.route.processor.ApkProcessor
import com.obdator.client.api.ApiService
import com.obdator.sdk.axis.model.FileHashes
import com.obdator.sdk.axis.model.Req
import com.obdator.http.client.ApiException
import com.obdator.logging.Logger2
import com.obdator.logging.NoOpLogger
import com.obdator.reqs.ReqProcessor
import com.obdator.scanner.zip.ArchiveReader
import com.obdator.scanner.zip.openArchive
import kotlinx.coroutines.delay
import java.io.File
import java.util.UUID

class ReqProcessorImpl private constructor(
    private val jag: ApiService,
    apkSigningParser: CertificateLoader,
    private val logger: Logger2
) : ReqProcessor
{

    // Must stay declared before selector, since property initializers run in order and the router
    // receives this value when it is built.
    private var fileFactory: (File) -> ArchiveReader = ::openArchive
    private var delayMs = 2000L
    private var maxDelayMs = 30 * 1000L
    private var digestCalculator: HashCalculator = FileHasher()

    // Construction fails unless jag also implements FileUploadApi.
    private var selector: ProcessorSelector =
        RequestRouter(jag as FileUploadApi, apkSigningParser, fileFactory, logger)

    constructor(source: ApiService, apkSigningParser: CertificateLoader) : this(source, apkSigningParser, NoOpLogger())

    override suspend fun processRequests(
        hashes: Map<File, List<HashValue>>,
        baseUrl: String
    ): HashMap<File, ArrayList<ApkProcessor.Result>> {

        val fileMap = HashMap<File, ArrayList<ApkProcessor.Result>>()

        // Empty input returns an empty map without any API call.
        if (hashes.isEmpty())
            return fileMap

        val digestMap = buildDigestMap(hashes)
        val hashSets = digestMap.keys.toMutableList()
        val id = UUID.randomUUID().toString()

        logger.log("Processing reqs. ID=$id Hashsets=$hashSets")

        // Doubles after each garbage-only batch and is capped at maxDelayMs, so waits run 2000,
        // 4000, 8000, 16000, then 30000 ms (32000 clipped); any useful batch resets it.
        var delay = delayMs

        try {
            while (hashSets.isNotEmpty()) {
                logger.log("Getting reqs. ID=$id")
                // Every remaining hash set is sent on each pass.
                val reqsToProcess = jag.queryHashes(hashSets, baseUrl)
                if (reqsToProcess.isEmpty()) {
                    break
                }

                if (selector.hasOnlyGarbage(reqsToProcess)) {
                    logger.log("Only garbage reqs received. Backing off for $delay milliseconds. ID=$id")
                    delay(delay)
                    delay *= 2
                    if (delay > maxDelayMs) {
                        delay = maxDelayMs
                    }
                } else {
                    delay = delayMs
                    logger.log("Processing ${reqsToProcess.size} reqs. ID=$id")
                    for (req in reqsToProcess) {
                        // Requests whose SHA-1 matches no local file are skipped and leave no
                        // result.
                        val file = findFile(digestMap, req)
                        if (file != null) {
                            val processor = selector.processorFor(req)
                            if (fileMap[file] == null)
                                fileMap[file] = ArrayList()
                            val result = processor.process(req, file, baseUrl)
                            fileMap[file]?.add(result)
                            // Only a non-success result drops the hash set, matched
                            // case-insensitively by SHA-1; files that succeed stay in the next
                            // query.
                            if (result.result != ApkProcessor.Result.Status.SUCCESS) {
                                hashSets.removeAll { it.sha1.lowercase() == req.sha1.lowercase() }
                            }
                        }
                    }
                }
            }
        } catch (ex: ApiException) {
            // Covers an ApiException from the query and from processors alike; other exceptions
            // propagate unchanged.
            throw ReqProcessingException("An error occurred when making an http call to AXIS.", ex)
        }

        logger.log("Finished processing reqs. ID=$id")
        return fileMap
    }

    // Only the request's SHA-1 is lowercased, so a stored SHA-1 matches only if it is already
    // lowercase; the first match in insertion order wins.
    private fun findFile(hashMap: Map<FileHashes, File>, req: Req): File? {
        val files = LinkedHashMap<FileHashes, File>()

        for ((k, v) in hashMap) {
            if (k.sha1 == req.sha1.lowercase()) {
                files[k] = v
            }
        }

        return files.values.firstOrNull()
    }

    private fun buildDigestMap(hashes: Map<File, List<HashValue>>): Map<FileHashes, File> {
        val map = LinkedHashMap<FileHashes, File>()

        // Supplied hashes win over computed ones; if a type repeats, its last value is kept.
        for ((file, values) in hashes) {
            val digest = FileHashes()
            for (value in values) {
                when (value.hashType) {
                    HashType.MD5 -> digest.md5 = value.value
                    HashType.SHA1 -> digest.sha1 = value.value
                    HashType.SHA256 -> digest.sha256 = value.value
                }
            }

            //Calculate any that were not provided
            if (digest.md5.isNullOrEmpty()) digest.md5 = digestCalculator.calculate(file, HashType.MD5).value
            if (digest.sha1.isNullOrEmpty()) digest.sha1 = digestCalculator.calculate(file, HashType.SHA1).value
            if (digest.sha256.isNullOrEmpty()) digest.sha256 = digestCalculator.calculate(file, HashType.SHA256).value
            // Keys keep the input order, which decides findFile's first match.
            map[digest] = file
        }

        return map
    }
}
