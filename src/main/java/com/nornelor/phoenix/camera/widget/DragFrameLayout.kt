package com.nornelor.phoenix.camera.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

/**
 * Capture sets dragging and only onViewReleased clears it, so isDragging stays true for the whole gesture.
 */
class DragFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var dragHelper: ViewDragHelper
    private var dragging = false
    val isDragging: Boolean
        get() = dragging
    private val callback: ViewDragHelper.Callback = object : ViewDragHelper.Callback() {
        // Any child may be captured; marks the start of a drag
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            dragging = true
            return true
        }

        // Keeps the child vertically inside this layout
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            val topBound = 0
            val bottomBound = height - child.height
            // A child taller than this layout makes bottomBound negative. This branch is checked
            // first, so the child stays at top 0.
            return if (top <= topBound) {
                0
            } else if (top > bottomBound) {
                bottomBound
            } else {
                top
            }
        }

        // Keeps the child horizontally inside this layout
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            val leftBound = 0
            val rightBound = width - child.width
            // Same order as the vertical clamp: a child wider than this layout stays at left 0.
            return if (left <= leftBound) {
                leftBound
            } else if (left > rightBound) {
                rightBound
            } else {
                left
            }

        }

        // Horizontal drag range of the child
        override fun getViewHorizontalDragRange(child: View): Int {
            return measuredWidth - child.measuredWidth
        }

        // Vertical drag range of the child
        override fun getViewVerticalDragRange(child: View): Int {
            return measuredHeight - child.measuredHeight
        }

        // On release, stores the new position as margins relative to the child's gravity
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            dragging = false
            val left = releasedChild.left
            val top = releasedChild.top
            val lp = releasedChild.layoutParams as LayoutParams

            // The gravity as placed on screen: the default is top start, and start or end follow the
            // layout direction. Only these four corners rewrite margins; any other value leaves them.
            when (Gravity.getAbsoluteGravity(if (lp.gravity == LayoutParams.UNSPECIFIED_GRAVITY) Gravity.TOP or Gravity.START else lp.gravity, layoutDirection)) {
                Gravity.TOP or Gravity.LEFT -> {
                    lp.leftMargin = left
                    lp.topMargin = top
                }

                Gravity.BOTTOM or Gravity.LEFT -> {
                    lp.leftMargin = left
                    // Gap from the child's bottom to ours, e.g. height 1000, top 700 and child 200
                    // give 100.
                    lp.bottomMargin = measuredHeight - (top + releasedChild.measuredHeight)
                }

                Gravity.TOP or Gravity.RIGHT -> {
                    lp.topMargin = top
                    lp.rightMargin = measuredWidth - (left + releasedChild.measuredWidth)
                }

                Gravity.BOTTOM or Gravity.RIGHT -> {
                    lp.rightMargin = measuredWidth - (left + releasedChild.measuredWidth)
                    lp.bottomMargin = measuredHeight - (top + releasedChild.measuredHeight)
                }
            }
            // The next layout places the child from these margins. Without them a relayout would
            // move it back.
            releasedChild.requestLayout()
        }
    }

    init {
        dragHelper = ViewDragHelper.create(this, 1f, callback)
        dragHelper.setEdgeTrackingEnabled(1)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // Consumed when v reports a hit; otherwise FrameLayout's own handling decides.
        val isInChild = dragHelper.isCapturedViewUnder(event.x.toInt(), event.y.toInt())
        return if (isInChild) true else super.onTouchEvent(event)
    }


}
