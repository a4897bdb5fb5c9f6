/*
 * A FrameLayout that builds its children in code: a back TextView at the start, a title centered
 * over the whole bar, and an end-aligned row of actions whose last slot is a single text-or-icon
 * action. The title comes from the styleable attribute at inflation or from setTitle later.
 * addActionIcon inserts icons at the front of the action row, so the row grows toward the start.
 * Back finds the hosting Activity in the context chain and uses its back dispatcher when it has
 * one.
 */
package com.nornelor.phoenix.common.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.nornelor.phoenix.R

/**
 * 页面标题栏：左侧返回（交给页面的返回处理），中间标题（app:title），右侧操作（文字或图标）。
 */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Public, so a caller can set its own click listener, which replaces the default back handling
     * set in init.
     */
    val backView = TextView(context)
    private val titleView = TextView(context)
    private val actions = LinearLayout(context)
    private val actionView = TextView(context)
    /**
     * Pixels per dp, used to turn the 12 and 44 dp sizes below into pixels; for example, at
     * density 3.0, 44 dp becomes 132 px.
     */
    private val density = resources.displayMetrics.density

    init {
        ContextCompat.getDrawable(context, R.drawable.ic_back)?.let {
            // setCompoundDrawables needs explicit bounds, here taken from the drawable's minimum
            // width and height.
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            backView.setCompoundDrawables(it, null, null, null)
        }
        backView.gravity = Gravity.CENTER_VERTICAL
        backView.setPadding((12 * density).toInt(), 0, (12 * density).toInt(), 0)
        backView.contentDescription = "返回"
        backView.setOnClickListener {
            // The view's context may be a ContextWrapper, so it is unwrapped until an Activity or
            // a non-wrapper remains. A ComponentActivity goes through onBackPressedDispatcher so
            // that registered callbacks run, a plain Activity is finished, and any other host does
            // nothing.
            var host = getContext()
            while (host is ContextWrapper && host !is Activity) host = host.baseContext
            (host as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: (host as? Activity)?.finish()
        }
        // MATCH_PARENT height makes the full bar height tappable for back.
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        titleView.textSize = 17f
        titleView.setTextColor(context.getColor(R.color.color_33))
        // Centered on the whole bar, not between the back view and the actions.
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        actionView.gravity = Gravity.CENTER
        actionView.minWidth = (44 * density).toInt()
        actionView.setTextColor(context.getColor(R.color.color_33))
        // Stays hidden until setActionTxt or setActionIcon shows it; setActionClick alone does
        // not.
        actionView.visibility = View.GONE
        actions.addView(actionView, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        addView(actions, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        // With null attrs, as for a bar created in code, no title is set here.
        context.obtainStyledAttributes(attrs, R.styleable.TitleBar).apply {
            titleView.text = getString(R.styleable.TitleBar_title)
            // The TypedArray must be recycled once it has been read.
            recycle()
        }
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    /** 右侧操作的文字 */
    fun setActionTxt(text: CharSequence?) {
        // Text can sit beside an icon set by setActionIcon on the same view.
        actionView.text = text
        actionView.visibility = View.VISIBLE
    }

    /** 右侧操作的图标 */
    fun setActionIcon(@DrawableRes icon: Int) {
        // Zeros mean no drawable on the other sides, and bounds come from the drawable's intrinsic
        // size.
        actionView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        actionView.contentDescription = "更多"
        actionView.visibility = View.VISIBLE
    }

    /** 右侧操作的点击 */
    fun setActionClick(block: (View) -> Unit) {
        // Replaces any earlier listener on the single action view.
        actionView.setOnClickListener(block)
    }

    /** 在右侧操作前再加一个图标操作 */
    fun addActionIcon(@DrawableRes icon: Int, click: (View) -> Unit) {
        val view = ImageView(context)
        view.setImageResource(icon)
        view.scaleType = ImageView.ScaleType.CENTER
        view.setOnClickListener(click)
        // Index 0 puts the new icon at the start of the row, ahead of earlier icons, so after
        // adding A and then B the order is B, A, actionView.
        actions.addView(view, 0, LinearLayout.LayoutParams((44 * density).toInt(), LayoutParams.MATCH_PARENT))
    }
}
