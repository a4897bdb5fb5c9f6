/*
 * Intercepts OkHttp calls to add configured headers and, when enabled, log each request and
 * response through Printer.Companion. Builder gathers the flags, tags, extra headers and ignored
 * host fragments, and build() makes an interceptor. The interceptor copies the enabled flag and
 * keeps the builder's own ignored list, while headers and the request and response switches are
 * read from the builder on every call. A call runs the ignored-host check, header merge, enabled
 * check, request log, timed proceed and response log, then returns the response with its body
 * still readable.
 */
package app.logging;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.BufferedSource;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;

public final class LoggingInterceptor implements Interceptor {
    /**
     * Read on every call for headers, tags and logging switches, so changes to the builder after
     * build() still take effect here.
     */
    public final Builder builder;
    /**
     * Copied once at construction, so later setEnabled calls on the builder do not reach this
     * interceptor.
     */
    public final boolean enabled;
    /**
     * Same list object the builder holds, so entries added to the builder later are also honoured.
     */
    public final List<String> ignoredUrls;
    /**
     * Used to decode every buffered response body, whatever charset the response declares.
     */
    public final Charset utf8;

    /**
     * The marker argument is unused; build() passes null.
     */
    public LoggingInterceptor(Builder builder, DefaultConstructorMarker marker) {
        this(builder);
    }

    public LoggingInterceptor(Builder builder) {
        this.builder = builder;
        this.enabled = builder.isEnabled();
        this.utf8 = Charset.forName("UTF-8");
        this.ignoredUrls = builder.getIgnoredUrls();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        // Requests whose host contains an ignored entry pass through unlogged.
        if (!this.ignoredUrls.isEmpty()) {
            // Each entry is matched as a case-sensitive substring of the host: "cdn" matches
            // "cdn.host.net" but not "CDN.host.net". A match skips header injection as well as
            // logging.
            boolean ignored = false;
            for (String ignoredUrl : this.ignoredUrls) {
                if (StringsKt.contains(request.url().host(), ignoredUrl, false)) {
                    ignored = true;
                }
            }
            if (ignored) {
                return chain.proceed(request);
            }
        }
        // Replace the headers with the configured ones, then add the original headers back.
        if (this.builder.getHeaders().size() > 0) {
            okhttp3.Headers headers = request.headers();
            Iterator iterator = headers.names().iterator();
            Request.Builder requestBuilder = request.newBuilder();
            // Configured headers go first, then each original name is appended with
            // headers.get(name), its last value. An original "Accept: a, Accept: b" comes back as
            // only "Accept: b", and a name set in both places appears twice.
            requestBuilder.headers(this.builder.getHeaders());
            while (iterator.hasNext()) {
                String name = (String) iterator.next();
                String value = headers.get(name);
                if (value != null) {
                    requestBuilder.addHeader(name, value);
                }
            }
            request = requestBuilder.build();
        }
        // Header injection above runs even when logging is disabled.
        if (!this.enabled) {
            return chain.proceed(request);
        }
        RequestBody requestBody = request.body();
        MediaType requestType = requestBody == null ? null : requestBody.contentType();
        String requestContentType = requestType != null ? requestType.subtype() : null;
        // GET is always printed as text. Other methods print as text only when the body's subtype
        // contains json, xml, plain or html. A POST without a body has a null subtype and is
        // printed as binary.
        if (this.builder.isLogRequest()) {
            if (Intrinsics.areEqual(request.method(), "GET")) {
                Printer.Companion.printTextRequest(this.builder, request);
            } else if (isTextBody(requestContentType)) {
                Printer.Companion.printTextRequest(this.builder, request);
            } else {
                Printer.Companion.printBinaryRequest(this.builder, request);
            }
        }
        // The elapsed time covers only chain.proceed, meaning the rest of the chain and the
        // network, not the body reading below.
        long nanoTime = System.nanoTime();
        Response response = chain.proceed(request);
        if (this.builder.isLogResponse()) {
            HttpUrl url = request.url();
            long millis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - nanoTime);
            String headers = response.headers().toString();
            int code = response.code();
            boolean successful = response.isSuccessful();
            ResponseBody responseBody = response.body();
            MediaType responseType = responseBody == null ? null : responseBody.contentType();
            String contentType = responseType == null ? null : responseType.subtype();
            // Falls back to the raw Content-Type header, which keeps type and parameters, e.g.
            // "application/json; charset=utf-8"; isTextBody matches by substring, so either form
            // works. An empty string makes the response count as binary.
            if (contentType == null) {
                contentType = response.headers().get("Content-Type");
                if (contentType == null) {
                    contentType = "";
                }
            }
            if (isTextBody(contentType)) {
                // A text response with no body produces no log line.
                if (responseBody != null) {
                    // Buffer the whole body and read a copy, so the response stays readable.
                    BufferedSource source = responseBody.source();
                    // Loads the entire body into memory; reading a clone leaves the source buffer
                    // intact for the caller.
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.getBuffer();
                    Printer.Companion printer = Printer.Companion;
                    String bodyString = printer.formatBody(buffer.clone().readString(this.utf8));
                    printer.printTextResponse(this.builder, millis, successful, code, headers, bodyString, url);
                }
            } else {
                // Non-text responses are logged without their body.
                Printer.Companion.printBinaryResponse(this.builder, millis, successful, code, headers, url);
            }
        }
        return response;
    }

    /**
     * Null gives false. The checks are case-sensitive substrings, so "json" and "vnd.api+json"
     * pass but "JSON" does not.
     */
    public final boolean isTextBody(String contentType) {
        return contentType != null && (StringsKt.contains(contentType, "json", false) || StringsKt.contains(contentType, "xml", false) || StringsKt.contains(contentType, "plain", false) || StringsKt.contains(contentType, "html", false));
    }

    public enum Level {
        ERROR,
        WARN,
        INFO,
        DEBUG;

        /**
         * Returns a new array each call, in order from ERROR to DEBUG.
         */
        public static final Level[] allLevels() {
            return new Level[]{ERROR, WARN, INFO, DEBUG};
        }
    }

    /**
     * Fluent configuration where every setter returns this. By default enabled, logRequest and
     * logResponse are false, so an interceptor built without changes only injects headers.
     */
    public static final class Builder {
        public boolean enabled;
        public String defaultTag = "Logging_Interceptor";
        /**
         * Collects the headers injected into every request; getHeaders() builds a snapshot from
         * it.
         */
        public final okhttp3.Headers.Builder headersBuilder = new okhttp3.Headers.Builder();
        public final List<String> ignoredUrls = new ArrayList();
        public Level level = Level.INFO;
        public boolean logBody;
        public boolean logHeaders = true;
        public boolean logRequest;
        public boolean logResponse;
        public boolean logResponseBody;
        public int maxRequestBodySize = 128;
        public int maxResponseBodySize = 128;
        public String requestTag;
        public String responseTag;

        public final int getMaxResponseBodySize() {
            return this.maxResponseBodySize;
        }

        public final int getMaxRequestBodySize() {
            return this.maxRequestBodySize;
        }

        public final boolean isLogHeaders() {
            return this.logHeaders;
        }

        public final boolean isLogBody() {
            return this.logBody;
        }

        public final boolean isLogResponseBody() {
            return this.logResponseBody;
        }

        public final Level getLevel() {
            return this.level;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

        public final boolean isLogRequest() {
            return this.logRequest;
        }

        public final boolean isLogResponse() {
            return this.logResponse;
        }

        public final List<String> getIgnoredUrls() {
            return this.ignoredUrls;
        }

        public final okhttp3.Headers getHeaders() {
            return this.headersBuilder.build();
        }

        public final Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public final Builder enableBody() {
            this.logBody = true;
            return this;
        }

        public final Builder enableResponseBody() {
            this.logResponseBody = true;
            return this;
        }

        public final Builder enableRequest() {
            this.logRequest = true;
            return this;
        }

        public final Builder enableResponse() {
            this.logResponse = true;
            return this;
        }

        public final Builder setRequestTag(String tag) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            this.requestTag = tag;
            return this;
        }

        public final Builder setResponseTag(String tag) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            this.responseTag = tag;
            return this;
        }

        /**
         * Returns the request or response tag, falling back to defaultTag when that tag is null or
         * whitespace only. After setRequestTag("  "), getTag(true) gives "Logging_Interceptor".
         */
        public final String getTag(boolean isRequest) {
            if (isRequest) {
                String tag = this.requestTag;
                boolean blank = false;
                if (tag == null || StringsKt.isBlank(tag)) {
                    blank = true;
                }
                return blank ? this.defaultTag : this.requestTag;
            }
            String tag = this.responseTag;
            boolean blank = false;
            if (tag == null || StringsKt.isBlank(tag)) {
                blank = true;
            }
            return blank ? this.defaultTag : this.responseTag;
        }

        public final LoggingInterceptor build() {
            return new LoggingInterceptor(this, (DefaultConstructorMarker) null);
        }
    }
}
