/*
 * Turns an OkHttp request or response into a list of text lines and sends them to LogSink.logger
 * as one newline-joined message. Each public method builds the URL and status lines, adds headers
 * when enabled, then adds either a size-capped body or an "Omitted" note for binary content.
 * Nothing is printed while LogSink.logger is null.
 */
package app.logging

import app.logsink.LogSink
import okhttp3.HttpUrl
import okhttp3.Request
import okio.Buffer

/** Writes LoggingInterceptor's request and response lines to LogSink at the builder's level. */
class Printer {
    companion object {
        private fun print(builder: LoggingInterceptor.Builder, isRequest: Boolean, lines: List<String>) {
            val logger = LogSink.logger ?: return
            val tag = builder.getTag(isRequest)
            val text = lines.joinToString("\n")
            // ERROR, WARN and DEBUG map to the matching logger call; every other level logs as
            // info.
            when (builder.level) {
                LoggingInterceptor.Level.ERROR -> logger.e(tag, text)
                LoggingInterceptor.Level.WARN -> logger.w(tag, text)
                LoggingInterceptor.Level.DEBUG -> logger.d(tag, text)
                else -> logger.i(tag, text)
            }
        }

        /**
         * Blank header text adds nothing, so no bare "Headers:" line is logged.
         */
        private fun headerLines(builder: LoggingInterceptor.Builder, headers: String) =
            if (builder.isLogHeaders && headers.isNotBlank()) listOf("Headers:", headers.trimEnd()) else emptyList()

        fun formatBody(body: String): String = body

        fun printTextRequest(builder: LoggingInterceptor.Builder, request: Request) {
            // The body is copied into a fresh Buffer and read as UTF-8; a null body gives an empty
            // string, which skips the Body section.
            val body = request.body?.let { b -> Buffer().also { b.writeTo(it) }.readUtf8() }.orEmpty()
            // The body is cut with take, which counts characters, so a maxRequestBodySize of 4
            // keeps at most 4096 characters.
            print(builder, true, listOf("URL: ${request.url}", "Method: @${request.method}") +
                headerLines(builder, request.headers.toString()) +
                (if (builder.isLogBody && body.isNotEmpty()) listOf("Body:", body.take(builder.maxRequestBodySize * 1024)) else emptyList()))
        }

        fun printBinaryRequest(builder: LoggingInterceptor.Builder, request: Request) {
            // A null body reports 0 bytes; otherwise the body's own contentLength is shown.
            print(builder, true, listOf("URL: ${request.url}", "Method: @${request.method}") +
                headerLines(builder, request.headers.toString()) +
                "Omitted request body (${request.body?.contentLength() ?: 0} bytes)")
        }

        fun printTextResponse(
            builder: LoggingInterceptor.Builder, millis: Long, successful: Boolean, code: Int,
            headers: String, body: String, url: HttpUrl,
        ) {
            // Unlike the request, the Body section here is added even when the body is empty.
            print(builder, false, listOf("URL: $url", "is success: $successful - Received in: ${millis}ms", "Status Code: $code") +
                headerLines(builder, headers) +
                (if (builder.isLogResponseBody) listOf("Body:", body.take(builder.maxResponseBodySize * 1024)) else emptyList()))
        }

        fun printBinaryResponse(
            builder: LoggingInterceptor.Builder, millis: Long, successful: Boolean, code: Int,
            headers: String, url: HttpUrl,
        ) {
            print(builder, false, listOf("URL: $url", "is success: $successful - Received in: ${millis}ms", "Status Code: $code") +
                headerLines(builder, headers) + "Omitted response body")
        }
    }
}
