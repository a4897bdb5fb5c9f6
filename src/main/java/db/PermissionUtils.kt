/*
 * Builds display names for permission prompts and shows a popup whose confirm button runs
 * toSettings.
 */
package db

import android.Manifest
import android.app.Activity
import cn.dordano.base.popup.showConfirmPop

/** 权限的提示文字 */
object PermissionUtils {
    /**
     * Both location permissions share one name and both storage permissions share another, so
     * distinct merges them. For example, CAMERA, FINE_LOCATION and COARSE_LOCATION give 相机、定位. An
     * unlisted permission shows the text after its last dot.
     */
    private val names = mapOf(
        Manifest.permission.CAMERA to "相机",
        Manifest.permission.ACCESS_COARSE_LOCATION to "定位",
        Manifest.permission.ACCESS_FINE_LOCATION to "定位",
        Manifest.permission.READ_MEDIA_IMAGES to "存储",
        Manifest.permission.READ_EXTERNAL_STORAGE to "存储",
    )

    /** 权限名称，去重后以顿号连接 */
    fun getPermissionNames(permissions: List<String>): String =
        permissions.map { names[it] ?: it.substringAfterLast('.') }.distinct().joinToString("、")

    /** 提示到系统设置中授予权限 */
    fun showSettingsDialog(activity: Activity, message: String, toSettings: () -> Unit) {
        showConfirmPop(activity, message = message, confirmText = "去设置", onConfirm = toSettings)
    }
}
