// Stand-in for the Toaster library (see Toaster.kt): white text on a dark rounded box.
package com.hjq.toast.style

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.hjq.toast.config.IToastStyle

/**
 * Makes each toast a centred white TextView on a rounded dark box, sized by display density.
 */
open class BlackToastStyle : IToastStyle {
    override fun createView(context: Context): View = TextView(context).apply {
        val density = context.resources.displayMetrics.density
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        setPadding((24 * density).toInt(), (12 * density).toInt(), (24 * density).toInt(), (12 * density).toInt())
        background = GradientDrawable().apply { setColor(0xEC000000.toInt()); cornerRadius = 10 * density }
    }
}
