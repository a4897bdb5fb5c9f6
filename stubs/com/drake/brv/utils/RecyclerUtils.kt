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
        // A value with a zero top byte is taken as a height in pixels and drawn as a light grey
        // line (2 gives a 2 px line); BRV always loads the value as a drawable resource.
        setDrawable(if (drawable ushr 24 != 0) androidx.core.content.ContextCompat.getDrawable(context, drawable)!!
        else android.graphics.drawable.GradientDrawable().also { it.setColor(0xFFEEEEEE.toInt()); it.setSize(0, drawable) })
    })
    return this
}

/** The divider's look: its size in pixels, its colour, and which rows get one (by default all but the last, unless endVisible). */
class DefaultDecoration : RecyclerView.ItemDecoration() {
    private var size = 1
    private var color = 0
    private var enabled: (BindingAdapter.BindingViewHolder.() -> Boolean)? = null
    var endVisible = false

    fun setDivider(width: Int = 1) {
        size = width
    }

    fun setColor(color: Int) {
        this.color = color
    }

    /** Which rows get the divider, decided per row. */
    fun onEnabled(block: BindingAdapter.BindingViewHolder.() -> Boolean) {
        enabled = block
    }

    private fun shown(view: android.view.View, parent: RecyclerView): Boolean {
        val holder = parent.getChildViewHolder(view) as? BindingAdapter.BindingViewHolder
        enabled?.let { block -> return holder != null && holder.block() }
        val last = parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1
        return !last || endVisible
    }

    override fun getItemOffsets(outRect: android.graphics.Rect, view: android.view.View, parent: RecyclerView, state: RecyclerView.State) {
        // Only a bottom gap is set, whatever the layout manager, so grids get no column dividers;
        // BRV's DefaultDecoration also spaces grid columns.
        if (shown(view, parent)) outRect.bottom = size
    }

    override fun onDraw(canvas: android.graphics.Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (color == 0) return
        val paint = android.graphics.Paint().also { it.color = color }
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (shown(child, parent)) canvas.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + size).toFloat(), paint)
        }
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
