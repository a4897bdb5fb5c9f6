package com.nornelor.phoenix.common.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.nornelor.phoenix.R

/**
 * 页面标题栏：左侧返回（交给页面的返回处理），中间标题（app:title）。
 */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val backView = ImageView(context)
    private val titleView = TextView(context)

    init {
        val density = resources.displayMetrics.density
        backView.setImageResource(R.drawable.ic_back)
        backView.contentDescription = "返回"
        backView.setOnClickListener {
            var host = getContext()
            while (host is ContextWrapper && host !is Activity) host = host.baseContext
            (host as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: (host as? Activity)?.finish()
        }
        addView(backView, LayoutParams((44 * density).toInt(), LayoutParams.MATCH_PARENT, Gravity.START))
        titleView.textSize = 17f
        titleView.setTextColor(context.getColor(R.color.color_33))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        context.obtainStyledAttributes(attrs, R.styleable.TitleBar).apply {
            titleView.text = getString(R.styleable.TitleBar_title)
            recycle()
        }
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }
}
