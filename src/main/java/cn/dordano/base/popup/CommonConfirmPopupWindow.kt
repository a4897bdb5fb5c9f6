/*
 * Shows a centered confirmation popup with a message, a confirm button and an optional cancel
 * button with a divider. Builder stores text and actions. build() then creates the window, applies
 * the message, sets up or hides cancel, sets confirm, attaches a dismiss listener and optionally
 * shows it. The window setters can also be called directly. Each setter that changes content calls
 * update() afterwards.
 */
package cn.dordano.base.popup

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.Gravity
import android.view.animation.AnimationUtils

import cn.dordano.base.R
import cn.dordano.base.databinding.PopupCommonConfirmBinding

import ui.doClick
import ui.hide
import ui.show

import razerdp.basepopup.BasePopupWindow

class CommonConfirmPopupWindow(context: Context) : BasePopupWindow(context) {
    private val binding: PopupCommonConfirmBinding

    init {
        setContentView(R.layout.popup_common_confirm)
        popupGravity = Gravity.CENTER
        setShowAnimation(AnimationUtils.loadAnimation(context, R.anim.popup_center_in))
        setDismissAnimation(AnimationUtils.loadAnimation(context, R.anim.popup_center_out))
        // Binding must follow setContentView, since contentView exists only after it.
        binding = PopupCommonConfirmBinding.bind(contentView)
    }

    /**
     * Besides hiding the cancel button and its divider, this blocks closing by outside touch and
     * back press. Confirm is then the only way out.
     */
    fun hideCancelButton() {
        binding.tvCancel.hide()
        binding.vLine.hide()
        binding.tvCancel.doClick { }
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setOutSideTouchable(false)
    }

    fun setCancelButton(cancelText: String, cancelAction: (() -> Unit)?) {
        // A blank label, empty or whitespace only, falls back to the default text.
        binding.tvCancel.text = cancelText.ifBlank { "取消" }
        // Each click dismisses first and then runs the action. A null action just dismisses.
        binding.tvCancel.doClick {
            dismiss()
            cancelAction?.invoke()
        }
        // Makes the button and divider visible again after a previous hideCancelButton.
        binding.tvCancel.show()
        binding.vLine.show()
        update()
    }

    fun setConfirmButton(confirmText: String, confirm: () -> Unit) {
        binding.tvConfirm.text = confirmText.ifBlank { "确定" }
        binding.tvConfirm.doClick {
            dismiss()
            confirm.invoke()
        }
        update()
    }

    fun setMessage(spannedString: SpannedString) {
        binding.tvContent.text = spannedString
        update()
    }

    class Builder(val context: Context) {

        private var dismissAction: () -> Unit = {}
        private var spannedMessage: SpannedString = SpannedString("")
        private var cancelAction: (() -> Unit)? = null
        /**
         * Cancel is shown by default with the default label and no action.
         */
        private var showCancel = true
        private var cancelText: String = "取消";
        private var confirmText: String = "确定"
        private var confirmAction: () -> Unit = {}

        /**
         * The lambda fills a fresh SpannableStringBuilder, and the result is copied into an
         * immutable SpannedString. A later call replaces the message.
         */
        fun setMessageBuilder(builderAction: SpannableStringBuilder.() -> Unit): Builder {
            val builder = SpannableStringBuilder()
            builderAction(builder)
            this.spannedMessage = SpannedString(builder)
            return this
        }

        fun setCancelButton(cancelText: String, cancelAction: (() -> Unit)?): Builder {
            // The last call wins. For example, hideCancel() followed by setCancelButton(...) shows
            // the cancel button again.
            showCancel = true
            this.cancelText = cancelText
            this.cancelAction = cancelAction
            return this
        }

        fun hideCancel(): Builder {
            showCancel = false
            return this
        }

        fun setConfirmButton(confirmText: String, confirmAction: () -> Unit): Builder {
            this.confirmText = confirmText
            this.confirmAction = confirmAction
            return this
        }

        /**
         * Each call creates a new window. Calling build twice gives two separate popups.
         */
        fun build(showNow: Boolean = true): CommonConfirmPopupWindow {
            val window = CommonConfirmPopupWindow(context)
            window.setMessage(spannedMessage)
            if (showCancel) {
                window.setCancelButton(cancelText, cancelAction)
            } else {
                window.hideCancelButton()
            }
            window.setConfirmButton(confirmText, confirmAction)
            // Runs dismissAction on every dismissal, including those triggered by the buttons.
            window.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    dismissAction.invoke()
                }
            })
            // With showNow false, the window is configured but left for the caller to show.
            if (showNow) {
                window.showPopupWindow()
            }
            return window
        }
    }
}
