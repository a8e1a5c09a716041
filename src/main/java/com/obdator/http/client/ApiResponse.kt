package com.obdator.http.client

/**
 * Status code, headers and parsed body of one HTTP response.
 */
class ApiResponse<T>(val statusCode: Int, val headers: Map<String, List<String>>, val data: T?)
