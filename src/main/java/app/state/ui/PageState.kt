/*
 * The states a page can show: loading, success with data, error, or empty.
 */
package app.state.ui

sealed class PageData {
    object Loading : PageData()

    data class Success<T>(val t: T) : PageData()

    data class Error(val throwable: Throwable?, val value: Any?) : PageData()

    data class Empty(val value: Any?) : PageData()
}
