/*
 * Shows a centered loading popup with a transparent background and an optional message. It cannot
 * be dismissed by touching outside. Calling showPopupWindow toggles it between shown and
 * dismissed.
 */
package cn.dordano.base.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

import cn.dordano.base.R

import ui.hide
import ui.show

import razerdp.basepopup.BasePopupWindow

class LoadingPop(context: Context, msg: CharSequence) : BasePopupWindow(context) {
    private var message = msg
    private var messageView: TextView

    init {
        setContentView(R.layout.popup_loading)
        popupGravity = Gravity.CENTER
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setBackgroundColor(Color.TRANSPARENT)

        messageView = findViewById(R.id.mLoadingTextView)

        // A blank message, such as a single space, hides the text view. Otherwise the text is set
        // and the view is shown.
        message.takeIf { !it.isBlank() }?.let {
            messageView.text = message
            messageView.show()
        } ?: run {
            messageView.hide()
        }
    }

    // Shows the popup, or dismisses it when it is already showing; errors are ignored
    override fun showPopupWindow() {
        try {
            // Because of this check, one method both opens and closes the popup. A second call
            // while it is visible dismisses it.
            if (isShowing) {
                dismiss()
            } else {
                super.showPopupWindow()
            }
        } catch (e: Exception) {
        }
    }
}
