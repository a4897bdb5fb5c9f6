/*
 * View binding that finds its one TextView by id in the given root and throws NullPointerException
 * at bind time if the layout lacks that id.
 */
package cn.dordano.base.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import cn.dordano.base.R

/** Binding for R.layout.item_bottom_list_picker. */
class ItemBottomListPickerBinding private constructor(private val rootView: View, val tvItem: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(root: View) = ItemBottomListPickerBinding(root, root.findViewById(R.id.tvItem)!!)
    }
}
