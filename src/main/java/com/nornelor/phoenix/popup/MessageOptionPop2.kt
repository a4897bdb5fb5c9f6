/*
 * Bottom action sheet offering unread-only, view-all, mark-all-read and filter. Each button except
 * cancel dismisses the sheet and then calls its callback, and onlyUnRead is told true or false to
 * pick the view. The sheet keeps no state, so the caller handles every choice.
 */
package com.nornelor.phoenix.popup

import android.content.Context
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.nornelor.phoenix.R
import ui.doClick
import razerdp.basepopup.BasePopupWindow

class MessageOptionPop2(
    context: Context,
    onlyUnRead: (Boolean) -> Unit,
    markRead: () -> Unit,
    filter: () -> Unit
) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.pop_message_option_2)
        setPopupGravity(Gravity.BOTTOM)
        setOutSideTouchable(false)
        setShowAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_bottom_show))
        setDismissAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_bottom_dismiss))
        setOutSideTouchable(false)

        //cancel
        findViewById<TextView>(R.id.tv_cancel).doClick {
            dismiss()
        }

        //only view unread
        findViewById<TextView>(R.id.tv_only_view_unread).doClick {
            dismiss()
            onlyUnRead(true)
        }
        //view all
        findViewById<TextView>(R.id.tv_view_all).doClick {
            dismiss()
            onlyUnRead(false)
        }

        //mark all read
        findViewById<TextView>(R.id.tv_mark_all_read).doClick {
            dismiss()
            markRead()
        }
        //filter
        findViewById<TextView>(R.id.tv_filter).doClick {
            // filter gets no argument, so which filter to apply is left to the caller. For
            // example, the caller can open MessageFilterPop once this sheet has started closing.
            dismiss()
            filter()
        }

    }

}
