/*
 * Adds TextView helpers: one puts a single compound drawable on a chosen side, one runs a
 * one-second countdown that disables the view until it finishes and is cancelled when a lifecycle
 * owner is destroyed, and one hides the selection highlight.
 */
package cn.dordano.base.ext

import android.graphics.Color
import android.os.CountDownTimer
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import ui.DrawableLocation

import kotlin.math.roundToInt

/**
 * Replaces all four compound drawables at once, so a drawable set earlier on any other side is
 * cleared; returns the same view for chaining.
 */
fun TextView.setDrawableAt(location: DrawableLocation, @DrawableRes resId: Int): TextView {
    val drawable = ContextCompat.getDrawable(context, resId)
    // setCompoundDrawables draws with the drawable's own bounds, so they are set here to its
    // minimum size; if getDrawable returns null the chosen side is simply cleared.
    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    when (location) {
        DrawableLocation.START -> setCompoundDrawables(drawable, null, null, null)
        DrawableLocation.END -> setCompoundDrawables(null, null, drawable, null)
        DrawableLocation.TOP -> setCompoundDrawables(null, drawable, null, null)
        DrawableLocation.BOTTOM -> setCompoundDrawables(null, null, null, drawable)
    }
    return this
}

/**
 * Disables the view while counting down and cancels the timer when the owner is destroyed.
 */
fun TextView.startCountdown(
    lifecycleOwner: LifecycleOwner,
    countdownSeconds: Long = 60L,
    onTick: (TextView, Int) -> Unit,
    onFinish: (TextView) -> Unit
): CountDownTimer {
    // Total time is seconds times 1000 ms with a 1000 ms tick, e.g. the default 60 gives 60000 ms.
    val countDownTimer = object : CountDownTimer(countdownSeconds * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            this@startCountdown.isEnabled = false
            // Remaining time is rounded to the nearest second, so 59990 ms reports 60 and 58990 ms
            // reports 59.
            onTick(this@startCountdown, (millisUntilFinished / 1000F).roundToInt())
        }

        override fun onFinish() {
            this@startCountdown.isEnabled = true
            onFinish(this@startCountdown)
        }
    }
    countDownTimer.start()

    lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // cancel() stops the timer without calling onFinish, so a view disabled by an
                // earlier tick stays disabled.
                countDownTimer.cancel()
            }
        }
    })

    // Returned so the caller can cancel early, which likewise skips onFinish and the re-enable.
    return countDownTimer
}

fun TextView.removeHighlight() {
    // Selected text shows no highlight.
    this.highlightColor = Color.TRANSPARENT
}
