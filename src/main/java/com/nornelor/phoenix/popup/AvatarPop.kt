/*
 * Bottom action sheet for an avatar with view large image, take photo and pick from gallery. Each
 * option button closes the sheet and then reports the choice to callBack as an AvatarAction.
 * Cancel only closes the sheet, and the popup carries out none of the actions itself.
 */
package com.nornelor.phoenix.popup

import android.content.Context
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.nornelor.phoenix.R
import ui.doClick
import razerdp.basepopup.BasePopupFlag
import razerdp.basepopup.BasePopupWindow

class AvatarPop(context: Context, callBack: (AvatarAction) -> Unit) : BasePopupWindow(context) {

    /**
     * Only the three choices the caller can receive; cancel has no value because it never calls
     * callBack.
     */
    enum class AvatarAction {
        VIEW_LARGE_IMAGE, TAKE_PHOTO, PICKER_FROM_GALLERY
    }

    init {
        setContentView(R.layout.pop_avatar)
        setPopupGravity(Gravity.BOTTOM)
        setShowAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_bottom_show))
        setDismissAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_bottom_dismiss))
        setOutSideTouchable(false)
        setOverlayNavigationBarMode(BasePopupFlag.OVERLAY_MASK)

        //cancel
        findViewById<TextView>(R.id.tv_cancel).doClick {
            dismiss()
        }
        //view large image
        findViewById<TextView>(R.id.tv_view_large_image).doClick {
            // Dismissing first lets this sheet start closing before the caller reacts, for example
            // by opening AvatarLargePop.
            dismiss()
            callBack(AvatarAction.VIEW_LARGE_IMAGE)
        }
        //take photo
        findViewById<TextView>(R.id.tv_take_photo).doClick {
            dismiss()
            callBack(AvatarAction.TAKE_PHOTO)
        }
        //picker from gallery
        findViewById<TextView>(R.id.tv_picker_from_gallery).doClick {
            dismiss()
            callBack(AvatarAction.PICKER_FROM_GALLERY)
        }

    }

}
