/*
 * Chooses which ApkProcessor handles a Req. The three processors are built once from the shared
 * upload API, certificate loader, archive factory and logger. processorFor tests each request
 * against rules in order, and sends fulfilled and dummy requests to a processor that does nothing
 * and reports success. hasOnlyGarbage applies those same two tests across a list.
 */
package com.obdator.apk.route

import com.obdator.sdk.axis.api.operations.FileUploadApi
import com.obdator.apk.route.processor.ApkProcessor
import com.obdator.apk.route.processor.metadata.ApkMetadataProcessor
import com.obdator.sideshow.certificates.CertificateLoader
import com.obdator.sdk.axis.model.Req
import com.obdator.sdk.axis.model.Req.ReqType
import com.obdator.logging.Logger2
import com.obdator.scanner.upload.PhysicalReqProcessor
import com.obdator.scanner.zip.ArchiveReader
import java.io.File

class RequestRouter(submitter: FileUploadApi,
                    apkSigningParser: CertificateLoader,
                    zipFileFactory: (File) -> ArchiveReader,
                    logger: Logger2) : ProcessorSelector
{
    private val metadataProcessor = ApkMetadataProcessor(submitter, apkSigningParser, zipFileFactory, logger)
    private val ts199Processor = PhysicalReqProcessor(submitter, zipFileFactory, logger)
    private val noOpProcessor = NoOpApkProcessor()

    override fun processorFor(req: Req): ApkProcessor
    {
        // A missing type id is treated as NUMBER_0.
        if (req.typeId == null)
            // This writes into the caller's Req, so the default stays on the request after
            // routing.
            req.typeId = ReqType.NUMBER_0

        return when
        {
            req.isFulfilled() ->
            {
                noOpProcessor
            }
            // Must stay before the type 2 branch: a request with reqId "0123456789", name
            // "dummy_req" and type 2 would otherwise reach ts199Processor.
            req.isDummyRequest() ->
            {
                // Dummy request.
                noOpProcessor
            }
            // The name match is exact and case-sensitive; "APKMETADATA" or an empty reqId falls
            // through to the later checks.
            req.reqId.isNullOrEmpty() == false && req.req == "apkmetadata" && req.typeId?.value == 1 ->
            {
                metadataProcessor
            }
            req.typeId?.value == 2 ->
            {
                ts199Processor
            }
            else ->
            {
                throw UnsupportedRequestException("An unsupported req type was encountered. TypeId: ${req.typeId?.value}, Name: ${req.req}")
            }
        }
    }

    // Stops at the first request that is neither dummy nor fulfilled; an empty list returns true.
    override fun hasOnlyGarbage(reqs: List<Req>): Boolean
    {
        reqs.forEach {
            if (it.isDummyRequest() || it.isFulfilled())
            {
                return@forEach
            }
            else
            {
                return false
            }
        }

        return true
    }

    // A null flag counts as not fulfilled.
    private fun Req.isFulfilled() = this.isFulfilled == true

    private fun Req.isDummyRequest() = this.reqId == "0123456789" && this.req == "dummy_req" && this.typeId?.value == 2

    private class NoOpApkProcessor : ApkProcessor
    {
        override fun process(req: Req, file: File, authToken: String) = ApkProcessor.Result(ApkProcessor.Result.Status.SUCCESS)
    }
}
