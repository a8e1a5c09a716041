/*
 * Holds HTTP client settings: a user agent, 10000 for each of the connect, read and write
 * timeouts, and no response cache by default.
 */
package com.obdator.http.client

import okhttp3.Cache

class HttpConfig @JvmOverloads constructor(userAgentC: String = "") {

  private var userAgent: String? = ""
  private var connectTimeout: Int = 10000
  private var readTimeout: Int = 10000
  private var writeTimeout: Int = 10000
  private var cache: Cache? = null

  init {
    this.userAgent = userAgentC
    connectTimeout = 10000
    readTimeout = 10000
    writeTimeout = 10000
    cache = null
  }

  companion object
}
