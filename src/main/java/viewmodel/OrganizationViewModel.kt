/*
 * Loads the user's projects by emitting a loading state, then the result tagged QueryProjects.
 */
package viewmodel

import app.main.MainViewModel
import app.state.LoadedState
import app.state.LoadingState

/** 所属项目已获取 */
class QueryProjects

/**
 * 组织信息：获取用户所属项目。
 */
class OrganizationViewModel : MainViewModel() {
    fun queryProjects() {
        sendUiState { LoadingState(true) }
        launchRequest(
            showLoading = false,
            request = { appApi.getOrganize() },
            successCallback = { sendUiState { LoadedState(QueryProjects(), it.data) } },
        )
    }
}
