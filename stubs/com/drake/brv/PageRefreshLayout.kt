// Stand-in for BRV's PageRefreshLayout (com.drake.brv, served only from a repository this machine
// can't reach): SmartRefreshLayout whose content sits in a StateLayout, with the refresh block
// (for the first page and, with the index addData advanced, for each page pulled up) and the
// content, empty and error states the app calls.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {
    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    var index = 1
    private var loaded = false
    val stateLayout: StateLayout by lazy { StateLayout(context) }

    override fun onFinishInflate() {
        val content = (0 until childCount).map { getChildAt(it) }.firstOrNull() as View?
        if (content != null) {
            removeView(content)
            stateLayout.addView(content)
        }
        addView(stateLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        stateLayout.onRefresh { refreshing() }
        super.onFinishInflate()
        setOnRefreshListener { index = 1; refreshBlock?.invoke(this) }
        // As the library does without an onLoadMore block: the refresh block loads the current index.
        setOnLoadMoreListener { refreshBlock?.invoke(this) }
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        return this
    }

    /** Loads the first page again, as a pull would. */
    fun refreshing() {
        index = 1
        refreshBlock?.invoke(this)
    }

    fun refresh() = refreshing()

    /** Shows a page: the first replaces the list, later ones are appended, and index moves on; hasMore decides paging. */
    fun addData(data: List<Any?>?, adapter: BindingAdapter? = null, hasMore: BindingAdapter.() -> Boolean = { true }) {
        val target = adapter ?: findAdapter(this) ?: return
        if (index <= 1) target.models = data else target.models = target.models.orEmpty() + data.orEmpty()
        index += 1
        showContent(target.hasMore())
    }

    /** How the empty state shows its tag. */
    fun onEmpty(block: android.view.View.(tag: Any?) -> Unit): PageRefreshLayout {
        stateLayout.onEmpty(block)
        return this
    }

    private fun findAdapter(view: View): BindingAdapter? = when (view) {
        is androidx.recyclerview.widget.RecyclerView -> view.adapter as? BindingAdapter
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findAdapter(view.getChildAt(it)) }
        else -> null
    }

    fun showContent(hasMore: Boolean = true) {
        loaded = true
        finishRefresh()
        finishLoadMore()
        setNoMoreData(!hasMore)
        stateLayout.showContent()
    }

    fun showEmpty(tag: Any? = null) {
        finishRefresh()
        finishLoadMore()
        stateLayout.showEmpty(tag)
    }

    /** Covers the list with the error page only before any content loaded; else the load ends as failed. */
    fun showError(tag: Any? = null) {
        finishRefresh(false)
        finishLoadMore(false)
        if (!loaded) stateLayout.showError(tag)
    }
}
