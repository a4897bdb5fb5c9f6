package app.state

/**
 * 页面状态：加载中、错误、单个结果、列表结果、提示文字、空闲。
 * source 标明结果来自哪个请求，页面据此区分。
 */
abstract class MessageUiState

data class MessageUiStateLoading(val isLoading: Boolean) : MessageUiState()

data class MessageUiStateError(val message: String?) : MessageUiState()

data class MessageUiStateLoaded(val source: Any?, val data: Any?) : MessageUiState()

data class MessageUiStateList(val source: Any?, val data: List<*>?, val total: Long = 0) : MessageUiState()

data class TextMessageState(val message: String?) : MessageUiState()

class IdleState : MessageUiState()
