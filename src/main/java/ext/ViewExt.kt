/*
 * StateLayout helpers for error and empty states, plus toasts and a typeface span. showError wires
 * its own retry buttons instead of using onRefresh, so one tap runs exactly one retry.
 */
package ext

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.core.ToastUtils
import com.drake.statelayout.StateConfig
import com.drake.statelayout.StateLayout

fun toast(message: CharSequence?) = ToastUtils.show(message)

fun String.toast() = ToastUtils.show(this)

/** 错误状态：显示提示，点重试显示加载中并执行一次 retry（不注册为 onRefresh，页面自己的 showLoading 不会再次请求） */
fun StateLayout.showError(message: String?, hint: String = "", retry: () -> Unit) {
    // Null or blank parts are dropped before joining: message 超时 with an empty hint gives 超时, both
    // set gives two lines, and both blank gives an empty string. Only children visible after the
    // switch are then searched for retry ids. refresh = false keeps showLoading from running any
    // onRefresh block before retry is called.
    showError(listOf(message, hint).filter { !it.isNullOrBlank() }.joinToString("\n"))
    (0 until childCount).map { getChildAt(it) }.filter { it.visibility == android.view.View.VISIBLE }.forEach { view ->
        StateConfig.retryIds.forEach { id -> view.findViewById<android.view.View>(id)?.setOnClickListener { showLoading(refresh = false); retry() } }
    }
}

/** 空状态：显示提示与图标 */
fun StateLayout.showEmpty(message: String, @DrawableRes icon: Int) {
    // The member showEmpty runs first, so the icon is looked up in the children that are visible
    // after the switch.
    showEmpty(message)
    (0 until childCount).map { getChildAt(it) }.filter { it.visibility == android.view.View.VISIBLE }
        .forEach { view -> view.findViewById<ImageView>(android.R.id.icon)?.setImageResource(icon) }
}

/** 指定字体的文字样式 */
class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    /**
     * Setting the typeface for both measuring and drawing keeps measured widths matching the drawn
     * glyphs.
     */
    override fun updateDrawState(paint: TextPaint) = apply(paint)
    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: Paint) {
        paint.typeface = typeface
    }
}

/** 空状态：只显示提示 */
fun StateLayout.showEmptyState(message: String) = showEmpty(message)

/** 收起空状态，显示内容 */
fun StateLayout.hideEmptyState() = showContent()

/** 回到加载中 */
fun StateLayout.resetState() = showLoading()
