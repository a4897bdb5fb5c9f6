/*
 * Bottom action sheet for a message list. Two buttons call onlyUnRead with false or true to switch
 * between all and unread messages, one calls markRead, and cancel only closes the sheet. Every
 * action button dismisses the sheet before calling back.
 */
package com.nornelor.phoenix.popup

import android.content.Context
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.nornelor.phoenix.R
import ui.doClick
import razerdp.basepopup.BasePopupWindow

class MessageOptionPop(
    context: Context,
    onlyUnRead: (Boolean) -> Unit,
    markRead: () -> Unit
) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.pop_message_option)
        setPopupGravity(Gravity.BOTTOM)
        setOutSideTouchable(false)
        setShowAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_bottom_show))
        setDismissAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_bottom_dismiss))
        setOutSideTouchable(false)

        //cancel
        findViewById<TextView>(R.id.tv_cancel).doClick {
            dismiss()
        }
        //view all
        findViewById<TextView>(R.id.tv_view_all).doClick {
            dismiss()
            onlyUnRead(false)
        }
        //only view unread
        findViewById<TextView>(R.id.tv_only_view_unread).doClick {
            dismiss()
            onlyUnRead(true)
        }
        //mark all read
        findViewById<TextView>(R.id.tv_mark_all_read).doClick {
            dismiss()
            markRead()
        }

    }

}
