/*
 * Result types that a view model publishes and pages match with is-checks, as NewsAnnouncementAct
 * does.
 */
package app.state

/**
 * 页面状态：加载中、错误、单个结果、列表结果、提示文字、空闲。
 * source 标明结果来自哪个请求，页面据此区分。
 */
abstract class UiState

data class LoadingState(val isLoading: Boolean) : UiState()

data class ErrorState(val message: String?) : UiState()

data class LoadedState(val source: Any?, val data: Any?) : UiState()

/**
 * Pages compare total with their item count to decide whether another page remains.
 */
data class ListState(val source: Any?, val data: List<*>?, val total: Long = 0) : UiState()

data class TextMessageState(val message: String?) : UiState()

class IdleState : UiState()
