/*
 * Robolectric tests drive the watermark camera that the in-app web page opens when its file
 * chooser fires. openFromThePage signs in, opens the page, triggers the chooser and returns the
 * camera intent. askedForPermissions dismisses the first-run tip and hands back the permission
 * request, which each test then answers itself by calling onRequestPermissionsResult. The touch
 * helpers inject raw MotionEvents through the decor view, so drags and taps reach whatever view
 * lies at those points. The first test follows a photo all the way back to the page's
 * ValueCallback through chosenByPage.
 */
package com.nornelor.phoenix

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.exifinterface.media.ExifInterface
import app.settings.SettingsStore
import app.web.WebViewLauncher
import com.nornelor.phoenix.camera.act.WatermarkCameraAct
import com.nornelor.phoenix.camera.widget.CustomCameraView
import com.nornelor.phoenix.common.webview.WebKit
import com.nornelor.phoenix.webview.WebViewAct
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
class CameraTest : AppTest() {
    /**
     * The three permissions the camera asks for together, in this order; the first test compares
     * the request with this list, and each test grants or refuses all three as one batch.
     */
    private val cameraPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    /** The web page asks for a watermarked photo; the camera screen that the app opens for it. */
    private fun openFromThePage(): Pair<WebViewAct, Intent> {
        signIn("13800000001")
        WebViewLauncher.openWebView("打卡", "${server.baseUrl}h5/app/attendance")
        val web = Robolectric.buildActivity(WebViewAct::class.java, nextStarted()).setup().get()
        val page = web.requireViewById<WebKit>(R.id.web_view)
        // Set only when the chooser's ValueCallback fires, which happens after the camera result
        // has been delivered back to the web activity.
        var chosen: Array<Uri>? = null
        // Invoking onShowFileChooser directly makes the web activity start the camera for a
        // result, which the next line reads off the shadow.
        page.webChromeClient.onShowFileChooser(page, ValueCallback { chosen = it }, object : WebChromeClient.FileChooserParams() {
            override fun getAcceptTypes() = arrayOf(".sh")
            override fun getMode() = 0
        })
        val request = shadowOf(web).nextStartedActivityForResult
        assertEquals(WatermarkCameraAct::class.java.name, request.intent.component!!.className)
        // The closure captures the local var itself, not its current value, so chosenByPage later
        // sees the Uris written by the callback.
        chosenByPage = { chosen }
        return web to request.intent
    }

    /**
     * Until openFromThePage runs, this reports no selection.
     */
    private var chosenByPage: () -> Array<Uri>? = { null }

    /** The tip first, then the system asks for the permissions. */
    private fun askedForPermissions(camera: Activity): org.robolectric.shadows.ShadowActivity.PermissionsRequest {
        // The tip popup has to be dismissed before the permission request appears; the check after
        // the click shows that dismissing it records that it was seen.
        waitForFrames("the tip") { latestPopup()?.contentView?.texts()?.contains("管理员已设置当前字段必须进行水印拍照") == true }
        latestPopup()!!.contentView.clickText("我知道了")
        assertFalse(SettingsStore.getBoolean("show_water_camera_tips", true))
        waitForFrames("the request") { shadowOf(camera).lastRequestedPermission != null }
        return shadowOf(camera).lastRequestedPermission
    }

    /** A finger on the screen: the touch goes to whatever the window shows at each point. */
    private fun Activity.touch(vararg points: Pair<Float, Float>) {
        // One down time shared by every event makes them a single gesture, and the event times
        // step 20 ms apart.
        val down = android.os.SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Dispatching at the decor view lets the window hit-test each event, so the touch
            // lands on the topmost view at that point rather than on a chosen target.
            window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20L, action, x, y, 0))
        }
    }

    private fun View.centre(): Pair<Float, Float> {
        // Window coordinates are the ones the decor view dispatch uses; a view at (10, 200) sized
        // 100 by 50 gives the centre (60, 225).
        val at = IntArray(2).also { getLocationInWindow(it) }
        return at[0] + width / 2f to at[1] + height / 2f
    }

    @Test
    fun aWatermarkedPhotoGoesBackToThePage() {
        val (web, intent) = openFromThePage()
        // Privacy consent is recorded with the AMap location client before the camera starts; this
        // test later expects a resolved place, while the second test skips these calls and turns
        // location off.
        com.amap.api.location.AMapLocationClient.updatePrivacyShow(app, true, true)
        com.amap.api.location.AMapLocationClient.updatePrivacyAgree(app, true)
        val controller = Robolectric.buildActivity(WatermarkCameraAct::class.java, intent).setup()
        val camera = controller.get()
        val request = askedForPermissions(camera)
        assertEquals(cameraPermissions.toList(), request.requestedPermissions.toList())
        // The permission description popup is expected while the system request is still
        // unanswered.
        waitForFrames("the description") { latestPopup()?.contentView?.texts()?.contains("相机权限") == true }
        shadowOf(app).grantPermissions(*cameraPermissions)
        // IntArray(3) is three zeros, which is PERMISSION_GRANTED for each of the three
        // permissions; the shadow grant just above makes later permission checks agree with this
        // answer.
        camera.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(3))
        // Two digits, a colon and two digits: the watermark clock once it has been filled in.
        waitForFrames("the watermark clock") { camera.requireViewById<android.widget.TextView>(R.id.subtitleText).text.matches(Regex("\\d\\d:\\d\\d")) }
        assertTrue(camera.requireViewById<android.widget.TextView>(R.id.titleText).text.contains("（周"))
        waitForFrames("the place") { camera.requireViewById<android.widget.TextView>(R.id.hintText).text == "浙江省杭州市西湖区文三路研发中心" }
        assertEquals(View.VISIBLE, camera.requireViewById<View>(R.id.bottomBar).visibility)
        val watermark = camera.requireViewById<View>(R.id.rotateLayout)
        val (x, y) = watermark.centre()
        // Drags from the watermark's centre to 100 px right and 300 px down; the repeated last
        // point makes the final event an UP at the drop position.
        camera.touch(x to y, x + 30 to y + 100, x + 100 to y + 300, x + 100 to y + 300)
        waitForFrames("the watermark moved") { watermark.top > 300 }
        val (left, top) = watermark.left to watermark.top
        // Forcing a fresh layout checks that the dragged position survives it instead of being
        // reset by the parent's layout pass.
        watermark.requestLayout()
        waitForFrames("laid out again") { !watermark.isLayoutRequested }
        assertEquals(left to top, watermark.left to watermark.top)
        // A capture dropped from the camera is bound again and shoots.
        androidx.camera.lifecycle.ProcessCameraProvider.getInstance(app).get().unbindAll()
        // A DOWN and an UP at the same point make a tap routed through the window.
        camera.requireViewById<View>(R.id.galleryIcon).centre().let { camera.touch(it, it) }
        waitForFrames("the preview") { camera.requireViewById<View>(R.id.controlsBar).visibility == View.VISIBLE }
        // single throws unless exactly one cached file carries the watermark prefix, so a second
        // capture, or none, fails here.
        val frame = app.cacheDir.listFiles()!!.single { it.name.startsWith("Phoenix_watermark_") }
        val photo = BitmapFactory.decodeFile(frame.path)
        // The sensor lies at 90 degrees: the portrait screen's photo is upright, taller than wide.
        assertEquals(1200, photo.width)
        assertEquals(1600, photo.height)
        // closeIcon acts as the confirm control here, and the test waits until it becomes
        // clickable before pressing it.
        waitForFrames("the confirm button") { camera.requireViewById<View>(R.id.closeIcon).isClickable }
        camera.requireViewById<View>(R.id.closeIcon).performClick()
        val result = shadowOf(camera)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The result carries the photo path in a bundle under bundle_name, and the page later
        // receives the same file as a file Uri.
        assertEquals(frame.absolutePath, result.resultIntent.getBundleExtra("bundle_name")!!.getString("preview_image_path"))
        // The result is fed back by hand because the test built the web activity and the camera
        // separately.
        shadowOf(web).receiveResult(intent, Activity.RESULT_OK, result.resultIntent)
        assertEquals(listOf(Uri.fromFile(File(frame.absolutePath))), chosenByPage()!!.toList())
    }

    @Test
    fun theCameraFlashesSwitchesFocusesAndZooms() {
        val (_, intent) = openFromThePage()
        val camera = Robolectric.buildActivity(WatermarkCameraAct::class.java, intent).setup().get()
        // Location is turned off after the camera is built but before permissions are granted, so
        // the camera shows the location-service hint.
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(false)
        val request = askedForPermissions(camera)
        shadowOf(app).grantPermissions(*cameraPermissions)
        camera.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(3))
        waitForFrames("the location hint") { latestPopup()?.contentView?.texts()?.any { it.contains("定位服务") } == true }
        val view = camera.requireViewById<CustomCameraView>(R.id.cameraView)
        // Reads a private field of CustomCameraView by reflection, so renaming imageCapture or
        // cameraInfo breaks this test at run time, not at compile time.
        fun <T> field(name: String) = CustomCameraView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(view) as T
        val flash = camera.requireViewById<View>(R.id.flashIcon)
        flash.performClick()
        assertEquals(ImageCapture.FLASH_MODE_ON, field<ImageCapture>("imageCapture").flashMode)
        camera.requireViewById<View>(R.id.switchIcon).performClick()
        assertTrue(view.isFrontCamera())
        // On the front lens the flash control is both disabled and deselected, even though flash
        // was switched on just before.
        assertFalse(flash.isEnabled || flash.isSelected)
        val info = field<androidx.camera.core.CameraInfo>("cameraInfo")
        assertEquals(androidx.camera.core.CameraSelector.LENS_FACING_FRONT, info.lensFacing)
        // The listener is built directly on the live zoom state, so its gestures can be called
        // without producing touch events.
        val touch = CustomCameraView.CameraTouchListener(info.zoomState, view)
        // The first double tap raises the zoom above 1 and the second returns it to exactly 1.
        touch.doubleClick(0f, 0f)
        waitForFrames("zoomed in") { info.zoomState.value!!.zoomRatio > 1f }
        touch.doubleClick(0f, 0f)
        waitForFrames("zoomed out") { info.zoomState.value!!.zoomRatio == 1f }
        touch.zoom(2f)
        waitForFrames("pinched") { info.zoomState.value!!.zoomRatio == 2f }
        // No assertion follows: the tap-to-focus call only has to complete without throwing.
        touch.click(100f, 100f)
    }

    @Test
    fun refusedPermissionsPointToTheSettings() {
        val (_, intent) = openFromThePage()
        val camera = Robolectric.buildActivity(WatermarkCameraAct::class.java, intent).setup().get()
        val request = askedForPermissions(camera)
        // -1 is PERMISSION_DENIED for all three permissions, and unlike the other tests no shadow
        // grant is made.
        camera.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1, -1, -1))
        waitForFrames("the settings dialog") { latestPopup()?.contentView?.texts()?.any { it.contains("相机、定位") } == true }
        // With the permissions refused, the bottom bar stays hidden.
        assertEquals(View.GONE, camera.requireViewById<View>(R.id.bottomBar).visibility)
        latestPopup()!!.contentView.clickText("去设置")
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().action)
        // Leaving from here ends the camera with RESULT_CANCELED and finishes it.
        camera.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).resultCode)
        assertTrue(camera.isFinishing)
    }
}
