/*
 * Supplies the operations API base URL and the API's result codes. initUrls caches the default
 * URL, taken from a system property or a built-in fallback, and then caches the stored base URL
 * or, when that is blank, deletes the stored token, user and URL.
 */
package app.api;

import app.settings.SettingsStore;
import kotlin.text.StringsKt;

public final class ApiUrlConfig {
    public static final ApiUrlConfig INSTANCE = new ApiUrlConfig();

    public final String getDefaultBaseUrl() {
        return System.getProperty("phoenix.opsApiUrl", "https://ops.example/customerApi/");
    }

    public final String getStoredBaseUrl() {
        return SettingsStore.INSTANCE.getString("BaseApiUrl");
    }

    public final String resolveOpsApiUrl() {
        String cached = UrlCache.INSTANCE.get("opsApiUrl");
        // UrlCache returns an empty string for a missing key, so before initUrls this yields the
        // default.
        return StringsKt.isBlank(cached) ? getDefaultBaseUrl() : cached;
    }

    public final void initUrls() {
        UrlCache.INSTANCE.put("opsApiUrl", getDefaultBaseUrl());

        if (StringsKt.isBlank(getStoredBaseUrl())) {
            SettingsStore.INSTANCE.remove("key_token", "key_user", "BaseApiUrl");
        } else {
            UrlCache.INSTANCE.put("BaseApiUrl", getStoredBaseUrl());
        }
    }

    public enum ResultCode {
        SUCCESS(2000),
        FAILURE(5000),
        ERROR(6000),
        IS_PARAM_ERROR(7000),
        SYS_ERROR(9000);

        public final int code;

        ResultCode(int code) {
            this.code = code;
        }

        public final int getCode() {
            return code;
        }
    }
}
