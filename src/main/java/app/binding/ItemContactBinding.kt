/*
 * Wraps an inflated contact row and hands out its avatar, name and department-post views, each
 * looked up once by id.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.nornelor.phoenix.R

/** Binding for R.layout.item_contact (a member: avatar, name, department and post). */
class ItemContactBinding private constructor(
    private val rootView: View,
    val ivContactAvatar: ImageView,
    val tvContactName: TextView,
    val tvDepartmentPosition: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Throws a NullPointerException through !! when root lacks any of the three ids, so root
         * must be an item_contact row.
         */
        fun bind(root: View) = ItemContactBinding(
            root,
            root.findViewById(R.id.iv_contact_avatar)!!,
            root.findViewById(R.id.tv_contact_name)!!,
            root.findViewById(R.id.tv_department_position)!!,
        )
    }
}
