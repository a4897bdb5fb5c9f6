/*
 * View binding for the web page screen, exposing the title bar, progress bar, state layout, WebKit
 * view and two landscape image views.
 */
package com.nornelor.phoenix.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.drake.statelayout.StateLayout
import com.nornelor.phoenix.R
import com.nornelor.phoenix.common.webview.WebKit
import com.nornelor.phoenix.common.widget.TitleBar

/** Binding for R.layout.act_webview. */
class ActWebviewBinding private constructor(
    private val rootView: View,
    val titleBar: TitleBar,
    val progressBar: ProgressBar,
    val stateLayout: StateLayout,
    val webView: WebKit,
    val ivLeftLandScreen: ImageView,
    val ivRightLandScreen: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates without a parent, so layout params set on the XML root are not applied, and the
         * caller must attach root itself, for example with setContentView.
         */
        fun inflate(inflater: LayoutInflater) = bind(inflater.inflate(R.layout.act_webview, null, false))

        /**
         * Every child is required: a missing id throws NullPointerException from !! before the
         * binding is built.
         */
        fun bind(root: View) = ActWebviewBinding(
            root,
            root.findViewById(R.id.title_bar)!!,
            root.findViewById(R.id.progress_bar)!!,
            root.findViewById(R.id.state_layout)!!,
            root.findViewById(R.id.web_view)!!,
            root.findViewById(R.id.iv_left_land_screen)!!,
            root.findViewById(R.id.iv_right_land_screen)!!,
        )
    }
}
