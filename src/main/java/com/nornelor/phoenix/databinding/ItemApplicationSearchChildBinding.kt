/*
 * View binding for one application search row, with name and description text views and an icon.
 */
package com.nornelor.phoenix.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.nornelor.phoenix.R

/** Binding for R.layout.item_application_search_child. */
class ItemApplicationSearchChildBinding private constructor(
    private val rootView: View,
    val tvAppName: TextView,
    val tvAppDesc: TextView,
    val ivIcon: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * All three lookups use !!, so a layout missing tv_app_name, tv_app_desc or iv_icon throws
         * NullPointerException here.
         */
        fun bind(root: View) = ItemApplicationSearchChildBinding(
            root,
            root.findViewById(R.id.tv_app_name)!!,
            root.findViewById(R.id.tv_app_desc)!!,
            root.findViewById(R.id.iv_icon)!!,
        )
    }
}
