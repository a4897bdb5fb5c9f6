/*
 * Provides one shared OkHttp interceptor that rewrites the body of failed API results. After the
 * call proceeds, a 200 response with a known, non-empty body is read through a copy of its buffer
 * and parsed as a JSON object. If its code field is not SUCCESS's 2000, the object is decoded into
 * a BaseResult of nullable strings, its data is cleared, and it is re-encoded as the new body.
 * Other responses pass through unchanged.
 */
package app.api;

import app.json.JsonHelper;
import kotlin.text.StringsKt;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import kotlinx.serialization.internal.StringSerializer;

public final class ErrorInterceptorProvider {

    public static final ErrorInterceptorProvider INSTANCE = new ErrorInterceptorProvider();

    private static final class ErrorInterceptor implements Interceptor {
        public static final ErrorInterceptor INSTANCE = new ErrorInterceptor();

        @Override
        public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
            Response response = chain.proceed(chain.request());
            // Only status 200 is inspected; statuses such as 404 or 500 are returned as they came.
            if (response.code() == 200) {
                ResponseBody body = response.body();
                // OkHttp reports -1 when the length is unknown, so a body of unknown length is
                // skipped here just like an empty one.
                if (body.contentLength() > 0) {
                    BufferedSource source = body.source();
                    // Buffers the whole body so the copy below holds all of it, not just the part
                    // that had arrived.
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.getBuffer();
                    Charset charset = StandardCharsets.UTF_8;
                    MediaType mediaType = body.contentType();
                    if (mediaType != null) {
                        // The content type's charset wins; UTF-8 is used when it names none.
                        charset = mediaType.charset(StandardCharsets.UTF_8);
                    }
                    // Read a copy so the original body stays readable downstream
                    Buffer clone = buffer.clone();
                    String bodyString = clone.readString(charset);
                    String bodyStr = !StringsKt.isBlank(bodyString) ? bodyString : null;
                    if (bodyStr != null) {
                        JsonObject jObject = JsonHelper.parseObject(bodyStr);
                        JsonElement jCodeElement = jObject.get("code");
                        // -1 stands for a missing or non-integer code, so such a body also counts
                        // as a failure and is rewritten below.
                        int jCodeInt = -1;
                        if (jCodeElement != null) {
                            JsonPrimitive codePrimitive = JsonElementKt.getJsonPrimitive(jCodeElement);
                            if (codePrimitive != null) {
                                Integer code = JsonElementKt.getIntOrNull(codePrimitive);
                                if (code != null) {
                                    jCodeInt = code;
                                }
                            }
                        }
                        if (jCodeInt != ApiUrlConfig.ResultCode.SUCCESS.getCode()) {
                            // Re-encode failed results without their data payload
                            BaseResult<String> baseResult = null;
                            try {
                                var json = JsonHelper.getJson();
                                // The parsed object is turned back into text so it can be decoded
                                // into the typed BaseResult.
                                String jsonStr = json.encodeToString(JsonObject.Companion.serializer(), jObject);
                                json = JsonHelper.getJson();
                                baseResult = (BaseResult) json.decodeFromString(BaseResult.Companion.serializer(BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)), jsonStr);
                                // Only the data field is cleared; the other decoded fields are
                                // re-encoded as they were.
                                baseResult.setData(null);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                                // If the object doesn't fit BaseResult, the exception is only
                                // printed and the response ends up with an empty body.
                                baseResult = null;
                            }
                            ResponseBody errorBody = null;
                            if (baseResult != null) {
                                var json = JsonHelper.getJson();
                                String baseResultStr = json.encodeToString(BaseResult.Companion.serializer(BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)), baseResult);
                                if (baseResultStr != null) {
                                    // The new body carries no media type.
                                    errorBody = ResponseBody.Companion.create(baseResultStr, null);
                                }
                            }
                            // Status and headers are kept; only the body changes. When re-encoding
                            // failed, okhttp's empty body supplies the body instead.
                            response = response.newBuilder().body(errorBody == null ? okhttp3.internal.Util.EMPTY_RESPONSE : errorBody).build();
                        }
                    }
                }
            }
            return response;
        }
    }

    /**
     * Each call hands back the same interceptor instance, which keeps no state between requests.
     */
    public final Interceptor getInterceptor() {
        return ErrorInterceptor.INSTANCE;
    }
}
