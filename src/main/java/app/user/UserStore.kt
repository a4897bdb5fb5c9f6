/*
 * Keeps login state in SettingsStore. save stores the token and the user as JSON and then
 * navigates to the main screen, and clear removes both.
 */
package app.user

import app.entity.LoginResult
import app.router.ActivityRouter
import app.settings.SettingsStore

/**
 * 登录状态：保存令牌与用户信息并进入首页；有令牌即视为已登录。
 */
object UserStore {
    fun save(result: LoginResult) {
        // A null token is stored as empty, which isLoggedIn reads as logged out.
        SettingsStore.put("key_token", result.token.orEmpty())
        result.userInfo?.let { SettingsStore.putObject("key_user", it) }
        toMain()
    }

    fun clear() {
        SettingsStore.remove("key_token", "key_user", "company")
    }

    fun isLoggedIn(): Boolean = SettingsStore.getString("key_token").isNotBlank()

    fun toMain() {
        ActivityRouter.goto("MainAct")
    }
}
