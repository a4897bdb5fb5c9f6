/*
 * Inflates view_watermark into itself and binds it, then shows a date, a time and a location in
 * three text views of that binding through the setters.
 */
package com.nornelor.phoenix.camera.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import binding.TextBinding
import resources.R

/**
 * 水印面板
 */
class Watermark @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    private var binding: TextBinding = TextBinding.bind(inflate(context, R.layout.view_watermark, this))

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs after the constraint pass, measuring every child again with this layout's incoming
        // specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    //日期
    fun setCurrentDate(currentDate: String) {
        // Sets the text only when it differs, so repeated calls with the same value skip the
        // update.
        if (currentDate != binding.titleText.text) {
            binding.titleText.text = currentDate
        }
    }

    /**
     * 时间
     * @param currentTime String
     */
    fun setCurrentTime(currentTime: String) {
        if (binding.subtitleText.text != currentTime) {
            binding.subtitleText.text = currentTime
        }
    }

    /**
     *位置
     * @param location String
     */
    fun setLocation(location: String) {
        // Unlike the date and time setters, this sets the text every time without comparing.
        binding.hintText.text = location
    }

}
