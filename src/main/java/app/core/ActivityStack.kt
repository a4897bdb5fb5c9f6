package app.core

import android.app.Activity

/**
 * 已创建且未销毁的 Activity，按创建顺序排列，由 AppInitializer 维护。
 */
object ActivityStack {
    val activities: MutableList<Activity> = mutableListOf()

    fun currentActivity(): Activity? = activities.lastOrNull()

    /** 关闭全部页面 */
    fun finishAll() = activities.toList().forEach { it.finish() }
}
