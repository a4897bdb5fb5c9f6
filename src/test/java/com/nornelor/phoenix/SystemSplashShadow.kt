package com.nornelor.phoenix

import android.app.Activity
import android.content.Context
import android.window.SplashScreen
import android.window.SplashScreenView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity

/**
 * The system's splash screen for an activity. Robolectric's own drops the exit listener, so the
 * hand-over that ends a launch on a device never reaches the app; this one keeps it for handOver.
 */
@Implements(Activity::class)
class SystemSplashShadow : ShadowActivity() {
    private val splash = KeptSplashScreen()

    @Implementation(minSdk = 31)
    override fun getSplashScreen(): Any = splash

    class KeptSplashScreen : SplashScreen {
        var listener: SplashScreen.OnExitAnimationListener? = null
        private var theme = 0
        override fun setOnExitAnimationListener(listener: SplashScreen.OnExitAnimationListener) {
            this.listener = listener
        }
        override fun clearOnExitAnimationListener() {
            listener = null
        }
        override fun setSplashScreenTheme(themeId: Int) {
            theme = themeId
        }
    }

    companion object {
        /** Hands the splash screen over to the activity, as the system does when it is drawn. */
        fun handOver(activity: Activity) {
            val kept = activity.splashScreen as KeptSplashScreen
            waitFor("splash exit listener") { kept.listener != null }
            val builder = Class.forName("android.window.SplashScreenView\$Builder").getConstructor(Context::class.java).newInstance(activity)
            kept.listener!!.onSplashScreenExit(builder.javaClass.getMethod("build").invoke(builder) as SplashScreenView)
        }
    }
}
