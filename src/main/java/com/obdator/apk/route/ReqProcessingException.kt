package com.obdator.apk.route

import com.obdator.http.client.ApiException

/**
 * An http call to the req or upload service failed while reqs were processed.
 */
class ReqProcessingException(message: String, cause: ApiException) : Exception(message, cause)
