/*
 * Shows a location-stamped Watermark inside a container, lets the user drag it within the
 * container's visible bounds and turns it with the device. The orientation listener runs between
 * onStart and onStop and calls rotateWatermark, which posts a margin update from the rotated box.
 * Dragging moves the view by translation, then on lift or cancel writes its position into
 * top-gravity margins and clears the translation. Bounds and touch handling are set up only when
 * the location callback runs.
 */
package com.nornelor.phoenix

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.main.BaseActivity
import com.nornelor.phoenix.camera.widget.Watermark
import app.binding.ActTestBinding
import location.LocationPermissionHelper
import ui.show

class TestAct : BaseActivity() {

    /**
     * Built on first access, which also sets the content view; lazy without locking, so it must be
     * reached on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingInflater(this, true).invoke() }

    private fun getBinding() = binding as ActTestBinding

    private val orientationListener by lazy { WatermarkOrientationListener(this) }

    /**
     * Filled from the container's visible part, in the container's own coordinates, when the
     * location arrives, and not refreshed afterwards.
     */
    private var containerBounds = Rect()

    /**
     * Makes the watermark half as wide as the container, e.g. 1080 gives 540; before the container
     * is laid out its width is 0, so the watermark's is too.
     */
    private fun adjustLayoutWidth() {
        getBinding().llWatermark.layoutParams = (getBinding().llWatermark.layoutParams as LinearLayoutCompat.LayoutParams).apply { width = getBinding().llWatermarkContainer.width / 2 }
    }

    /**
     * Posted so the margins use the view's width and height after pending layout.
     */
    internal fun rotateWatermark(angle: Int) {
        getBinding().llWatermark.post { applyWatermarkRotation(getBinding().llWatermark, angle) }
    }

    override fun onStart() {
        super.onStart()
        orientationListener.enable()
    }

    override fun onStop() {
        orientationListener.disable()
        super.onStop()
    }

    override fun initView() {
        adjustLayoutWidth()

        LocationPermissionHelper.requestLocation { location ->
            adjustLayoutWidth()
            // todo 整理
            getBinding().run {
                llWatermark.setLocation(location.province + location.city + location.district + location.street + location.poiName)
            }

            // 拖动水印，并限制在容器可见区域内
            var dX = 0f
            // Captured by the listener and kept across events: last raw touch point, accumulated
            // translation, and the tracked pointer id, -1 when none.
            var dY = 0f
            var tdX = 0f
            var tdY = 0f
            var ptrID = -1
            getBinding().llWatermarkContainer.getLocalVisibleRect(containerBounds)
            getBinding().llWatermark.setOnTouchListener (fun(v: View, event: MotionEvent): Boolean {
                val rawX = event.rawX
                val rawY = event.rawY
                when (event.actionMasked) {
                    // Returning true is what makes the view receive the following move and up
                    // events.
                    MotionEvent.ACTION_DOWN -> {
                        dX = rawX
                        dY = rawY
                        tdX = v.translationX
                        tdY = v.translationY
                        ptrID = event.getPointerId(0)
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Each axis and direction is checked alone, and a step that would pass the
                        // bound is dropped, not clamped: with x 100, width 300 and bound 1080,
                        // offX 50 gives right 450 and is applied.
                        val offX = rawX - dX
                        val offY = rawY - dY
                        val left = v.x + offX
                        val right = v.x + offX + v.width
                        if (offX > 0 && right < containerBounds.right) {
                            tdX += offX
                            v.translationX = tdX
                        }
                        if (offX < 0 && left > containerBounds.left) {
                            tdX += offX
                            v.translationX = tdX
                        }
                        val top = v.y + offY
                        val bottom = v.y + offY + v.height
                        if (offY > 0 && bottom < containerBounds.bottom) {
                            tdY += offY
                            v.translationY = tdY
                        }
                        if (offY < 0 && top > containerBounds.top) {
                            tdY += offY
                            v.translationY = tdY
                        }
                        // The reference point advances even after a dropped step, so offsets are
                        // per-event deltas and dropped motion is lost.
                        dX = rawX
                        dY = rawY
                        return true
                    }
                    MotionEvent.ACTION_POINTER_UP -> {
                        // Only the tracked finger's lifting hands the drag over to another finger.
                        val upIdx = event.actionIndex
                        if (event.getPointerId(upIdx) != ptrID) return true
                        val reIdx = if (upIdx == 0) 1 else 0
                        // getRawX(int) and getRawY(int) exist from API 29. Below that, getX and
                        // getY are relative to the view, so the view's screen offset is added.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            dX = event.getRawX(reIdx)
                            dY = event.getRawY(reIdx)
                        } else {
                            // Example: rawX 250 and x 50 for index 0 put the view at screen x 200,
                            // so a second finger at local x 120 gives 320.
                            dX = event.getX(reIdx) + rawX - event.x
                            dY = event.getY(reIdx) + rawY - event.y
                        }
                        ptrID = event.getPointerId(reIdx)
                        return true
                    }
                    // The visible position, layout position plus translation, goes into margins
                    // and translation is zeroed, so the spot survives relayout.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        (v.layoutParams as LinearLayoutCompat.LayoutParams).let {
                            it.gravity = Gravity.TOP
                            it.leftMargin = v.x.toInt()
                            it.topMargin = v.y.toInt()
                            it.width = getBinding().llWatermarkContainer.width / 2
                            v.translationX = 0f
                            v.translationY = 0f
                            v.layoutParams = it
                        }
                        ptrID = -1
                        return true
                    }
                    else -> return false
                }
            })
            getBinding().llWatermark.show()
        }
    }

    companion object {
        /**
         * The last applied angle lives in the view's tag, defaulting to 0, so repeated calls with
         * the same angle, including a first call with 0, change nothing.
         */
        private fun applyWatermarkRotation(v: Watermark, angle: Int) {
            // todo 抽离， 充分注释（包括字段类型， Matrix等）
            val prevAngle = v.getTag(R.id.view_angle) as? Int ?: 0
            if (prevAngle != angle) {
                val w = v.width
                val h = v.height
                // 用旋转后的外接矩形计算外边距
                val matrix = Matrix()
                // The box is rotated about its origin and bounded: w 300, h 100 at 90 degrees maps
                // to left -100, top 0, right 0, bottom 300, giving margins -100, 0, 300, -200.
                matrix.postRotate(angle.toFloat())
                val fW = w.toFloat()
                val fH = h.toFloat()
                val rect = RectF(0f, 0f, fW, fH)
                matrix.mapRect(rect)
                val l = rect.left.toInt()
                val t = rect.top.toInt()
                val r = (fW - rect.right).toInt()
                val b = (fH - rect.bottom).toInt()
                (v.layoutParams as ViewGroup.MarginLayoutParams).let {
                    it.setMargins(l, t, r, b)
                    v.layoutParams = it
                }
                v.setTag(R.id.view_angle, angle)
            }
        }
    }
}
