// Stand-in for AndroidAutoSize (served only from a repository this machine can't reach): the
// members the app calls. Once InitProvider hands it the application, every activity created gets
// its text scale: the app's private font scale when the system's is excluded; an activity that
// implements CancelAdapt keeps the system's.
package me.jessyan.autosize

import android.app.Activity
import android.app.Application
import android.os.Bundle

class AutoSizeConfig private constructor() {
    var isExcludeFontScale = false
        private set
    var privateFontScale = 0f
        private set

    fun setExcludeFontScale(exclude: Boolean): AutoSizeConfig = apply { isExcludeFontScale = exclude }

    fun setPrivateFontScale(scale: Float): AutoSizeConfig = apply { privateFontScale = scale }

    fun init(application: Application): AutoSizeConfig = apply {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = adapt(activity)
            override fun onActivityStarted(activity: Activity) = adapt(activity)
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    @Suppress("DEPRECATION")
    private fun adapt(activity: Activity) {
        if (activity is me.jessyan.autosize.internal.CancelAdapt) return
        val metrics = activity.resources.displayMetrics
        val fontScale = if (isExcludeFontScale && privateFontScale > 0) privateFontScale
        else activity.resources.configuration.fontScale
        metrics.scaledDensity = metrics.density * fontScale
    }

    companion object {
        private val instance = AutoSizeConfig()
        @JvmStatic fun getInstance(): AutoSizeConfig = instance
    }
}
