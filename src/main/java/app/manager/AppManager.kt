/*
 * Navigation helpers: backToMain trims the activity stack down to the main page, and
 * clearLoginState delegates to UserStore.
 */
package app.manager

import app.core.ActivityStack
import app.router.ActivityRouter
import app.user.UserStore

/**
 * 应用页面管理：回到首页、清除登录状态。
 */
object AppManager {
    /** 关闭首页之上的页面；首页不在时打开首页 */
    fun backToMain() {
        val pages = ActivityStack.activities.toList()
        // The first tracked activity whose short class name contains "Main" is kept; if none
        // matches, all are finished and "MainAct" is opened.
        val main = pages.firstOrNull { it.componentName.shortClassName.contains("Main") }
        pages.filter { it !== main }.forEach { it.finish() }
        if (main == null) ActivityRouter.goto("MainAct")
    }

    fun clearLoginState() = UserStore.clear()
}
