/*
 * View binding for one history search tag: bind finds tv_tag in the given root and throws
 * NullPointerException if it is absent.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.nornelor.phoenix.R

/** Binding for R.layout.item_history_tag (history search tags). */
class ItemHistoryTagBinding private constructor(
    private val rootView: View,
    val tvTag: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(root: View) = ItemHistoryTagBinding(root, root.findViewById(R.id.tv_tag)!!)
    }
}
