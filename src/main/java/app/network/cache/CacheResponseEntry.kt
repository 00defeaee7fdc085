/*
 * Holds the cached metadata of an HTTP response (request and response times, TLS flag and headers)
 * and serializes it as newline-separated text. One constructor captures a live OkHttp Response,
 * and the other parses a stream written by writeTo. Cache control and content type are parsed from
 * the headers lazily on first access.
 */
package app.network.cache

import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okio.BufferedSink
import okio.BufferedSource

class CacheResponseEntry {
    /** The local time when the request was sent.  */
    val sentRequestMillis: Long
    val responseHeaders: Headers

    /** The local time when the response was received.  */
    val receivedResponseMillis: Long
    val isTls: Boolean
    /**
     * NONE mode skips synchronization, so an instance shared across threads may parse the headers
     * more than once.
     */
    private val cacheControlLazy = lazy(LazyThreadSafetyMode.NONE) {
        CacheControl.parse(responseHeaders)
    }
    val cacheControl: CacheControl get() = cacheControlLazy.value
    private val contentTypeLazy = lazy(LazyThreadSafetyMode.NONE) {
        // Null when the header is absent; toMediaType throws on a malformed value.
        responseHeaders["Content-Type"]?.toMediaType()
    }
    val contentType: MediaType? get() = contentTypeLazy.value

    /**
     * Reads an entry in the format written by [writeTo]: the request time, the response time,
     * the TLS flag (1 or 0), the number of headers and then one "name: value" line per header.
     */
    constructor(source: BufferedSource) {
        sentRequestMillis = source.readUtf8LineStrict().toLong()
        receivedResponseMillis = source.readUtf8LineStrict().toLong()
        // Any positive number counts as TLS, so 1 gives true and 0 gives false.
        isTls = source.readUtf8LineStrict().toInt() > 0
        val headerCount = source.readUtf8LineStrict().toInt()
        val headersBuilder = Headers.Builder()
        for (i in 0 until headerCount) {
            val line = source.readUtf8LineStrict()
            // Splits at the first colon only, so the line "a: b:c" gives name "a" and value "
            // b:c", with the leading space kept.
            val index = line.indexOf(':')
            require(index != -1) { "Unexpected header: $line" }
            val name = line.substring(0, index).trim()
            val value = line.substring(index + 1)
            headersBuilder.addUnsafeNonAscii(name, value)
        }
        responseHeaders = headersBuilder.build()
    }

    constructor(response: Response) {
        sentRequestMillis = response.sentRequestAtMillis
        receivedResponseMillis = response.receivedResponseAtMillis
        // OkHttp only records a handshake for TLS connections.
        isTls = response.handshake != null
        responseHeaders = response.headers
    }

    fun writeTo(sink: BufferedSink) {
        sink.writeDecimalLong(sentRequestMillis)
            .writeByte('\n'.code)
        sink.writeDecimalLong(receivedResponseMillis)
            .writeByte('\n'.code)
        sink.writeDecimalLong(if (isTls) 1L else 0L)
            .writeByte('\n'.code)

        sink.writeDecimalLong(responseHeaders.size.toLong())
            .writeByte('\n'.code)

        for (i in 0 until responseHeaders.size) {
            sink.writeUtf8(responseHeaders.name(i))
                .writeUtf8(": ")
                .writeUtf8(responseHeaders.value(i))
                .writeByte('\n'.code)
        }

    }
}
