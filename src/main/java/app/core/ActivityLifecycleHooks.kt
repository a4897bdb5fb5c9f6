/*
 * Registers one app-wide activity lifecycle callback that forwards only creation and destruction
 * to the given lambdas.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityLifecycleHooks {
    /**
     * Each call adds a separate callback object to the application, so calling it twice makes both
     * pairs of lambdas run for every activity.
     */
    fun registerActivityCallbacks(
        application: Application,
        onCreated: (Activity, Bundle?) -> Unit,
        onDestroyed: (Activity) -> Unit,
    ) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = onCreated(activity, savedInstanceState)
            override fun onActivityDestroyed(activity: Activity) = onDestroyed(activity)
            // Started, resumed, paused, stopped and save-state events are dropped.
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
