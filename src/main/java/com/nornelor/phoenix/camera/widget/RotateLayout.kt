/*
 * Rotates its first child by angle degrees about this layout's center, both when drawing and when
 * handling touches. onMeasure sizes the layout to the bounding box of the rotated child. onLayout
 * rebuilds the rotation matrix and centers the child at its unrotated size. dispatchDraw turns the
 * canvas by the negative angle, and dispatchTouchEvent maps touches through the matrix so the
 * child receives points in its own coordinates.
 */
package com.nornelor.phoenix.camera.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import app.log.LogUtils
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

/**
 * Lays out its single child rotated by [angle] degrees.
 */
class RotateLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attributeSet, defStyle) {

    private val view: View?
        get() = getChildAt(0)

    /**
     * Changing the angle marks the matrix stale and requests a new measure and layout, because the
     * bounding size depends on the angle, as well as a redraw; assigning the current value does
     * nothing.
     */
    var angle: Int = 0
        set(value) {
            if (field != value) {
                field = value
                layoutDirty = true
                requestLayout()
                invalidate()
            }
        }

    private var sourceRect = RectF()

    private var rotatedRect = RectF()

    private var rotatedBounds = Rect()

    private var mappedPoints = FloatArray(2)

    private var touchPoints = FloatArray(2)

    /**
     * Rotation by +angle about this layout's center, rebuilt in onLayout; it undoes the -angle
     * canvas rotation, turning touch points into child coordinates. It stays identity until the
     * first layout.
     */
    private var matrix = Matrix()

    private var layoutDirty = true
    /**
     * Degrees to radians, e.g. 90 gives PI/2.
     */
    val radians: Double
        get() = 2 * PI * angle.toDouble() / 360.0

    override fun dispatchDraw(canvas: Canvas) {
        canvas?.save()
        // The child is drawn turned by -angle about the center, while the matrix uses +angle for
        // the reverse mapping of touches.
        canvas?.rotate(-angle.toFloat(), (width.toFloat()) / 2, (height.toFloat()) / 2)
        super.dispatchDraw(canvas)
        canvas?.restore()
    }

    init {
        setWillNotDraw(false)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        touchPoints[0] = event.x
        touchPoints[1] = event.y
        matrix.mapPoints(mappedPoints, touchPoints)
        // The event is moved into child coordinates only for dispatch and then restored, so
        // callers see the location unchanged.
        event.setLocation(mappedPoints[0], mappedPoints[1])
        val result = super.dispatchTouchEvent(event)
        event.setLocation(touchPoints[0], touchPoints[1])
        return result
    }

    override fun onDescendantInvalidated(child: View, target: View) {
        // Redraws this whole layout on any descendant change, so the rotated drawing is redone
        // rather than only the child's own region.
        invalidate()
        super.onDescendantInvalidated(child, target)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val height = b - t

        if (l < 0) {
            LogUtils.log("左边越界了")
        }
        if (t < 0) {
            LogUtils.log("顶部越界了")
        }

        val view = view

        // The matrix is recomputed only after an angle change or a change in bounds.
        if (layoutDirty || changed) {
            sourceRect.set(0f, 0f, width.toFloat(), height.toFloat())
            matrix.setRotate(angle.toFloat(), sourceRect.centerX(), sourceRect.centerY())
            matrix.mapRect(rotatedRect, sourceRect)
            rotatedRect.round(rotatedBounds)
            layoutDirty = false
        }


        // layout the child view
        if (view != null) {
            // Centers the child at its measured, unrotated size; because rotation is about the
            // center, the rotated child stays centered.
            val left = (width - view.measuredWidth) / 2
            val top = (height - view.measuredHeight) / 2
            view.layout(left, top, left + view.measuredWidth, top + view.measuredHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val view = view
        if (view != null) {
            // Measured with no constraints, so the child takes its own desired size whatever the
            // parent's specs are.
            measureChild(view, makeMeasureSpec(0,UNSPECIFIED), makeMeasureSpec(0,UNSPECIFIED))
            val originalWidth = view.measuredWidth
            val originalHeight = view.measuredHeight

            // Bounding box of the rotated rectangle, e.g. a 200x100 child at 30 degrees gives
            // height ceil(200*0.5 + 100*0.866) = 187 and width ceil(200*0.866 + 100*0.5) = 224.
            val desiredHeight = ceil(abs(originalWidth * sin(radians)) + originalHeight * abs(cos(radians))).toInt()
            val desiredWidth = ceil(abs(originalWidth * cos(radians)) + originalHeight * abs(sin(radians))).toInt()
            // resolveSize with a spec of 0 (UNSPECIFIED) returns the desired value unchanged, so
            // the parent's specs do not limit this size.
            setMeasuredDimension(
                resolveSize(desiredWidth, 0),
                resolveSize(desiredHeight, 0)
            )
        } else {
            // With no child, measuring falls back to the default.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
