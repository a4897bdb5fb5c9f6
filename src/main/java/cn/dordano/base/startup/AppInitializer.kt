/*
 * Runs at app startup to store the Application in AppContextHolder and to register callbacks that
 * add each created activity to ActivityStack.activities and remove it when destroyed.
 */
package cn.dordano.base.startup

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import app.core.ActivityLifecycleHooks
import app.core.ActivityStack
import app.core.AppContextHolder

/**
 * 基础模块内部初始化：保存全局 Application，并在 Activity 创建/销毁时维护 Activity 列表。
 */
class AppInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // 保存全局 Application
        AppContextHolder.application = context as Application
        // Reads the application back from the holder, so the assignment above must come first.
        ActivityLifecycleHooks.registerActivityCallbacks(
            application = AppContextHolder.application,
            onCreated = { activity, _ ->
                ActivityStack.activities.add(activity)
            },
            onDestroyed = { activity ->
                ActivityStack.activities.remove(activity)
            },
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
