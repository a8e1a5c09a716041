package com.obdator.http.client

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Okio
import okio.Sink

/**
 * A request body that tells its listener how many bytes were written.
 */
class CountingRequestBody(private val delegate: RequestBody, private val listener: Builder) : RequestBody() {

    interface Builder {
        fun onRequestProgress(bytesWritten: Long, contentLength: Long, done: Boolean) {}
    }

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val counting = Okio.buffer(CountingSink(sink))
        delegate.writeTo(counting)
        counting.flush()
    }

    private inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
        private var bytesWritten = 0L

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount
            val length = contentLength()
            listener.onRequestProgress(bytesWritten, length, bytesWritten == length)
        }
    }
}
