// Stand-in for uCrop (com.yalantis.ucrop, the crop screen PictureSelector hands images to; not
// served here): crops the source image at once to the largest centred area of the chosen aspect
// ratio, writes it to the destination in the chosen format and quality, and reports the result to
// the fragment that asked, as the crop screen's result would.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment

class UCrop private constructor(private val source: Uri, private val destination: Uri) {
    private var ratioX = 0f
    private var ratioY = 0f
    private var options = Options()

    fun withAspectRatio(x: Float, y: Float) = apply { ratioX = x; ratioY = y }

    fun withOptions(options: Options) = apply { this.options = options }

    fun setImageEngine(engine: UCropImageEngine) = Unit

    fun start(activity: Activity, fragment: Fragment, requestCode: Int) {
        val resolver = activity.contentResolver
        val result = Intent()
        val code = try {
            val bitmap = resolver.openInputStream(source).use { BitmapFactory.decodeStream(it) }
                ?: throw IllegalArgumentException("not an image: $source")
            val (w, h) = if (ratioX > 0 && ratioY > 0) {
                val scale = minOf(bitmap.width / ratioX, bitmap.height / ratioY)
                (ratioX * scale).toInt() to (ratioY * scale).toInt()
            } else bitmap.width to bitmap.height
            val cropped = Bitmap.createBitmap(bitmap, (bitmap.width - w) / 2, (bitmap.height - h) / 2, w, h)
            resolver.openOutputStream(destination)!!.use { cropped.compress(options.format, options.quality, it) }
            result.putExtra(MediaStore.EXTRA_OUTPUT, destination).putExtra(EXTRA_OUTPUT_URI, destination)
                .putExtra("com.yalantis.ucrop.ImageWidth", w).putExtra("com.yalantis.ucrop.ImageHeight", h)
                .putExtra("com.yalantis.ucrop.CropAspectRatio", w.toFloat() / h)
            Activity.RESULT_OK
        } catch (e: Exception) {
            result.putExtra("com.yalantis.ucrop.Error", e)
            96
        }
        @Suppress("DEPRECATION")
        fragment.onActivityResult(requestCode, code, result)
    }

    class Options {
        internal var format = Bitmap.CompressFormat.JPEG
        internal var quality = 90

        fun setCompressionFormat(format: Bitmap.CompressFormat) { this.format = format }
        fun setCompressionQuality(quality: Int) { this.quality = quality }
        // How the crop screen looks; there is no screen here.
        fun setToolbarColor(color: Int) = Unit
        fun setStatusBarColor(color: Int) = Unit
        fun setHideBottomControls(hide: Boolean) = Unit
        fun setFreeStyleCropEnabled(enabled: Boolean) = Unit
        fun setCircleDimmedLayer(circle: Boolean) = Unit
        fun setShowCropGrid(show: Boolean) = Unit
    }

    companion object {
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"

        @JvmStatic fun of(source: Uri, destination: Uri, dataSource: ArrayList<String>?) = UCrop(source, destination)
    }
}
