package viewmodel

import app.main.MainViewModel
import app.state.MessageUiStateLoaded
import app.state.MessageUiStateLoading

/** 所属项目已获取 */
class QueryProjects

/**
 * 组织信息：获取用户所属项目。
 */
class OrganizationViewModel : MainViewModel() {
    fun queryProjects() {
        sendUiState { MessageUiStateLoading(true) }
        launchRequest(
            showLoading = false,
            request = { appApi.getOrganize() },
            successCallback = { sendUiState { MessageUiStateLoaded(QueryProjects(), it.data) } },
        )
    }
}
