/*
 * Hosts a camera view that hands a captured image path back to the calling screen, after asking
 * for camera and location permissions. Once the view has been posted, initImmersionBar wires the
 * cancel and confirm handlers, then either shows a one-time notice or goes straight to
 * requestPermissions. requestPermissions runs an XXPermissions request whose interceptor shows a
 * description popup while the system dialog is up and reports denials. Only when every permission
 * is granted does startCameraPreview start the camera and show the container; onDestroy releases
 * the view.
 */
package com.nornelor.phoenix.camera.act

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.main.BaseActivity
import cn.dordano.base.popup.showConfirmPop
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import binding.CameraBinding as ActCameraBinding
import com.nornelor.phoenix.common.popup.PermissionDescriptionPop
import db.PermissionUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.PermissionType
import app.settings.SettingsStore
import app.core.ToastUtils
import ui.doClick
import ui.hide
import ui.show

class WatermarkCameraAct : BaseActivity() {
    /**
     * The first read inflates the layout and sets it as the content view, so the first use of
     * binding is what puts the layout on screen. No locking is done, so it must only be read from
     * one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActCameraBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).run {
            statusBarColor(android.R.color.black)
            statusBarDarkFont(false)
            navigationBarColor(android.R.color.black)
            init()
        }
        // Queued on the view's message queue, so the view setup and the permission flow run after
        // the current call returns rather than inside it.
        binding.cameraView.post {
            binding.cameraView.initialize()
            binding.cameraView.setOnCancelClickListener(::backPressed)
            // The path is nested in a Bundle stored under "bundle_name", so a caller has to read
            // both keys to get it.
            binding.cameraView.setOnConfirmClickListener { path ->
                setResult(
                    Activity.RESULT_OK,
                    Intent().also {
                        it.putExtra("bundle_name", Bundle().apply {
                            putString("preview_image_path", path)
                        })
                    }
                )
                finish()
            }
            // Lets the user run the permission request again, for example after a denial has
            // hidden the container.
            binding.button.doClick {
                requestPermissions()
            }

            // Defaults to true, so the notice appears on first launch. It cannot be cancelled, and
            // its confirm stores false, so later launches skip straight to the request.
            if (SettingsStore.get("show_water_camera_tips", true)) {
                showConfirmPop(
                    this@WatermarkCameraAct, message = "管理员已设置当前字段必须进行水印拍照",
                    cancelable = false, confirmText = "我知道了"
                ) {
                    SettingsStore.put("show_water_camera_tips", false)
                    requestPermissions()
                }
            } else {
                requestPermissions()
            }
        }
    }

    private fun requestPermissions() {
        // Tracks whether a permission request is still in progress, so the description popup is only shown while it is
        var isAllow = false
        val descriptionPop = PermissionDescriptionPop(
            this@WatermarkCameraAct,
            PermissionType.CAMERA,
            PermissionType.LOCATION
        )
        XXPermissions.with(this@WatermarkCameraAct)
            .permission(
                "android.permission.CAMERA",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
            .interceptor(object : IPermissionInterceptor {
                override fun launchPermissionRequest(
                    activity: Activity,
                    allPermissions: MutableList<String>,
                    callback: OnPermissionCallback?
                ) {
                    // Set before the system dialog opens; the coroutine checks it 200 ms later, so
                    // if finishPermissionRequest has already cleared it, the description popup is
                    // never shown.
                    isAllow = true
                    super.launchPermissionRequest(activity, allPermissions, callback)
                    lifecycleScope.launch {
                        delay(200)
                        if (isAllow) {
                            descriptionPop.showPopupWindow()
                        }
                    }
                }

                override fun grantedPermissionRequest(
                    activity: Activity,
                    allPermissions: MutableList<String>,
                    grantedPermissions: MutableList<String>,
                    allGranted: Boolean,
                    callback: OnPermissionCallback?
                ) {
                    super.grantedPermissionRequest(activity, allPermissions, grantedPermissions, allGranted, callback)
                }

                override fun finishPermissionRequest(
                    activity: Activity,
                    allPermissions: MutableList<String>,
                    skipRequest: Boolean,
                    callback: OnPermissionCallback?
                ) {
                    super.finishPermissionRequest(activity, allPermissions, skipRequest, callback)
                    // Clearing the flag stops a pending show. The dismiss is also delayed 200 ms,
                    // so a popup shown at the same moment is still closed afterwards.
                    isAllow = false
                    lifecycleScope.launch {
                        delay(200)
                        descriptionPop.dismiss()
                    }
                }

                override fun deniedPermissionRequest(
                    activity: Activity,
                    allPermissions: MutableList<String>,
                    deniedPermissions: MutableList<String>,
                    doNotAskAgain: Boolean,
                    callback: OnPermissionCallback?
                ) {
                    super.deniedPermissionRequest(activity, allPermissions, deniedPermissions, doNotAskAgain, callback)
                    // When the user chose not to be asked again, the dialog's confirm opens the
                    // system settings page for the denied permissions; otherwise only a toast
                    // lists them.
                    if (doNotAskAgain) {
                        PermissionUtils.showSettingsDialog(this@WatermarkCameraAct,
                            (
                                    "您已禁止授予示例应用 ${
                                        PermissionUtils.getPermissionNames(
                                            deniedPermissions
                                        )
                                    } 权限，" +
                                            "可能会造成功能不可用，如需使用请到设置授予相应权限"
                                    )) {
                            XXPermissions.startPermissionActivity(this@WatermarkCameraAct, deniedPermissions)
                        }
                    } else {
                        ToastUtils.show(
                            (
                                    "您已禁止授予示例应用 ${
                                        PermissionUtils.getPermissionNames(
                                            deniedPermissions
                                        )
                                    } 权限"
                                    )
                        )
                    }
                    // Runs on every denial, permanent or not, so the camera container stays hidden
                    // until a later request succeeds.
                    binding.llOpenCameraContainer.hide()
                }
            }).request { _, allGranted ->
                if (allGranted) {
                    // With a partial grant nothing starts here; the interceptor has already
                    // reported the denied permissions.
                    startCameraPreview()
                }
            }
    }

    private fun startCameraPreview() {
        binding.cameraView.startCamera()
        // Passes the activity's lifecycle scope, so any coroutine started in it is cancelled when
        // the activity is destroyed.
        binding.cameraView.setWatermark(lifecycleScope)
        binding.llOpenCameraContainer.show()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        // Releases the camera before the superclass teardown runs.
        binding.cameraView.release()
        super.onDestroy()
    }

    override fun backPressed() {
        // Also used as the cancel click handler, so both back and cancel report RESULT_CANCELED,
        // which the caller can tell apart from the confirm path.
        setResult(RESULT_CANCELED)
        super.backPressed()
    }

    companion object
}
