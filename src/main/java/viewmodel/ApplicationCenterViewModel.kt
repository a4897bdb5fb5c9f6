/*
 * Loads all applications by group and stores them in ApplicationCache before emitting them. It
 * emits no loading state of its own.
 */
package viewmodel

import app.main.MainViewModel
import app.state.LoadedState

/** 应用中心分组已获取 */
class AppListSuccess

/**
 * 应用中心：按分组获取全部应用。
 */
class ApplicationCenterViewModel : MainViewModel() {
    fun loadApps() {
        launchRequest(
            showLoading = false,
            request = { appApi.listApplications() },
            successCallback = {
                cache.ApplicationCache.put(it.data)
                sendUiState { LoadedState(AppListSuccess(), it.data) }
            },
        )
    }
}
