/*
 * Holds one shared, tolerant Json configuration and a helper that parses text into a JsonObject.
 */
package app.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * 全局 JSON 配置：忽略未知字段，宽松解析，空值取默认值。
 */
object JsonHelper {
    @JvmStatic
    val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        encodeDefaults = true
    }

    /**
     * Throws when text is not valid JSON or when its root is not an object, for example a
     * top-level array.
     */
    @JvmStatic
    fun parseObject(text: String): JsonObject = json.parseToJsonElement(text).jsonObject
}
