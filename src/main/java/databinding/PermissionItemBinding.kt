/*
 * Wraps an inflated permission_item view and exposes its title and description TextViews. bind
 * looks both up by id and throws if either one is missing.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import common.R

/** Binding for R.layout.permission_item. */
class PermissionItemBinding private constructor(private val rootView: View, val tvTitle: TextView, val tvDescription: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(root: View) = PermissionItemBinding(root, root.findViewById(R.id.tv_title)!!, root.findViewById(R.id.tv_description)!!)
    }
}
