/*
 * Requests camera or image-storage permission through XXPermissions and runs onGranted only when
 * every requested permission is granted. An interceptor shows a description popup while the system
 * dialog is up, dismisses it when the request finishes and shows a Toast on denial; a partial
 * grant runs nothing.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.os.Build
import app.core.ToastUtils
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.nornelor.phoenix.common.popup.PermissionDescriptionPop
import model.PermissionType

/**
 * 申请相机、存储权限：申请时显示权限用途说明，全部允许后执行 onGranted，拒绝时提示。
 */
object PermissionGate {
    fun requestCamera(activity: Activity, onGranted: () -> Unit) =
        request(activity, PermissionType.CAMERA, arrayOf(Manifest.permission.CAMERA), onGranted)

    /**
     * From Android 13 (TIRAMISU) image access is requested as READ_MEDIA_IMAGES; earlier versions
     * request READ_EXTERNAL_STORAGE.
     */
    fun requestStorage(activity: Activity, onGranted: () -> Unit) = request(
        activity, PermissionType.STORAGE,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
        onGranted,
    )

    private fun request(activity: Activity, type: PermissionType, permissions: Array<String>, onGranted: () -> Unit) {
        // One new popup per request, so the interceptor's show and dismiss refer to the same
        // instance.
        val descriptionPop = PermissionDescriptionPop(activity, type)
        XXPermissions.with(activity).permission(*permissions).interceptor(object : IPermissionInterceptor {
            override fun launchPermissionRequest(activity: Activity, allPermissions: MutableList<String>, callback: OnPermissionCallback?) {
                descriptionPop.showPopupWindow()
                // The popup is shown first, then the default launch runs the system request.
                super.launchPermissionRequest(activity, allPermissions, callback)
            }

            override fun finishPermissionRequest(activity: Activity, allPermissions: MutableList<String>, skipRequest: Boolean, callback: OnPermissionCallback?) {
                descriptionPop.dismiss()
            }

            override fun deniedPermissionRequest(
                activity: Activity, allPermissions: MutableList<String>, deniedPermissions: MutableList<String>,
                doNotAskAgain: Boolean, callback: OnPermissionCallback?,
            ) {
                // Only the Toast runs here; onGranted is not called for this request.
                ToastUtils.show("您已拒绝授予${type.title}")
            }
        }).request { _, allGranted -> if (allGranted) onGranted() }
    }
}
