// Stand-in for StateLayout (com.drake.statelayout, served only from a repository this machine
// can't reach): shows its content, or the loading, empty or error layout from StateConfig in its
// place; a tag that is text is shown in the state's first TextView (or as onEmpty binds it); the
// retry views run onRefresh.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    enum class Status { LOADING, EMPTY, ERROR, CONTENT }

    var status = Status.CONTENT
        private set
    private val stateViews = mutableMapOf<Status, View>()
    private var refreshBlock: (StateLayout.(tag: Any?) -> Unit)? = null
    private var emptyBlock: (View.(tag: Any?) -> Unit)? = null

    fun onEmpty(block: View.(tag: Any?) -> Unit): StateLayout {
        emptyBlock = block
        return this
    }

    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout {
        refreshBlock = block
        return this
    }

    fun showLoading(tag: Any? = null, silent: Boolean = false, refresh: Boolean = true) {
        // The silent argument is ignored, so the loading layout always shows; StateLayout with
        // silent true only runs onRefresh.
        show(Status.LOADING, tag)
        if (refresh) refreshBlock?.invoke(this, tag)
    }

    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)
    fun showError(tag: Any? = null) = show(Status.ERROR, tag)
    fun showContent(tag: Any? = null) = show(Status.CONTENT, tag)

    private fun stateView(status: Status): View = stateViews.getOrPut(status) {
        val layout = when (status) {
            Status.LOADING -> StateConfig.loadingLayout
            Status.EMPTY -> StateConfig.emptyLayout
            else -> StateConfig.errorLayout
        }
        // With no layout set, the state gets an empty centred TextView, whereas StateLayout throws
        // Resources.NotFoundException.
        val view = if (layout != View.NO_ID) LayoutInflater.from(context).inflate(layout, this, false)
        else TextView(context).apply { gravity = Gravity.CENTER }
        StateConfig.retryIds.forEach { id -> view.findViewById<View>(id)?.setOnClickListener { showLoading() } }
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        view
    }

    private fun firstText(view: View): TextView? = when (view) {
        is TextView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstText(view.getChildAt(it)) }
        else -> null
    }

    private fun show(status: Status, tag: Any?) {
        this.status = status
        val shown = if (status == Status.CONTENT) null else stateView(status)
        // StateLayout itself writes no tag into the view; it passes tags to its callbacks only.
        if (tag is CharSequence && shown != null) firstText(shown)?.text = tag
        if (status == Status.EMPTY && shown != null) emptyBlock?.invoke(shown, tag)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isState = child in stateViews.values
            child.visibility = when {
                status == Status.CONTENT -> if (isState) View.GONE else View.VISIBLE
                else -> if (child === shown) View.VISIBLE else View.GONE
            }
        }
    }
}
