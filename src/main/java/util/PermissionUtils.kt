/*
 * Thin XXPermissions wrappers: one checks that all given permissions are granted, the other
 * requests them with no result callback.
 */
package util

import android.app.Activity
import android.content.Context
import com.hjq.permissions.XXPermissions

/** 是否已授予全部权限 */
fun checkPermissions(context: Context, vararg permissions: String): Boolean = XXPermissions.isGranted(context, *permissions)

/** 申请权限；结果在页面恢复时由页面自行读取 */
fun requestPermissions(activity: Activity, vararg permissions: String) {
    XXPermissions.with(activity).permission(*permissions).request(null)
}
