package com.nornelor.phoenix

import android.app.Activity
import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command: launches the manifest's launcher activity with the server stand-in
 * running and prints what the screen shows, agreeing to the privacy popup as a person would, then
 * each screen the app opens next. Not part of the test run (its name doesn't end in Test).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private fun show(title: String, lines: List<String>) {
        println("== $title")
        lines.filter { it.isNotBlank() }.forEach { println("   $it") }
    }

    @Test
    fun start() {
        TestServer.server
        installProviders()
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup().get()
        SystemSplashShadow.handOver(activity)
        waitFor("the first popup") { latestPopup()?.isShowing == true }
        show("${activity.javaClass.simpleName}: popup", latestPopup()!!.contentView.texts())
        latestPopup()!!.contentView.clickText("同意并继续")
        repeat(3) {
            var next: Intent? = null
            waitFor("the next screen") {
                next = shadowOf(app).nextStartedActivity
                next != null || (latestPopup()?.isShowing == true && latestPopup()!!.contentView.texts().contains("以后再说"))
            }
            if (next == null) {
                show("${activity.javaClass.simpleName}: popup", latestPopup()!!.contentView.texts())
                latestPopup()!!.contentView.clickText("以后再说")
                return@repeat
            }
            activity = Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<Activity>, next).setup().get()
            show(activity.javaClass.simpleName, activity.window.decorView.texts())
            return
        }
    }
}
