/*
 * Wraps an inflated department row, looking up its name and member-count text views once by id.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.nornelor.phoenix.R

/** Binding for R.layout.item_department (a child department and its member count). */
class ItemDepartmentBinding private constructor(private val rootView: View, val name: TextView, val userCount: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Fails with a NullPointerException if either id is missing under root.
         */
        fun bind(root: View) = ItemDepartmentBinding(root, root.findViewById(R.id.tv_department_name)!!, root.findViewById(R.id.tv_user_count)!!)
    }
}
