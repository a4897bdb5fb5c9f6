/*
 * Bottom popup that lets the user pick the camera or the album as an image source and reports the
 * choice through the constructor callback. Each source button stores its choice in selectedSource
 * and then dismisses. The dismiss override then passes that value on, so Cancel reports null
 * unless a choice was stored earlier.
 */
package com.nornelor.phoenix.common.popup

import android.content.Context
import android.view.animation.AnimationUtils
import common.R
import databinding.ChooseAlbumBinding
import ui.doClick
import razerdp.basepopup.BasePopupFlag
import razerdp.basepopup.BasePopupWindow
import base.R as BaseR

class ChooseAlbumPop(context: Context, choose: (ChooseAlbumPop.PickSource?) -> Unit) : BasePopupWindow(context) {


    private val callback: (PickSource?) -> Unit = choose

    enum class PickSource {
        CAMERA,
        ALBUM
    }


    private val binding: ChooseAlbumBinding

    init {
        setContentView(R.layout.choose_album)
        binding = ChooseAlbumBinding.bind(contentView)
        setShowAnimation(AnimationUtils.loadAnimation(context, BaseR.anim.push_up_in))
        setDismissAnimation(AnimationUtils.loadAnimation(context, BaseR.anim.push_down_out))
        setOverlayNavigationBarMode(BasePopupFlag.OVERLAY_MASK)
        setOverlayStatusbarMode(BasePopupFlag.OVERLAY_MASK)

        // Outside taps do not close the popup, so it is closed through the buttons or other
        // dismiss calls.
        setOutSideTouchable(false)

        binding.tvCancel.doClick { this@ChooseAlbumPop.dismiss() }
        binding.tvCamera.doClick {
            // Set before dismiss() so the override reports this choice.
            selectedSource = PickSource.CAMERA
            this@ChooseAlbumPop.dismiss()
        }
        binding.tvAlbum.doClick {
            selectedSource = PickSource.ALBUM
            this@ChooseAlbumPop.dismiss()
        }
    }


    /**
     * This is declared after init, but the click lambdas run only after construction, when this
     * initializer has already set null.
     */
    private var selectedSource: PickSource? = null

    override fun dismiss() {
        super.dismiss()
        // The callback runs after the base dismiss has been started.
        callback(selectedSource)
    }
}
