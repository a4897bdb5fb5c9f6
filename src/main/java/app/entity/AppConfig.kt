/*
 * Server app config; hasUpdate compares dotted version strings, and parseConfig decodes extras to
 * Extras when called.
 */
package app.entity

import app.core.AppContextHolder
import app.json.JsonHelper
import kotlinx.serialization.Serializable

/**
 * App 配置：最新版本及下载地址，extras 为灰度配置（Extras）的 JSON。
 */
@Serializable
data class AppConfig(
    val version: String = "",
    val downloadUrl: String = "",
    val content: String = "",
    val forceUpdate: Boolean = false,
    val extras: String? = null,
) {
    /** 服务器版本高于本机版本时为 true，按点分的数字逐段比较 */
    fun hasUpdate(): Boolean {
        // Needs AppContextHolder.application to be set first; reads this app's own versionName and
        // treats null as empty.
        val app = AppContextHolder.application
        val current = app.packageManager.getPackageInfo(app.packageName, 0).versionName.orEmpty()
        // Non-numeric segments count as 0; for example, remote "1.10" against local "1.9.2" gives
        // [1,10] against [1,9,2], index 1 differs by +1, so the result is true.
        val remote = version.split('.').map { it.toIntOrNull() ?: 0 }
        val local = current.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(remote.size, local.size)) {
            val diff = remote.getOrElse(i) { 0 } - local.getOrElse(i) { 0 }
            if (diff != 0) return diff > 0
        }
        // Equal versions, and missing trailing segments read as zero (for example "2.0" against
        // "2"), return false.
        return false
    }

    /**
     * Null or undecodable extras give null instead of throwing.
     */
    fun parseConfig(): Extras? =
        extras?.let { runCatching { JsonHelper.json.decodeFromString(Extras.serializer(), it) }.getOrNull() }
}
