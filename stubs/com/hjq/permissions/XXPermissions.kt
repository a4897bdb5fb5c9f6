// Stand-in for XXPermissions (com.hjq.permissions, served only from a repository this machine
// can't reach): asks the system for runtime permissions through the activity's result registry and
// reports the outcome through the interceptor and the callback, as the app calls it.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

class XXPermissions private constructor(private val activity: Activity) {
    private val permissions = mutableListOf<String>()
    private var interceptor: IPermissionInterceptor = object : IPermissionInterceptor {}

    fun permission(vararg names: String) = apply { permissions += names }

    fun interceptor(interceptor: IPermissionInterceptor) = apply { this.interceptor = interceptor }

    fun request(callback: OnPermissionCallback?) {
        val all = permissions.toMutableList()
        if (isGranted(activity, all)) {
            interceptor.grantedPermissionRequest(activity, all, all, true, callback)
            interceptor.finishPermissionRequest(activity, all, true, callback)
            return
        }
        pending[activity] = { granted, denied ->
            if (granted.isNotEmpty()) interceptor.grantedPermissionRequest(activity, all, granted, denied.isEmpty(), callback)
            if (denied.isNotEmpty()) {
                val never = denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                interceptor.deniedPermissionRequest(activity, all, denied, never, callback)
            }
            interceptor.finishPermissionRequest(activity, all, false, callback)
        }
        interceptor.launchPermissionRequest(activity, all, callback)
    }

    companion object {
        private val keys = AtomicInteger()
        private val pending = mutableMapOf<Activity, (MutableList<String>, MutableList<String>) -> Unit>()

        @JvmStatic fun with(activity: Activity) = XXPermissions(activity)

        @JvmStatic fun isGranted(context: Context, permissions: List<String>) =
            permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

        @JvmStatic fun isGranted(context: Context, vararg permissions: String) = isGranted(context, permissions.toList())

        /** Opens the app's page in the system settings, where the user grants what was refused. */
        @JvmStatic fun startPermissionActivity(activity: Activity, permissions: List<String>) {
            // The permissions are ignored and the app details page always opens; XXPermissions
            // picks a settings page suited to the permissions asked.
            activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName)))
        }

        /** Asks the system (the default of IPermissionInterceptor.launchPermissionRequest). */
        internal fun launch(activity: Activity, permissions: List<String>) {
            val done = pending.remove(activity) ?: return
            // A plain Activity fails this cast, while XXPermissions takes any Activity.
            val registry = (activity as ComponentActivity).activityResultRegistry
            var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
            launcher = registry.register("xxpermissions#" + keys.incrementAndGet(), ActivityResultContracts.RequestMultiplePermissions()) { result ->
                launcher?.unregister()
                val granted = permissions.filter { result[it] == true || isGranted(activity, it) }.toMutableList()
                done(granted, (permissions - granted.toSet()).toMutableList())
            }
            // Special permissions such as overlay also go to the runtime dialog, which does not
            // grant them; XXPermissions sends them to their own settings pages.
            launcher.launch(permissions.toTypedArray())
        }
    }
}
