/*
 * Wraps the default MMKV instance in typed put and get helpers. Strings and primitives go straight
 * to MMKV; anything else is encoded to JSON with JsonHelper.json and stored as a string. A key
 * must be read with the getter that matches how it was written.
 */
package app.settings

import app.json.JsonHelper
import com.tencent.mmkv.MMKV
import kotlinx.serialization.serializer

/**
 * 本地键值存储（MMKV）：字符串和基本类型按原样保存，其它对象存为 JSON。
 */
object SettingsStore {
    @PublishedApi internal val mmkv: MMKV get() = MMKV.defaultMMKV()

    /**
     * serializer<T>() is resolved from the static type at the call site, so a value that falls to
     * the JSON branch needs a serializer for T.
     */
    inline fun <reified T> put(key: String, value: T) {
        when (value) {
            // A null value deletes the key instead of storing anything.
            null -> remove(key)
            is String -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            else -> mmkv.encode(key, JsonHelper.json.encodeToString(serializer<T>(), value))
        }
    }

    fun putString(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    fun putObject(key: String, value: Any) {
        // The serializer comes from the runtime class, so this works when the caller's static type
        // is unknown; that class still needs a serializer.
        mmkv.encode(key, JsonHelper.json.encodeToString(serializer(value.javaClass), value))
    }

    /**
     * A missing key yields default, and the elvis also covers a null returned by decodeString.
     */
    @JvmOverloads
    fun getString(key: String, default: String = ""): String = mmkv.decodeString(key, default) ?: default

    fun getBoolean(key: String, default: Boolean = false): Boolean = mmkv.decodeBool(key, default)

    @Suppress("UNCHECKED_CAST")
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        // Missing or blank text returns null without trying to decode.
        val text = mmkv.decodeString(key, null)?.takeIf { it.isNotBlank() } ?: return null
        // Any decode failure is turned into null rather than thrown.
        return runCatching { JsonHelper.json.decodeFromString(serializer(clazz), text) as T }.getOrNull()
    }

    fun <T> get(key: String, clazz: Class<T>): T? = getObject(key, clazz)

    inline fun <reified T> get(key: String): T? = getObject(key, T::class.java)

    /**
     * Dispatches on the runtime type of default: String, Boolean, Int and Long read MMKV directly,
     * and other types are read as JSON, falling back to default when the key is missing or fails
     * to decode.
     */
    inline fun <reified T : Any> get(key: String, default: T): T = when (default) {
        is String -> getString(key, default) as T
        is Boolean -> getBoolean(key, default) as T
        is Int -> mmkv.decodeInt(key, default) as T
        is Long -> mmkv.decodeLong(key, default) as T
        else -> getObject(key, T::class.java) ?: default
    }

    fun remove(vararg keys: String) {
        mmkv.removeValuesForKeys(arrayOf(*keys))
    }
}
