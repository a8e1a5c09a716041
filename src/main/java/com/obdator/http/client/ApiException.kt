/*
 * Carries a failed request's details (message, cause, HTTP status code, response headers and body)
 * so callers can inspect them or print them together. Each constructor fills only the fields it
 * takes, and the rest keep their defaults.
 */
package com.obdator.http.client

class ApiException : Exception {

    /**
     * Defaults to 0 unless a constructor sets it, and only code inside this class can change it
     * afterwards.
     */
    var code: Int? = 0
        private set

    var responseHeaders: Map<String, List<String>>? = null

    private var responseBody: String? = null

    constructor() : super() {}

    constructor(message: String?) : super(message) {}

    constructor(message: String?, code: Int?) : super(message, null) {
        this.code = code
    }

    constructor(message: String?, throwable: Throwable?) : super(message, throwable) {}

    constructor(message: String?, throwable: Throwable?, code: Int?, responseHeaders: Map<String, List<String>>?) : super(message, throwable) {
        this.code = code
        this.responseHeaders = responseHeaders
    }

    constructor(message: String?, code: Int?, responseHeaders: Map<String, List<String>>?, responseBody: String?) : super(message, null) {
        this.code = code
        this.responseHeaders = responseHeaders
        this.responseBody = responseBody
    }

    /**
     * Prints the base exception text, then code, headers and body on separate lines; unset fields
     * print as null.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(super.toString()).append("\n")
        sb.append("\tCode=").append(code).append("\n")
        sb.append("\tResponse Headers=").append(responseHeaders).append("\n")
        sb.append("\tResponse Body=").append(responseBody)
        return sb.toString()
    }

    companion object
}
