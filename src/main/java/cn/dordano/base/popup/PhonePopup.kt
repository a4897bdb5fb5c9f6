/*
 * Shows the given numbers in a bottom list popup and passes the tapped string to picker.
 */
package cn.dordano.base.popup

import android.content.Context

/** 电话号码选择：底部列表，点一个号码交给 picker */
object PhonePopup {
    @JvmStatic
    fun show(context: Context, numbers: List<String>, picker: (String) -> Unit) {
        BottomListPickerPopupWindow(context, numbers, picker).showPopupWindow()
    }
}
