/*
 * Builds a CommonConfirmPopupWindow from the arguments and shows it straight away, returning it so
 * the caller can dismiss it later.
 */
package cn.dordano.base.popup

import android.content.Context

/**
 * 确认弹窗（CommonConfirmPopupWindow）：cancelable 为 false 时没有取消按钮，也不能点外部关闭。
 */
fun showConfirmPop(
    context: Context,
    title: String = "",
    message: String?,
    cancelable: Boolean = true,
    isCloseOutsideTouch: Boolean = cancelable,
    cancelText: String = "取消",
    confirmText: String = "确定",
    onCancel: (() -> Unit)? = null,
    onConfirm: () -> Unit,
): CommonConfirmPopupWindow {
    val builder = CommonConfirmPopupWindow.Builder(context)
        .setMessageBuilder {
            // A blank title adds nothing, so the message starts on the first line; otherwise the
            // title and message are separated by one newline.
            if (title.isNotBlank()) append(title).append("\n")
            append(message.orEmpty())
        }
        .setConfirmButton(confirmText, onConfirm)
    if (cancelable) builder.setCancelButton(cancelText, onCancel) else builder.hideCancel()
    // build is told not to show, so outside dismissal is applied before showPopupWindow; it
    // defaults to the value of cancelable.
    return builder.build(showNow = false).apply {
        setOutSideDismiss(isCloseOutsideTouch)
        showPopupWindow()
    }
}
