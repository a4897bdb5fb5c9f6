/*
 * Searches applications by keyword. Each search first emits a loading state, then emits the
 * grouped result tagged with a SearchResult marker.
 */
package search

import app.main.MainViewModel
import app.state.LoadedState
import app.state.LoadingState

/** 应用搜索结果 */
class SearchResult

/**
 * 应用搜索：按关键字搜索应用，结果按分组返回。
 */
class AppSearchViewModel : MainViewModel() {
    fun search(searchKey: String) {
        // 只发出“加载中”：结果到达后由结果替换，不再发出加载结束
        sendUiState { LoadingState(true) }
        launchRequest(
            showLoading = false,
            request = { appApi.searchApplications(searchKey) },
            successCallback = { sendUiState { LoadedState(SearchResult(), it.data) } },
        )
    }
}
