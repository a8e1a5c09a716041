/*
 * The contract each request processor implements: it returns a status plus an optional message.
 */
package com.obdator.apk.route.processor

import com.obdator.sdk.axis.model.Req
import java.io.File
import java.io.IOException

interface ApkProcessor
{
    @Throws(IOException::class)
    fun process(req: Req, file: File, authToken: String): Result

    // The message is private, so callers can read only the status.
    class Result @JvmOverloads constructor(val result: Status, private val message: String? = null)
    {
        enum class Status
        {
            SUCCESS, FAILURE, UNPROCESSABLE
        }
    }
}
