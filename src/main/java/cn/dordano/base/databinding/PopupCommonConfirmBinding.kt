/*
 * View binding for the confirm popup: bind finds the cancel, confirm and content text views plus a
 * divider view inside the given root.
 */
package cn.dordano.base.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import cn.dordano.base.R

/** Binding for R.layout.popup_common_confirm. */
class PopupCommonConfirmBinding private constructor(
    private val rootView: View,
    val tvCancel: TextView,
    val tvConfirm: TextView,
    val tvContent: TextView,
    val vLine: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each lookup is asserted non-null, so a layout missing any of the four ids throws
         * NullPointerException here rather than on first use.
         */
        fun bind(root: View) = PopupCommonConfirmBinding(
            root,
            root.findViewById<TextView>(R.id.tv_cancel)!!,
            root.findViewById<TextView>(R.id.tv_confirm)!!,
            root.findViewById<TextView>(R.id.tv_content)!!,
            root.findViewById<View>(R.id.v_line)!!,
        )
    }
}
