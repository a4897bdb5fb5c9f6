/*
 * Builds the OkHttp logging interceptor for network traffic. Each build first installs the Logcat
 * bridge, then enables body, request and response logging with the given tags; response bodies are
 * logged only when logResponseBody is true.
 */
package app.network;

import app.logging.LoggingInterceptor;

public final class NetworkConfigFactory {

    public static final NetworkConfigFactory INSTANCE = new NetworkConfigFactory();

    /**
     * enableLogging goes to setEnabled as is, so false still builds and returns an interceptor.
     */
    public static final LoggingInterceptor createConfig(boolean enableLogging, boolean logResponseBody, String requestTag, String responseTag) {
        // Route the logging library's output to Logcat.
        LogBridge.installLogger();

        LoggingInterceptor interceptor;
        if (logResponseBody) {
            interceptor = new LoggingInterceptor.Builder()
                    .setEnabled(enableLogging)
                    .enableBody()
                    .enableRequest()
                    .setRequestTag(requestTag)
                    .enableResponse()
                    .setResponseTag(responseTag)
                    .enableResponseBody()
                    .build();
        } else {
            interceptor = new LoggingInterceptor.Builder()
                    .setEnabled(enableLogging)
                    .enableBody()
                    .enableRequest()
                    .setRequestTag(requestTag)
                    .enableResponse()
                    .setResponseTag(responseTag)
                    .build();
        }

        return interceptor;
    }

    // Overload that applies the default of each argument whose bit is set in defaultsMask
    public static LoggingInterceptor createConfig(
            boolean enableLogging, // default true
            boolean logResponseBody, // default false
            String requestTag,  // default "Request"
            String responseTag,  // default "Response"
            int defaultsMask,
            Object marker
    ) {
        // Each set bit replaces its argument: mask 6 sets bits 2 and 4, so response bodies are off
        // and the request tag is "Request", while enableLogging and responseTag come from the
        // caller; marker is never read.
        return createConfig((defaultsMask & 1) != 0 ? true : enableLogging,
                (defaultsMask & 2) != 0 ? false : logResponseBody,
                (defaultsMask & 4) != 0 ? "Request" : requestTag,
                (defaultsMask & 8) != 0 ? "Response" : responseTag);
    }
}
