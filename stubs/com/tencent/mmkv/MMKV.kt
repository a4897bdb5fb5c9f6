// Stand-in for Tencent MMKV (a native key-value store that can't load on the JVM): the members the
// app calls, stored for real in a properties file under the app's files folder.
package com.tencent.mmkv

import android.content.Context
import java.io.File
import java.util.Properties

class MMKV private constructor(private val file: File) {
    private val props = Properties().apply { if (file.exists()) file.inputStream().use { load(it) } }

    private fun save() {
        file.parentFile?.mkdirs()
        // Each change rewrites the whole file; MMKV writes into a memory-mapped file instead.
        file.outputStream().use { props.store(it, null) }
    }

    @Synchronized fun encode(key: String, value: String?): Boolean {
        // Values are kept as text, so encode(k, 3) reads back as 3 from decodeLong and as "3" from
        // decodeString; MMKV keeps typed binary values.
        if (value == null) props.remove(key) else props.setProperty(key, value)
        save(); return true
    }
    fun encode(key: String, value: Boolean) = encode(key, value.toString())
    fun encode(key: String, value: Int) = encode(key, value.toString())
    fun encode(key: String, value: Long) = encode(key, value.toString())
    fun encode(key: String, value: Float) = encode(key, value.toString())
    fun encode(key: String, value: Double) = encode(key, value.toString())

    fun decodeString(key: String, defaultValue: String?): String? = props.getProperty(key) ?: defaultValue
    fun decodeBool(key: String, defaultValue: Boolean) = props.getProperty(key)?.toBoolean() ?: defaultValue
    fun decodeInt(key: String, defaultValue: Int) = props.getProperty(key)?.toIntOrNull() ?: defaultValue
    fun decodeLong(key: String, defaultValue: Long) = props.getProperty(key)?.toLongOrNull() ?: defaultValue
    fun decodeFloat(key: String, defaultValue: Float) = props.getProperty(key)?.toFloatOrNull() ?: defaultValue
    fun decodeDouble(key: String, defaultValue: Double) = props.getProperty(key)?.toDoubleOrNull() ?: defaultValue
    fun containsKey(key: String) = props.containsKey(key)

    @Synchronized fun removeValuesForKeys(keys: Array<String>) {
        keys.forEach { props.remove(it) }
        save()
    }

    companion object {
        private var root: File? = null
        private var default: MMKV? = null

        @JvmStatic fun initialize(context: Context): String {
            val dir = File(context.filesDir, "mmkv")
            if (root != dir) { root = dir; default = null }
            return dir.path
        }

        @JvmStatic @Synchronized fun defaultMMKV(): MMKV {
            val dir = root ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return default ?: MMKV(File(dir, "mmkv.default")).also { default = it }
        }
    }
}
