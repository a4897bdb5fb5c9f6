package com.nornelor.phoenix.common.popup

import android.content.Context
import android.view.animation.AnimationUtils
import common.R
import databinding.ChooseAlbumBinding
import ext.doClick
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
        Y(R.layout.choose_album)
        binding = ChooseAlbumBinding.bind(k())
        n0(AnimationUtils.loadAnimation(l(), BaseR.anim.push_up_in))
        a0(AnimationUtils.loadAnimation(l(), BaseR.anim.push_down_out))
        h0(268435456)
        i0(268435456)

        g0(false)

        binding.tvCancel.doClick { this@ChooseAlbumPop.g() }
        binding.tvCamera.doClick {
            // Set before g() so the override reports this choice.
            selectedSource = PickSource.CAMERA
            this@ChooseAlbumPop.g()
        }
        binding.tvAlbum.doClick {
            selectedSource = PickSource.ALBUM
            this@ChooseAlbumPop.g()
        }
    }


    /**
     * This initializer runs after the init block. That is fine only because the click lambdas
     * assign it later, never during init.
     */
    private var selectedSource: PickSource? = null

    /**
     * Every call reports selectedSource, so cancel passes null unless a choice was clicked first.
     * The value is never reset, so a later call repeats the earlier choice.
     */
    override fun g() {
        super.g()
        callback(selectedSource)
    }
}
