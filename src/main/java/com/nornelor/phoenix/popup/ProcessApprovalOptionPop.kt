/*
 * Shows four choices in a popup anchored to the bottom of the screen. Each choice except cancel
 * first dismisses the popup and then reports through a constructor callback: true for to-do only,
 * false for all, or the filter callback.
 */
package com.nornelor.phoenix.popup

import android.content.Context
import android.view.Gravity
import android.view.animation.AnimationUtils
import app.binding.ProcessApprovalOptionBinding
import com.nornelor.phoenix.R
import ui.doClick
import razerdp.basepopup.BasePopupWindow

class ProcessApprovalOptionPop(
    context: Context,
    onlyToDo: (Boolean) -> Unit,
    filter: () -> Unit
) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.pop_process_approval_option)

        setPopupGravity(Gravity.BOTTOM)
        setOutSideTouchable(false)

        setShowAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_bottom_show))
        setDismissAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_bottom_dismiss))
        setOutSideTouchable(false)

        // This binding needs setContentView to have run first, because it binds to the inflated
        // contentView.
        ProcessApprovalOptionBinding.bind(contentView).run {
            tvCancel.doClick {
                dismiss()
            }

            tvOnlyViewTodo.doClick {
                // The popup is dismissed before the callback runs.
                dismiss()
                onlyToDo.invoke(true)
            }

            tvViewAll.doClick {
                dismiss()
                onlyToDo.invoke(false)
            }

            tvFilter.doClick {
                dismiss()
                filter.invoke()
            }
        }
    }

}
