/*
 * View binding that finds the permissions RecyclerView by id in the given root and throws
 * NullPointerException if the layout lacks it.
 */
package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import common.R

/** Binding for R.layout.permission_description. */
class PermissionDescriptionBinding private constructor(private val rootView: View, val rvPermissions: RecyclerView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(root: View) = PermissionDescriptionBinding(root, root.findViewById(R.id.rv_permissions)!!)
    }
}
