/*
 * Deletes and measures the app's cache locations: internal cache, external cache (only when
 * storage is mounted) and the private "webview" directory, plus QbSdk's web view cache.
 * clearDirectory empties a directory but keeps it, using deleteRecursively, which removes children
 * before their parent. getCacheSize sums the same three directories through getDirSize and renders
 * the byte total with formatSize.
 */
package app.cache

import android.content.Context
import android.os.Environment
import androidx.lifecycle.LifecycleCoroutineScope
import com.tencent.smtt.sdk.QbSdk
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.text.DecimalFormat
import kotlinx.coroutines.launch

object CacheCleaner {

    fun clearExternalCache(context: Context) {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            clearDirectory(context.externalCacheDir)
        }
    }

    fun clearInternalCache(context: Context) {
        clearDirectory(context.cacheDir)
    }

    fun clearAllCaches(context: Context, lifecycleScope: LifecycleCoroutineScope) {
        clearExternalCache(context)
        clearInternalCache(context)
        clearDirectory(context.getDir("webview", 0))
        // The QbSdk clear runs as a launched coroutine on Main, so it can finish after
        // clearAllCaches returns.
        lifecycleScope.launch(Dispatchers.Main) {
            QbSdk.clearAllWebViewCache(context, true)
        }
    }

    fun clearDirectory(dir: File?) {
        // A null directory, such as an unavailable external cache dir, does nothing.
        dir ?: return
        if (dir.exists() && dir.isDirectory) {
            val files = dir.listFiles()
            if (!files.isNullOrEmpty()) {
                files.forEach { deleteRecursively(it) }
            }
        }
    }

    fun deleteRecursively(file: File) {
        if (file.isFile) {
            file.delete()
        } else if (file.isDirectory) {
            val files = file.listFiles()
            if (!files.isNullOrEmpty()) {
                files.forEach { deleteRecursively(it) }
            }
            // Deleted only after its children, because File.delete fails on a non-empty directory.
            file.delete()
        }
    }

    // Returns an empty string when isLimit is set and the total is below 50 KB.
    fun getCacheSize(context: Context, isLimit: Boolean): String {
        val dirs = arrayOf(
            context.cacheDir.absolutePath,
            context.externalCacheDir?.absolutePath ?: "",
            context.getDir("webview", 0).absolutePath
        )
        var total: Long = 0
        dirs.forEach { total += getDirSize(File(it)) }
        // total is in bytes and the division truncates: 51,199 bytes gives 49, so "" is returned.
        return if (isLimit && total / 1024 < 50) "" else formatSize(total)
    }

    fun getDirSize(dir: File?): Long {
        dir ?: return 0
        if (!dir.isDirectory) return 0
        var size: Long = 0
        dir.listFiles()?.forEach {
            size += if (it.isFile) {
                it.length()
            } else if (it.isDirectory) {
                // Counts the directory entry's own length plus everything beneath it.
                it.length() + getDirSize(it)
            } else {
                0
            }
        }
        return size
    }

    fun formatSize(size: Long): String {
        if (size <= 0) return "0 KB"
        val df = DecimalFormat("##.##")
        // Example: 1,572,864 bytes gives 1536 KB, at least 1024, so the result is "1.5 MB".
        val kb = size / 1024f
        return if (kb >= 1024f) {
            df.format(kb / 1024f) + " MB"
        } else {
            df.format(kb) + " KB"
        }
    }
}
