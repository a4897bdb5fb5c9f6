package common

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.nornelor.phoenix.R

/** Binding for R.layout.custom_empty_view: the hint text of the empty state. */
class ItemEmptyBinding private constructor(private val rootView: View, val hintView: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(root: View) = ItemEmptyBinding(root, root.findViewById<TextView>(R.id.hint_view)!!)
    }
}
