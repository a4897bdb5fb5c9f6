/*
 * Shows a bottom popup of fixed 300dp height that lists strings in a RecyclerView set up with BRV,
 * with slide-in and slide-out animations. Tapping a row dismisses the popup and then passes that
 * row's string to picker. The cancel view only dismisses. The list shown is the constructor's
 * dataList, which is also used to find the last row.
 */
package cn.dordano.base.popup

import android.content.Context
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.dordano.base.R
import cn.dordano.base.databinding.ItemBottomListPickerBinding

import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

import ui.dp

import razerdp.basepopup.BasePopupWindow

class BottomListPickerPopupWindow(context: Context, dataList: List<*>, picker: (String) -> Unit) :
    BasePopupWindow(context) {

    init {
        setContentView(R.layout.popup_bottom_list_picker)
        popupGravity = Gravity.BOTTOM
        setHeight(300.dp)
        setShowAnimation(AnimationUtils.loadAnimation(context, R.anim.popup_bottom_in))
        setDismissAnimation(AnimationUtils.loadAnimation(context, R.anim.popup_bottom_out))

        // Vertical linear list with a divider drawable; the setup call returns the adapter whose
        // models are assigned at the end of this chain.
        findViewById<RecyclerView>(R.id.recyclerview).linear().divider(R.drawable.list_divider).setup {
            addType<String>(R.layout.item_bottom_list_picker)
            onBind {
                val binder = ItemBottomListPickerBinding.bind(itemView)
                binder.tvItem.text = getModel<String>()
                // First and last rows get the item background
                itemView.background =
                    when (layoutPosition) {
                        // With three items, positions 0 and 2 get the item background and position
                        // 1 gets null. The null also clears a background left on a recycled row.
                        0 -> {
                            ContextCompat.getDrawable(context, R.drawable.bg_list_item)
                        }

                        // Compares against the constructor list, which is the same list given as
                        // models.
                        dataList.size - 1 -> {
                            ContextCompat.getDrawable(context, R.drawable.bg_list_item)
                        }

                        else -> {
                            null
                        }
                    }

            }
            onClick(R.id.tvItem) {
                // Dismisses first, so the picker callback runs while the popup is already closing.
                dismiss()
                picker(getModel<String>())
            }
        }.models = dataList

        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }
}
