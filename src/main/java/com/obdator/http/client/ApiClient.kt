/*
 * Builds and runs OkHttp calls against one base URL, and only allows calls to hosts that have
 * certificate pins stored for them. The URL-based constructor reduces the URL to a host and asks
 * PinMatcher for pins. It merges them into certificatePins, installs a CertificatePinner, and adds
 * a header interceptor only if some pins were stored. buildCall assembles the URL, headers and
 * body. executeWithType and enqueue check the request host against certificatePins again before
 * any network work. parseResponse and convertResponse then turn the response body into null,
 * bytes, a temp file, a String or a JSON-decoded object.
 */
package com.obdator.http.client

import com.obdator.pinning.HostPins
import com.obdator.pinning.PinMatcher
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.net.URI
import java.net.URISyntaxException
import java.net.URLConnection
import java.net.URLEncoder
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import okhttp3.CertificatePinner
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.http.HttpMethod
import okio.Okio
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime

class ApiClient private constructor(additionalHeaders: HashMap<String, String>?) : RequestExecutor {

    companion object {
        /**
         * URLEncoder writes spaces as '+', so they are rewritten to %20, e.g. "a b" becomes
         * "a%20b". If the charset is rejected, the input comes back unencoded.
         */
        private fun urlEncode(str: String) = try {
            URLEncoder.encode(str, "utf8").replace("\\+".toRegex(), "%20")
        } catch (e: UnsupportedEncodingException) {
            str
        }

        private fun normalizeHost(host: String): String {
            var result = host
            try {
                if (result.contains("http")) {
                    result = URI(result).host
                }
            } catch (uriEx: URISyntaxException) {
                // skip if this is just a hostname instead
            }
            return if (result.startsWith("www.")) result.substring(4) else result
        }

        private fun isJsonMime(mime: String?): Boolean {
            val jsonMime = "(?i)^(application/json|[^;/ \t]+/[^;/ \t]+[+]json)[ \t]*(;.*)?$"
            return mime != null && (mime.matches(jsonMime.toRegex()) || mime == "*/*")
        }

    }

    protected var config: HttpConfig = HttpConfig()
    protected var baseUrl: String = ""
    protected var jsonSerializer = JsonSerializer()
    protected var attributes: Map<String, Any> = HashMap<String, Any>()

    /**
     * Fills in any header that the per-request headerParams do not set, in applyHeaders.
     */
    private val defaultHeaders = HashMap<String, String>()
    private val certificatePins = HashMap<String, HostPins>()
    private val extraHeaders = additionalHeaders

    /**
     * Leaves baseUrl empty and certificatePins empty, so matchesPinnedHost returns false and every
     * buildCall, execute or enqueue on this instance throws.
     */
    constructor(@Suppress("UNUSED_PARAMETER") unused: Byte) : this(null)

    /**
     * Order matters: applyCertificatePins sets the pinner on the shared builder first. The
     * interceptor is added only when at least one pin set was stored, then the 15s read and 30s
     * write timeouts are set. The final build replaces the client that applyCertificatePins had
     * already built.
     */
    constructor(domainURL: String, additionalHeaders: HashMap<String, String>?) : this(additionalHeaders) {
        this.baseUrl = domainURL
        val hostName = normalizeHost(domainURL)
        val clientBuilder = OkHttpClient.Builder()
        if(applyCertificatePins(hostName, clientBuilder)) {
            val interceptor = HeadersInterceptor(additionalHeaders)
            interceptors.add(interceptor)
            clientBuilder.addInterceptor(interceptor)
        }
        clientBuilder.readTimeout(15, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(30, TimeUnit.SECONDS)
        this.httpClient = clientBuilder.build()
    }

    private var httpClient = OkHttpClient()
    private val interceptors = ArrayList<Interceptor>()
    private var tempFolderPath: String? = null
    /**
     * Created lazily by getSettings; it wraps whatever httpClient is current at that moment.
     */
    private var interceptorList: InterceptorList? = null

    /**
     * Creates the list on the first call only and returns the same instance afterwards, so it
     * keeps the client it was given even if httpClient is replaced later.
     */
    override fun getSettings(): InterceptorList {
        if (interceptorList == null) {
            this.interceptorList = InterceptorList(httpClient)
        }
        return interceptorList!!
    }

    override fun copy(): RequestExecutor {
        return this
    }

    /**
     * null gives "". Dates go through the JSON serializer and lose their surrounding quotes, so a
     * JSON string "x" becomes x. A collection is joined with commas using each element's toString,
     * e.g. [1, 2, 3] gives "1,2,3", and an empty collection gives "".
     */
    override fun serialize(param: Any?): String {
        val result = StringBuilder()
        if (param == null) return ""

        if (param is Date || param is OffsetDateTime || param is LocalDate) {
            // Serialize to json string and remove the " enclosing characters
            val jsonStr = jsonSerializer.toJson(param)
            result.append(jsonStr.substring(1, jsonStr.length - 1))
        } else if (param is Collection<*>) {
            for (`object` in param) {
                if (result.isNotEmpty()) {
                    result.append(",")
                }
                result.append(`object`)
            }
        } else {
            result.append(param.toString())
        }

        return result.toString()
    }

    /**
     * Picks the Accept value: the first entry if it is a JSON mime type, otherwise all
     * entries joined with a comma.
     */
    override fun joinPathSegments(accepts: Array<String>): String? {
        // only the first entry is considered
        val mime = accepts[0]
        // An empty array already fails at the index above. For example, ["application/json",
        // "text/plain"] gives "application/json", while ["text/plain", "text/html"] gives
        // "text/plain,text/html".
        if (isJsonMime(mime)) return mime
        return StringUtil.join(accepts, ",")
    }

    override fun encodePathSegments(contentTypes:Array<String>): String {
        if(contentTypes[0] == "*/*") return "application/json"

        // only the first entry is considered
        val mime = contentTypes[0]
        if (isJsonMime(mime)) return mime
        return contentTypes[0]
    }

    /**
     * With a null type, parseResponse closes the body of a successful response and yields null
     * data.
     */
    override fun <T> execute(call: Call): ApiResponse<T> {
        return this.executeWithType(call, null)
    }

    /**
     * The pin check runs before any network I/O and fails with code 7. An IOException from execute
     * is wrapped, while an ApiException thrown by parseResponse for a non-2xx status passes
     * through unchanged.
     */
    override fun <T> executeWithType(call: Call, responseType: Type?): ApiResponse<T> {
        if(!this.matchesPinnedHost(call)) {
            throw ApiException("Host must match available pin certificates", 7)
        }

        try {
            val response = call.execute()
            val data = parseResponse<T>(response, responseType)
            return ApiResponse(response.code(), response.headers().toMultimap(), data)
        } catch (e: IOException) {
            throw ApiException("Call execution failed", e)
        }
    }

    /**
     * The host check throws synchronously to the caller rather than reporting through the
     * callback.
     */
    override fun <T> enqueue(call: Call, responseType: Type?, callback: ApiCallback<T>) {
        val cb = ResponseHandler(responseType, callback, this)
        if(!this.matchesPinnedHost(call)) {
            throw ApiException("Host must match available pin certificates", 7)
        }
        call.enqueue(cb)
    }

    override fun buildCall(
        path: String,
        method: String,
        queryParams: List<NameValue>,
        collectionQueryParams: List<NameValue>,
        body: Any?,
        headerParams: Map<String, String>,
        formParams: Map<String, Any?>,
        authNames: Array<String>,
        progressRequestListener: CountingRequestBody.Builder?
    ): Call {

        /* Create Url */
        val sb = StringBuilder()
        // No separator is inserted, so path must supply its own leading slash relative to baseUrl.
        sb.append(this.baseUrl)
            .append(path)

        if (queryParams.isNotEmpty()) {
            // The first non-null parameter gets "?", or "&" if the path already has a query, and
            // later ones get "&". Null values are skipped entirely. For example, path "/items?x=1"
            // with a=1, b=null and c="d e" gives "/items?x=1&a=1&c=d%20e".
            var prefix: String? = if (path.contains("?")) "&" else "?"
            for (param in queryParams) {
                if (param.value != null) {
                    if (prefix != null) {
                        sb.append(prefix)
                        prefix = null
                    } else {
                        sb.append("&")
                    }

                    // query value might be a collection
                    val value = serialize(param.value)
                    sb.append(urlEncode(param.name)).append("=").append(urlEncode(value))
                }
            }
        }

        // add param collection to query
        if (collectionQueryParams.isNotEmpty()) {
            // Checks the whole URL built so far, so after any query parameters from the first loop
            // this block continues with "&".
            var prefix: String? = if (sb.toString().contains("?")) "&" else "?"
            for (param in collectionQueryParams) {
                if (param.value != null) {
                    if (prefix != null) {
                        sb.append(prefix)
                        prefix = null
                    } else {
                        sb.append("&")
                    }

                    // query value might be a collection
                    val value = serialize(param.value)

                    // Only the name goes through urlEncode; the comma-joined value from serialize
                    // is appended as it is, e.g. ids=[1,2] gives ids=1,2.
                    sb.append(urlEncode(param.name)).append("=").append(value)

                }
            }
        }

        /* Create Request */
        val url = sb.toString()
        val reqBuilder = Request.Builder().url(url)
        applyHeaders(headerParams, reqBuilder)
        // The lookup is an exact, case-sensitive key match on the map; without it the body is
        // treated as JSON.
        val contentType = headerParams["Content-Type"] ?: "application/json"

        var reqBody: RequestBody? = null
        // Methods that permit no body, such as GET, keep reqBody null, and body and formParams are
        // then ignored.
        if (HttpMethod.permitsRequestBody(method)) {
            // The comparison is exact, so a value carrying parameters (for example a boundary)
            // falls through to the later branches.
            if (contentType == "multipart/form-data") {
                reqBody = this.buildMultipartBody(formParams)
            } else if (contentType == "application/x-www-form-urlencoded") {
                reqBody = buildFormBody(formParams)
            } else if (body == null) {
                // A DELETE with a null body sends no body at all, while other body-carrying
                // methods send an empty body with the content type.
                if (method.equals("DELETE", ignoreCase = true)) {
                    // allow calling DELETE without sending a request body
                } else {
                    // use an empty request body (for POST, PUT and PATCH)
                    reqBody = RequestBody.create(MediaType.parse(contentType), "")
                }
            } else if (body is ByteArray) {
                reqBody = RequestBody.create(MediaType.parse(contentType), body)
            } else if (body is File) {
                reqBody = RequestBody.create(MediaType.parse(contentType), body)
            } else if (isJsonMime(contentType)) {
                val content = jsonSerializer.toJson(body)
                reqBody = RequestBody.create(MediaType.parse(contentType), content)
            } else {
                // An object body with a non-JSON, non-form content type is rejected with code 0.
                throw ApiException("Content type \"" + contentType + "\" is not supported", 0, null, null)
            }
        }

        var request: okhttp3.Request? = null
        // Progress reporting wraps the body only when there is one to count.
        request = if (progressRequestListener != null && reqBody != null) {
            val progressRequestBody = CountingRequestBody(reqBody, progressRequestListener)
            reqBuilder.method(method, progressRequestBody).build()
        } else {
            reqBuilder.method(method, reqBody).build()
        }

        val call = httpClient.newCall(request)

        // Checked again here, so a call whose path or base URL points at an unpinned host is never
        // returned.
        if(!this.matchesPinnedHost(call)) {
            throw ApiException("Host must match available pin certificates", 7)
        }

        return call
    }

    /**
     * Deserialize response body to Java object according to the Content-Type.
     *
     * @param response The HTTP response.
     * @param returnType The type of the Java object.
     *
     * @return The deserialized Java object.
     * @throws ApiException If fail to deserialize response body, i.e. cannot read response body
     * or the Content-Type of the response is not supported.
     */
    fun <T> parseResponse(response: Response, returnType: Type?): T? {
        // isSuccessful means a 2xx status. Other statuses always end in an ApiException that
        // carries the code, headers and the body text when it can be read.
        if (response.isSuccessful) {
            // For 204, or when no type is requested, the body is closed without being read so the
            // connection is released, and null is returned.
            if (returnType == null || response.code() == 204) {
                // returning null if the returnType is not defined,
                // or the status code is 204 (No Content)
                if (response.body() != null) {
                    try {
                        response.body()?.close()
                    } catch (e: IOException) {
                        throw ApiException(response.message(), e, response.code(), response.headers().toMultimap())
                    }

                }
                return null
            } else {
                return convertResponse<T>(response, returnType)
            }
        } else {
            var respBody: String? = null
            if (response.body() != null) {
                try {
                    // A read failure here replaces the status exception with one that carries the
                    // IOException as its cause.
                    respBody = response.body()?.string()
                } catch (e: IOException) {
                    throw ApiException(response.message(), e, response.code(), response.headers().toMultimap())
                }

            }
            throw ApiException(
                response.message(),
                response.code(),
                response.headers().toMultimap(),
                respBody
            )
        }
    }

    private fun matchesPinnedHost(call: Call): Boolean {
        val hostName = call.request().url().host()
        val normalized = normalizeHost(hostName)
        if(certificatePins.isEmpty()) return false

        return certificatePins.containsKey(normalized)
    }

    private fun applyCertificatePins(hostName: String, clientBuilder: OkHttpClient.Builder): Boolean {
        var hasPins = false
        var list: ArrayList<HostPins>? = null
        try {
            list = PinMatcher.matchPins(hostName)
        } catch (ex: ApiException) {
            // the pins could not be fetched, but the request should not be blocked either
        }

        if(list != null && list.isNotEmpty()) {
            for(pins in list) {
                val result = addCertPin(hostName, pins)
                if(result && !hasPins) {
                    hasPins = true
                }
            }
        }
        val certBuilder = CertificatePinner.Builder()
        for (key in certificatePins.keys) {
            val pins = certificatePins[key]
            if(pins != null) {
                for(pin in pins.pins) {
                    if(pin.isNotEmpty()) {
                        certBuilder.add(key, pin)
                        certBuilder.add("www.$key", pin)
                    }
                }
            }
        }

        clientBuilder.certificatePinner(certBuilder.build())
        this.httpClient = clientBuilder.build()

        return hasPins
    }

    /**
     * Each pin is normalized through HostPins.normalizePin, and one already present is not added
     * twice. The array is rebuilt by copying because arrays cannot grow. Any exception returns
     * false before the map entry is written.
     */
    private fun addCertPin(key: String, pins: HostPins): Boolean {
        try {
            var p = certificatePins[key]
            if(p == null) {
                p = HostPins(key, arrayOf())
            }
            for(pin in pins.pins) {
                val pinWithPrefix = HostPins.normalizePin(pin)
                if(!p.pins.contains(pinWithPrefix)) {
                    //add the value to the array
                    val pinSet = p.pins.toMutableList()
                    pinSet.add(pinWithPrefix)
                    p.pins = pinSet.toTypedArray()
                }
            }
            certificatePins[key] = p

        } catch(ex: Exception) {
            return false
        }
        return true
    }

    /**
     * Build an HTTP request body from the given form parameters.
     *
     * @return HTTP request body
     */
    private fun buildFormBody(formParams: Map<String, Any?>): RequestBody {
        // Each value goes through serialize, so a null value becomes an empty field.
        val formBuilder = FormBody.Builder()
        for ((key, value) in formParams) {
            formBuilder.add(key, this.serialize(value))
        }
        return formBuilder.build()
    }

    /**
     * Build an HTTP request body from the given form parameters, supporting multipart
     *
     * @return HTTP request body
     */
    private fun buildMultipartBody(formParams: Map<String, Any?>): RequestBody {
        val mpBuilder = MultipartBody.Builder()
        mpBuilder.setType(MultipartBody.FORM)

        for ((key, value) in formParams) {
            // A File becomes a part with its file name and a content type guessed from that name,
            // falling back to application/octet-stream. Any other value is sent as a serialized
            // text part with no content type.
            if (value is File) {
                val headers = Headers.of(
                    "Content-Disposition",
                    "form-data; name=\"$key\"; filename=\"${value.name}\""
                )
                val contentType = URLConnection.guessContentTypeFromName(value.name)
                mpBuilder.addPart(headers, RequestBody.create(MediaType.parse(contentType ?: "application/octet-stream"), value))
            } else {
                val headers = Headers.of(
                    "Content-Disposition",
                    "form-data; name=\"$key\""
                )
                mpBuilder.addPart(headers, RequestBody.create(null, this.serialize(value)))
            }
        }
        return mpBuilder.build()
    }

    /**
     * Apply header parameters and default headers.
     *
     * @param headerParams Map of header params.
     * @param reqBuilder The okhttp request.
     */
    private fun applyHeaders(
        headerParams: Map<String, String>,
        reqBuilder: Request.Builder
    ) {
        // header() replaces earlier values for the same name. A default header is added only when
        // headerParams has no exactly matching key, so request values win.
        for ((key, value1) in headerParams) {
            reqBuilder.header(key, serialize(value1))
        }
        for ((key, value2) in defaultHeaders) {
            if (!headerParams.containsKey(key)) {
                reqBuilder.header(key, serialize(value2))
            }
        }
    }

    /**
     * The checks run in order: a byte[] type reads raw bytes, File streams the body to disk, and
     * anything else reads the body as a string. An empty string gives null, a JSON or absent
     * Content-Type decodes with jsonSerializer, and other content types are allowed only when
     * String is requested.
     */
    private fun <T> convertResponse(response: Response?, returnType: Type?): T? {
        if (response != null && returnType != null) {
            if (returnType.toString() == "byte[]") {
                try {
                    return response.body()?.bytes() as T?
                } catch (e: IOException) {
                    throw ApiException(e.message, e)
                }
            } else if (returnType == File::class.java) {
                return this.saveResponseToFile(response) as T?
            }
            val body = response.body()
            val respBody = body!!.string()
            return if (respBody.isEmpty()) {
                null
            } else {
                val contentType = response.headers().get("Content-Type") ?: "application/json"
                if (isJsonMime(contentType)) {
                    this.jsonSerializer.fromJson<T>(respBody, returnType)
                } else {
                    if (returnType != String::class.java) {
                        throw ApiException(
                            "Content type \"" + contentType
                                    + "\" is not supported for type: " + returnType,
                            response.code(),
                            response.headers().toMultimap(),
                            respBody
                        )
                    }
                    respBody as T?
                }
            }
        }
        return null
    }

    private fun saveResponseToFile(response: Response): File {
        var prefix: String?
        var suffix: String?

        try {
            val disposition = response.header("Content-Disposition")
            var filename: String? = null
            if (disposition != null && disposition != "") {
                // This takes the first filename value with its quotes removed. For example,
                // 'attachment; filename="report.pdf"' gives "report.pdf", which becomes prefix
                // "report-" and suffix ".pdf".
                val pattern = Pattern.compile("filename=['\"]?([^'\"\\s]+)['\"]?")
                val matcher = pattern.matcher(disposition)
                if (matcher.find()) {
                    filename = matcher.group(1)
                    // Removes everything up to the last slash or backslash, so "../x/y.txt"
                    // becomes "y.txt".
                    filename = filename!!.replace(".*[/\\\\]".toRegex(), "")
                }
            }

            if (filename == null) {
                prefix = "download-"
                suffix = ""
            } else {
                var pos = filename.lastIndexOf(".")
                if (pos == -1) {
                    prefix = "$filename-"
                    suffix = null
                } else {
                    prefix = filename.substring(0, pos) + "-"
                    suffix = filename.substring(pos)
                }
                // File.createTempFile requires the prefix to be at least three characters long
                if (prefix.length < 3) {
                    // A name like "a.txt" gives prefix "a-", which is only two characters, so it
                    // falls back to "download-".
                    prefix = "download-"
                }
            }

            val file: File
            // Without tempFolderPath the file goes to the system default temp directory.
            if (this.tempFolderPath == null) {
                file = File.createTempFile(prefix, suffix)
            } else {
                file = File.createTempFile(prefix, suffix, File(this.tempFolderPath!!))
            }
            // Streams the whole body into the file, and use closes the sink even if the write
            // fails.
            Okio.buffer(Okio.sink(file)).use { sink ->
                sink.writeAll(response.body()!!.source())
            }
            return file
        } catch (e: IOException) {
            throw ApiException(null, e)
        }

    }

    /**
     * Holds its own client copy, which every add rebuilds with the new interceptor appended after
     * the existing ones; add always returns true.
     */
    class InterceptorList(private var client: OkHttpClient) : ArrayList<Interceptor>() {

        override fun add(element: Interceptor): Boolean {
            super.add(element)
            client = client.newBuilder().addInterceptor(element).build()
            return true
        }

        override fun contains(element: Interceptor): Boolean {
            if(element !is Interceptor) return false
            return super.contains(element)
        }

        override fun indexOf(element: Interceptor): Int {
            if(element !is Interceptor) return -1
            return super.indexOf(element)
        }

        override fun lastIndexOf(element: Interceptor): Int {
            if(element !is Interceptor) return -1
            return super.lastIndexOf(element)
        }

        override fun remove(element: Interceptor): Boolean {
            if(element !is Interceptor) return false
            return super.remove(element)
        }

    }
}
