// Stand-in for BRV (com.drake.brv, served only from a repository this machine can't reach): the
// RecyclerView extensions the app calls.
package com.drake.brv.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

fun RecyclerView.linear(orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false): RecyclerView {
    layoutManager = LinearLayoutManager(context, orientation, reverseLayout)
    return this
}

fun RecyclerView.grid(spanCount: Int = 1, orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false): RecyclerView {
    layoutManager = GridLayoutManager(context, spanCount, orientation, reverseLayout)
    return this
}

/** A line between rows: the drawable resource given, or (a small number) a grey line of that height in pixels. */
fun RecyclerView.divider(drawable: Int): RecyclerView {
    addItemDecoration(androidx.recyclerview.widget.DividerItemDecoration(context, RecyclerView.VERTICAL).apply {
        setDrawable(if (drawable ushr 24 != 0) androidx.core.content.ContextCompat.getDrawable(context, drawable)!!
        else android.graphics.drawable.GradientDrawable().also { it.setColor(0xFFEEEEEE.toInt()); it.setSize(0, drawable) })
    })
    return this
}

/** The divider's look: its size in pixels, and whether one follows the last row too. */
class DefaultDecoration : RecyclerView.ItemDecoration() {
    private var size = 1
    var endVisible = false

    fun setDivider(width: Int = 1) {
        size = width
    }

    override fun getItemOffsets(outRect: android.graphics.Rect, view: android.view.View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = position == (parent.adapter?.itemCount ?: 0) - 1
        if (!last || endVisible) outRect.bottom = size
    }
}

fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView {
    addItemDecoration(DefaultDecoration().apply(block))
    return this
}

/** Blank space of the given size between rows. */
fun RecyclerView.dividerSpace(space: Int): RecyclerView {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: android.graphics.Rect, view: android.view.View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) > 0) outRect.top = space
        }
    })
    return this
}

fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.rv = this
    adapter.block(this)
    this.adapter = adapter
    return adapter
}

val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter ?: throw NullPointerException("RecyclerView without BindingAdapter")

var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    set(value) {
        bindingAdapter.models = value
    }

fun RecyclerView.setDifferModels(newModels: List<Any?>?, detectMoves: Boolean = true) {
    bindingAdapter.setDifferModels(newModels, detectMoves)
}
