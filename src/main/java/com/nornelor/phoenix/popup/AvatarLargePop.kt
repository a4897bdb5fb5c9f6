/*
 * Loads an image from a URL into a centred popup that opens and closes with the middle animations.
 * The load starts in the constructor, so the image may already be arriving before show is called.
 */
package com.nornelor.phoenix.popup

import android.content.Context
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.nornelor.phoenix.R
import razerdp.basepopup.BasePopupFlag
import razerdp.basepopup.BasePopupWindow

class AvatarLargePop(context: Context, imgUrl: String) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.pop_large_image)
        setShowAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_middle_show))
        setDismissAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_middle_dismiss))
        setPopupGravity(Gravity.CENTER)
        setOutSideTouchable(false)
        setOverlayNavigationBarMode(BasePopupFlag.OVERLAY_MASK)
        val imageView = findViewById<ImageView>(R.id.iv_large_image)
        // Coil.imageLoader gives the app-wide loader, so this request shares its memory and disk
        // cache.
        val imageLoader = Coil.imageLoader(imageView.context)
        val imageRequest = ImageRequest.Builder(imageView.context)
            .data(imgUrl)
            .target(imageView).apply {
                placeholder(R.drawable.ic_large_image_placeholder)
                error(R.drawable.ic_broken_image)
            }.build()
        // enqueue returns at once and the load runs in the background. The placeholder shows while
        // loading, and the broken-image drawable replaces it if the URL cannot be loaded.
        imageLoader.enqueue(imageRequest)
    }
}
