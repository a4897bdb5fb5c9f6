/*
 * Popup with two fixed filter buttons. Each button shows its FilterType label, closes the popup
 * and passes that FilterType to filter.
 */
package com.nornelor.phoenix.popup

import android.content.Context
import android.view.animation.AnimationUtils
import app.binding.PopMessageFilterV1Binding
import com.nornelor.phoenix.R
import ui.doClick
import razerdp.basepopup.BasePopupWindow

class MessageFilterV1Pop(context: Context, filter: (FilterType) -> Unit) : BasePopupWindow(context) {

    /**
     * code is a number carried for the caller and not read in this popup. label is the text put on
     * the matching button.
     */
    enum class FilterType(val code: Int, val label: String) {
        CC_ME(6, "抄送我的"), TO_BE_PROCESS(7, "待处理")
    }

    init {
        setContentView(R.layout.pop_message_filter_v1)
        setShowAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_middle_show))
        setDismissAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_middle_dismiss))
        val binding = PopMessageFilterV1Binding.bind(contentView)

        // The button text comes from the enum, so the text shown and the value reported always
        // stay paired.
        binding.tvToBeProcess.text = FilterType.TO_BE_PROCESS.label
        binding.tvToBeProcess.doClick {
            dismiss()
            filter(FilterType.TO_BE_PROCESS)
        }

        binding.tvCcMe.text = FilterType.CC_ME.label
        binding.tvCcMe.doClick {
            dismiss()
            filter(FilterType.CC_ME)
        }

    }

}
