/*
 * Exercises the pages reached from the mine tab, using the shared test server and SettingsStore.
 * `fromMineTab` signs in, builds MainAct from the intent `signIn` returns, opens the tab and taps
 * one view, then builds whichever activity that tap started. The avatar tests grant the permission
 * and feed the result back to the activity, supply a photo from the gallery or the camera, and
 * then check three places. These are the server's stored objects, its avatar URL per account and
 * the "key_user" entry in SettingsStore.
 */
package com.nornelor.phoenix

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import app.entity.User
import app.settings.SettingsStore
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.nornelor.phoenix.main.MainAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineTest : AppTest() {
    /** Signs in, then opens the page that the mine tab's view opens. */
    private fun fromMineTab(phone: String, id: Int): Activity {
        // The intent from `signIn` is the one MainAct is built from, so the session is in place
        // before the main screen starts.
        val main = Robolectric.buildActivity(MainAct::class.java, signIn(phone)).setup().get()
        main.requireViewById<View>(R.id.tv_mine).performClick()
        // The tab's views are tapped only once shown, because the tab click switches content after
        // it returns.
        waitFor("the mine tab") { main.findViewById<View>(id)?.isShown == true }
        main.requireViewById<View>(id).performClick()
        val next = nextStarted()
        // The class is resolved by name from the started intent, so one helper serves every row;
        // the cast is unchecked.
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
    }

    /** The person picks a photo in the gallery that the app opened. */
    private fun pickPhoto(act: Activity) {
        // Granting in the shadow application alone is not enough: the activity only reacts once
        // `onRequestPermissionsResult` runs. The 0 passed there is
        // `PackageManager.PERMISSION_GRANTED`.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val request = shadowOf(act).lastRequestedPermission
        act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        // Each poll consumes one started intent, and waiting ends at the picture selector's
        // activity.
        waitFor("the gallery") { nextStarted().component?.className.orEmpty().endsWith("PictureSelectorSupporterActivity") }
        val file = java.io.File(app.cacheDir, "photo.jpg")
        // An 8×8 JPEG is written to the cache so the upload sends real image bytes.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val photo = LocalMedia().apply { realPath = file.path; path = file.path }
        // The library's result listener is called directly with the file, in place of running the
        // selector activity.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(photo))
    }

    @Test
    fun personalInfoShowsTheUserAndUploadsANewAvatar() {
        val act = fromMineTab("13800000001", R.id.cl_user_info)
        waitForFrames("the user") { act.composeTexts().containsAll(listOf("个人信息", "李明", "男", "1990-05-12", "13800000001")) }
        // The placeholder "--" must appear alongside the filled fields.
        assertTrue(act.composeTexts().contains("--"))
        act.composeClick("\u5934\u50cf")
        waitFor("the avatar sheet") { latestPopup()?.contentView?.texts()?.contains("从相册选择") == true }
        latestPopup()!!.contentView.clickText("从相册选择")
        pickPhoto(act)
        // After the upload, the avatar URL must start with the server base plus "phoenix-avatar/".
        // `single()` also requires exactly one stored object, and that object must not be empty.
        waitForFrames("the new avatar") { server.accounts.avatars["13800000001"] != null }
        val url = server.accounts.avatars["13800000001"]!!
        assertTrue(url.startsWith(server.baseUrl + "phoenix-avatar/"))
        assertTrue(server.content.objects.values.single().isNotEmpty())
        // The user saved under "key_user" must end up with the same URL the server recorded.
        waitForFrames("the saved user") { SettingsStore.get("key_user", User::class.java)?.avatar == url }
    }

    @Test
    fun aPhotoTakenWithTheCameraBecomesTheAvatar() {
        val act = fromMineTab("13800000001", R.id.cl_user_info)
        waitForFrames("the user") { act.composeTexts().contains("李明") }
        // The camera app is installed before the sheet is opened, so the capture intent has an
        // activity to resolve to.
        installSystemCamera()
        act.composeClick("\u5934\u50cf")
        waitFor("the avatar sheet") { latestPopup()?.contentView?.texts()?.contains("拍照") == true }
        latestPopup()!!.contentView.clickText("拍照")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val request = shadowOf(act).lastRequestedPermission
        act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        answerCapture(act)
        waitForFrames("the new avatar") { server.accounts.avatars["13800000001"] != null }
        val photo = android.graphics.BitmapFactory.decodeByteArray(server.content.objects.values.single(), 0, server.content.objects.values.single().size)
        // Whatever photo `answerCapture` returns, the bytes the app uploads must decode to a
        // square image.
        assertEquals(photo.width, photo.height)
        waitForFrames("the saved user") { SettingsStore.get("key_user", User::class.java)?.avatar == server.accounts.avatars["13800000001"] }
    }

    @Test
    fun aFailedUploadLeavesTheAvatar() {
        val act = fromMineTab("13800000001", R.id.cl_user_info)
        waitForFrames("the user") { act.composeTexts().contains("李明") }
        // Failing the token endpoint stops the upload before any object is stored. The result is a
        // toast, no server avatar, and a saved user that keeps "avatar-1.png".
        server.failing += "app/ossToken/get"
        act.composeClick("\u5934\u50cf")
        waitFor("the avatar sheet") { latestPopup()?.contentView?.texts()?.contains("从相册选择") == true }
        latestPopup()!!.contentView.clickText("从相册选择")
        pickPhoto(act)
        waitForFrames("the error") { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(server.content.objects.isEmpty())
        assertEquals(null, server.accounts.avatars["13800000001"])
        assertTrue(SettingsStore.get("key_user", User::class.java)!!.avatar!!.endsWith("avatar-1.png"))
    }

    @Test
    fun organizationInfoShowsLeaderOfficeAndProjects() {
        val info = fromMineTab("13800000001", R.id.cl_user_info)
        waitForFrames("the user") { info.composeTexts().contains("更多组织信息") }
        info.composeClick("更多组织信息")
        // The organization page is built from the intent that the "more" row started.
        val more = Robolectric.buildActivity(com.nornelor.phoenix.mine.MoreOrganizationInfoAct::class.java, nextStarted()).setup().get()
        waitFor("the projects") { more.window.decorView.texts().containsAll(listOf("王强", "研发中心", "智慧园区一期", "在建")) }
    }

    @Test
    fun noProjectsShowsItsHint() {
        // This account gets the company chooser intent from `signIn`. Entering a company starts a
        // page that is only consumed, and the organization page is then built with no intent.
        val chooser = signIn("13800000002")
        val picked = Robolectric.buildActivity(com.nornelor.phoenix.login.ChooseCompanyAct::class.java, chooser).setup().get()
        picked.requireViewById<View>(R.id.tv_enter).performClick()
        nextStarted()
        val more = Robolectric.buildActivity(com.nornelor.phoenix.mine.MoreOrganizationInfoAct::class.java).setup().get()
        waitFor("the hint") { more.window.decorView.texts().containsAll(listOf("赵敏", "暂无相关项目")) }
    }

    @Test
    fun privacyManagerOpensPermissionsAndDocuments() {
        val act = fromMineTab("13800000001", R.id.tv_privacy_manager)
        waitForFrames("the rows") {
            act.composeTexts().containsAll(listOf("隐私权限设置", "系统权限管理", "用户协议", "隐私政策", "第三方信息共享清单", "个人信息收集清单", "权限清单"))
        }
        act.composeClick("系统权限管理")
        // The system-permissions row starts PermissionAct. The privacy-policy web page gets
        // `show_privacy_recycling` true, and the permission list gets false.
        assertEquals("com.nornelor.phoenix.setting.PermissionAct", nextStarted().component!!.className)
        act.composeClick("隐私政策")
        val policy = nextStarted().getBundleExtra("bundle_name")!!
        assertEquals("隐私政策", policy.getString("web_title"))
        assertTrue(policy.getBoolean("show_privacy_recycling"))
        act.composeClick("权限清单")
        assertFalse(nextStarted().getBundleExtra("bundle_name")!!.getBoolean("show_privacy_recycling"))
    }

    @Test
    fun permissionsShowTheirStateAgainOnResume() {
        signIn("13800000001")
        // The controller is kept so the test can drive pause and resume later.
        val controller = Robolectric.buildActivity(com.nornelor.phoenix.setting.PermissionAct::class.java).setup()
        val act = controller.get()
        // Three cards start in the not-granted state before any permission is given.
        waitForFrames("the cards") { act.composeTexts().count { it == "去设置" } == 3 }
        act.composeClick("相机权限")
        // Tapping the camera card requests CAMERA alone.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(act).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The grant shows only after pause and resume, when exactly one card must read as allowed.
        controller.pause().resume()
        waitForFrames("the camera allowed") { act.composeTexts().count { it == "已允许访问" } == 1 }
    }
}
