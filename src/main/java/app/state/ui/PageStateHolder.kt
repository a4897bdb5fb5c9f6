package app.state.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Keeps the current page state in Compose state, so a change recomposes StateCompose.
 */
class PageStateHolder(state: PageData) {
    var mState by mutableStateOf(state)

    /**
     * Does nothing beyond setting the state.
     */
    fun update(pageData: PageData) {
        mState = pageData
    }

    companion object {
        /**
         * Always returns the same Loading object, so all loading states are one instance.
         */
        fun loading(): PageData = PageData.Loading

        fun empty(extra: Any? = null): PageData = PageData.Empty(extra)

        fun error(throwable: Throwable? = null, extra: Any? = null): PageData = PageData.Error(throwable, extra)

        fun <T> success(data: T): PageData = PageData.Success(data)
    }
}
