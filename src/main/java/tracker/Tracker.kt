/*
 * Ends the session: clears the stored user, finishes every activity in a snapshot of the stack,
 * then opens the login page.
 */
package tracker

import app.core.ActivityStack
import app.router.ActivityRouter
import app.user.UserStore

/**
 * 登录状态的结束：清除登录信息，关闭所有页面并打开登录页。
 */
object Tracker {
    fun onLogout() {
        UserStore.clear()
        ActivityStack.activities.toList().forEach { it.finish() }
        ActivityRouter.goto("LoginAct")
    }
}
