package com.obdator.http.client

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio

/**
 * A response body that tells its listener how many bytes were read.
 */
class CountingResponseBody(private val delegate: ResponseBody?, private val listener: Listener) : ResponseBody() {

    interface Listener {
        fun update(bytesRead: Long, contentLength: Long, done: Boolean) {}
    }

    private var source: BufferedSource? = null

    override fun contentType(): MediaType? = delegate?.contentType()

    override fun contentLength(): Long = delegate?.contentLength() ?: -1L

    override fun source(): BufferedSource {
        val current = source
        if (current != null) return current
        val upstream = delegate?.source() ?: Buffer()
        val counting = Okio.buffer(object : ForwardingSource(upstream) {
            private var total = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val read = super.read(sink, byteCount)
                total += if (read != -1L) read else 0L
                listener.update(total, contentLength(), read == -1L)
                return read
            }
        })
        source = counting
        return counting
    }
}
