// Stand-in for XXPermissions (see XXPermissions.kt): the steps of a permission request, each with
// its default behaviour, for the app to wrap.
package com.hjq.permissions

import android.app.Activity

interface IPermissionInterceptor {
    fun launchPermissionRequest(activity: Activity, allPermissions: MutableList<String>, callback: OnPermissionCallback?) {
        XXPermissions.launch(activity, allPermissions)
    }

    fun grantedPermissionRequest(
        activity: Activity, allPermissions: MutableList<String>, grantedPermissions: MutableList<String>,
        allGranted: Boolean, callback: OnPermissionCallback?,
    ) {
        callback?.onGranted(grantedPermissions, allGranted)
    }

    fun deniedPermissionRequest(
        activity: Activity, allPermissions: MutableList<String>, deniedPermissions: MutableList<String>,
        doNotAskAgain: Boolean, callback: OnPermissionCallback?,
    ) {
        callback?.onDenied(deniedPermissions, doNotAskAgain)
    }

    fun finishPermissionRequest(activity: Activity, allPermissions: MutableList<String>, skipRequest: Boolean, callback: OnPermissionCallback?) {}
}
