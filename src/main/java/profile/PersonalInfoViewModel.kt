/*
 * Fetches OSS upload credentials and sends a new avatar URL to the server, both with showLoading
 * off.
 */
package profile

import app.entity.AliOssToken
import app.entity.UpdateUserDto
import app.entity.User
import app.main.MainViewModel
import app.settings.SettingsStore
import app.state.LoadedState

/** 头像已更新 */
class UpdateAvatarRequest

/**
 * 个人信息：获取上传凭证、更新头像。
 */
class PersonalInfoViewModel : MainViewModel() {
    /** 获取 OSS 上传凭证；callback 在请求中执行，其抛出的异常作为错误提示 */
    fun getOssToken(callback: (AliOssToken?) -> Unit) {
        launchRequest(
            showLoading = false,
            request = { appApi.getOssToken() },
            successCallback = { callback(it.data) },
        )
    }

    /** 更新头像，成功后保存到本地用户信息 */
    fun updateAvatar(avatarUrl: String) {
        // On success, the stored user gets the new avatar and is saved; a default User is used if
        // none is stored. The save happens before the state is sent, so observers that reread
        // key_user see the new avatar.
        launchRequest(
            showLoading = false,
            request = { appApi.updateHeadImg(UpdateUserDto(avatarUrl)) },
            successCallback = {
                val user = SettingsStore.get("key_user", User::class.java) ?: User()
                SettingsStore.putObject("key_user", user.copy(avatar = avatarUrl))
                sendUiState { LoadedState(UpdateAvatarRequest(), avatarUrl) }
            },
        )
    }
}
