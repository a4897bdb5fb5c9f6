package app.logging;

import bf.u_2;

import ic.k_2;
import ic.t_2;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jg.c_2;
import jg.e_2;

import vf.b0_2;
import vf.c0_2;
import vf.d0_2;
import vf.e0_2;
import vf.v_2;
import vf.w_2;
import vf.x_2;

/**
 * Logs requests and responses through Printer; requests whose host matches an ignored entry skip
 * both the configured headers and logging.
 */
public final class LoggingInterceptor implements w_2 {
    public final Builder builder;
    public final boolean enabled;
    public final List<String> ignoredUrls;
    public final Charset utf8;

    public LoggingInterceptor(Builder builder, k_2 marker) {
        this(builder);
    }

    /**
     * enabled is read once here, so later setEnabled calls on the builder do not affect this
     * instance. ignoredUrls shares the builder's list, so later additions do take effect.
     */
    public LoggingInterceptor(Builder builder) {
        this.builder = builder;
        this.enabled = builder.isEnabled();
        Charset forName = Charset.forName("UTF-8");
        t_2.e(forName, "forName(\"UTF-8\")");
        this.utf8 = forName;
        this.ignoredUrls = builder.getIgnoredUrls();
    }

    @Override
    public d0_2 a(w_2.a_2 chain) {
        t_2.f(chain, "chain");
        b0_2 request = chain.F();
        // Requests whose host contains an ignored entry pass through unlogged.
        if (!this.ignoredUrls.isEmpty()) {
            // Keeps scanning after a match; any single match is enough to skip.
            boolean ignored = false;
            for (String ignoredUrl : this.ignoredUrls) {
                if (u_2.K(request.l().d(), ignoredUrl, false, 2, (Object) null)) {
                    ignored = true;
                }
            }
            if (ignored) {
                // Returns before header replacement, so ignored requests keep their original
                // headers.
                return chain.a(request);
            }
        }
        // Replace the headers with the configured ones, then add the original headers back.
        if (this.builder.getHeaders().size() > 0) {
            vf.u_2 headers = request.f();
            Iterator iterator = headers.g().iterator();
            b0_2.a_2 requestBuilder = request.i();
            requestBuilder.o(this.builder.getHeaders());
            while (iterator.hasNext()) {
                String name = (String) iterator.next();
                String value = headers.a(name);
                if (value != null) {
                    requestBuilder.a(name, value);
                }
            }
            request = requestBuilder.b();
        }
        // Headers are still replaced when logging is disabled.
        if (!this.enabled) {
            return chain.a(request);
        }
        c0_2 requestBody = request.a();
        x_2 requestType = requestBody == null ? null : requestBody.b();
        String requestContentType = requestType != null ? requestType.h() : null;
        if (this.builder.isLogRequest()) {
            // GET requests always print as text, whatever their content type.
            if (t_2.a(request.h(), "GET")) {
                Printer.Companion.printTextRequest(this.builder, request);
            } else if (isTextBody(requestContentType)) {
                Printer.Companion.printTextRequest(this.builder, request);
            } else {
                Printer.Companion.printBinaryRequest(this.builder, request);
            }
        }
        // Timing covers only the call down the chain, not the request printing above.
        long nanoTime = System.nanoTime();
        d0_2 response = chain.a(request);
        if (this.builder.isLogResponse()) {
            v_2 url = request.l();
            // Truncates toward zero, e.g. 1,999,999 ns gives 1 ms.
            long millis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - nanoTime);
            String headers = response.F().toString();
            int code = response.l();
            boolean successful = response.L();
            e0_2 responseBody = response.c();
            x_2 responseType = responseBody == null ? null : responseBody.j();
            String contentType = responseType == null ? null : responseType.h();
            // Falls back from the body's type to the Content-Type header, then to an empty string,
            // so contentType is never null below.
            if (contentType == null) {
                contentType = response.F().a("Content-Type");
                if (contentType == null) {
                    contentType = "";
                }
            }
            if (isTextBody(contentType)) {
                // A text-typed response with no body prints nothing at all.
                if (responseBody != null) {
                    // Buffer the whole body and read a copy, so the response stays readable.
                    e_2 source = responseBody.l();
                    source.V(Long.MAX_VALUE);
                    c_2 buffer = source.m();
                    Printer.Companion printer = Printer.Companion;
                    String bodyString = printer.formatBody(buffer.clone().I(this.utf8));
                    printer.printTextResponse(this.builder, millis, successful, code, headers, bodyString, url);
                }
            } else {
                Printer.Companion.printBinaryResponse(this.builder, millis, successful, code, headers, url);
            }
        }
        return response;
    }

    /**
     * A null content type is never treated as text.
     */
    public final boolean isTextBody(String contentType) {
        return contentType != null && (u_2.K(contentType, "json", false, 2, (Object) null) || u_2.K(contentType, "xml", false, 2, (Object) null) || u_2.K(contentType, "plain", false, 2, (Object) null) || u_2.K(contentType, "html", false, 2, (Object) null));
    }

    public enum Level {
        ERROR,
        WARN,
        INFO,
        DEBUG;

        /**
         * Returns a new array on each call in declaration order, so callers may change it freely.
         */
        public static final Level[] allLevels() {
            return new Level[]{ERROR, WARN, INFO, DEBUG};
        }
    }

    /**
     * Logging is off by default: nothing prints until setEnabled(true) and enableRequest or
     * enableResponse are called.
     */
    public static final class Builder {
        public boolean enabled;
        public String defaultTag = "Logging_Interceptor";
        public final vf.u_2.a_2 headersBuilder = new vf.u_2.a_2();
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

        public final vf.u_2 getHeaders() {
            return this.headersBuilder.f();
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
            t_2.f(tag, "tag");
            this.requestTag = tag;
            return this;
        }

        public final Builder setResponseTag(String tag) {
            t_2.f(tag, "tag");
            this.responseTag = tag;
            return this;
        }

        /**
         * A null request or response tag falls back to defaultTag.
         */
        public final String getTag(boolean isRequest) {
            if (isRequest) {
                String tag = this.requestTag;
                boolean blank = false;
                if (tag == null || bf.t_2.v(tag)) {
                    blank = true;
                }
                return blank ? this.defaultTag : this.requestTag;
            }
            String tag = this.responseTag;
            boolean blank = false;
            if (tag == null || bf.t_2.v(tag)) {
                blank = true;
            }
            return blank ? this.defaultTag : this.responseTag;
        }

        public final LoggingInterceptor build() {
            // The marker argument is ignored by that constructor.
            return new LoggingInterceptor(this, (k_2) null);
        }
    }
}
