/*
 * Keeps live activities in creation order and finds the activity behind a wrapped context.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * 已创建且未销毁的 Activity，按创建顺序排列，由 AppInitializer 维护。
 */
object ActivityStack {
    val activities: MutableList<Activity> = mutableListOf()

    fun currentActivity(): Activity? = activities.lastOrNull()

    /** context 所属的页面 */
    fun findActivity(context: Context): Activity? {
        var current: Context? = context
        // Unwraps base contexts until it reaches an Activity or a non-wrapper; starting from an
        // Application this ends in null.
        while (current is ContextWrapper && current !is Activity) current = current.baseContext
        return current as? Activity
    }

    /** 关闭全部页面 */
    fun finishAll() = activities.toList().forEach { it.finish() }
}
