/*
 * Shows message types as a tappable list in a popup and hands the tapped one back through filter.
 * messageTypeList becomes the models of a BRV-driven RecyclerView. Each row is inflated from
 * item_filter_option and shows its type's label. Tapping a row dismisses the popup and then calls
 * filter. An empty list gives a popup with no rows to pick.
 */
package com.nornelor.phoenix.popup

import android.content.Context
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import app.binding.FilterOptionItemBinding as ItemFilterOptionBinding
import app.binding.PopMessageFilterBinding
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.nornelor.phoenix.R
import app.message.MessageTypes.MessageTypeEnum as MessageType
import razerdp.basepopup.BasePopupWindow

class MessageFilterPop(
    context: Context,
    messageTypeList: List<MessageType>,
    filter: (Any) -> Unit
) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.pop_message_filter)
        setShowAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_middle_show))
        setDismissAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_middle_dismiss))


        // contentView exists only after setContentView above, so the binding has to come after
        // that call.
        val popMessageFilterBinding = PopMessageFilterBinding.bind(contentView)
        val recyclerView = popMessageFilterBinding.rvFilterOption
        recyclerView.linear().divider {
            setDivider(2)
            setColor(ContextCompat.getColor(context, R.color.divider_color))
        }.setup {

            addType<MessageType>(R.layout.item_filter_option)
            onBind {
                val binding = ItemFilterOptionBinding.bind(itemView)
                val item = getModel<MessageType>()
                binding.root.text = item.label
            }
            // The click is matched on R.id.item_view. getModel() returns the tapped row's
            // MessageType and passes it on to filter as Any.
            onClick(R.id.item_view) {
                dismiss()
                filter(getModel())
            }
        }.models = messageTypeList
    }

}
