/*
 * Shows toast messages by passing them to Toaster.
 */
package app.core

import com.hjq.toast.Toaster

/**
 * 提示信息，可在任意线程调用；空内容不提示。
 */
object ToastUtils {
    fun show(message: CharSequence?) {
        Toaster.show(message)
    }
}
