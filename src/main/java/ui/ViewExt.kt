/*
 * Small View helpers for clicks, visibility, selection and dp conversion, using the system display
 * density.
 */
package ui

import android.content.res.Resources
import android.view.View

fun <T : View> T.doClick(action: T.() -> Unit) {
    setOnClickListener { action() }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * Rounds to the nearest pixel: 10 at density 2.75 gives 27.5 + 0.5 = 28. Float.dp does not round.
 */
val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun View.visibleIf(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

val Float.dp: Float get() = this * Resources.getSystem().displayMetrics.density

/** 切换选中状态 */
fun View.toggleSelected() {
    isSelected = !isSelected
}
