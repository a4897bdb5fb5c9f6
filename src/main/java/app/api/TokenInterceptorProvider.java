/*
 * Supplies one shared OkHttp interceptor that attaches the saved login token to each outgoing
 * request.
 */
package app.api;

import app.settings.SettingsStore;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class TokenInterceptorProvider {
    public static final TokenInterceptorProvider INSTANCE = new TokenInterceptorProvider();

    public final Interceptor getInterceptor() {
        return TokenInterceptor.INSTANCE;
    }

    private static final class TokenInterceptor implements Interceptor {
        public static final TokenInterceptor INSTANCE = new TokenInterceptor();

        // Adds the stored token as a header when one is present
        @Override
        public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
            var requestBuilder = chain.request().newBuilder();

            // Read on every request, so a token saved or removed, as initUrls does, applies from
            // the next call on.
            String token = SettingsStore.INSTANCE.getString("key_token");

            // A blank or empty token sends the request without the header.
            if (!StringsKt.isBlank(token)) {
                requestBuilder.addHeader("token", token);
            }

            return chain.proceed(requestBuilder.build());
        }
    }
}
