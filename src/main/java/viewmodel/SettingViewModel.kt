package viewmodel

import app.entity.NoticeConfig
import app.main.MainViewModel
import app.state.ListState

/** 通知设置已获取 */
class SettingUpdated

/**
 * 设置：消息通知开关的读取与修改，企业列表与退出登录沿用 MainViewModel。
 */
class SettingViewModel : MainViewModel() {
    fun observeNotice() = uiState

    fun loadNotice() {
        launchRequest(
            showLoading = false,
            request = { appApi.getNoticeConfig() },
            successCallback = { sendUiState { ListState(SettingUpdated(), it.data) } },
        )
    }

    fun saveNotice(config: NoticeConfig) {
        launchRequest(
            showLoading = false,
            request = { appApi.updateNoticeConfig(config) },
            // The list comes back through SettingUpdated, so the per-type rows follow the switch.
            successCallback = { loadNotice() },
        )
    }
}
