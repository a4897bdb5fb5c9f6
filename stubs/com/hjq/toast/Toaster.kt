// Stand-in for the Toaster library (served only from a repository this machine can't reach): the
// members the app calls, showing a real android.widget.Toast on the main thread.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import com.hjq.toast.config.IToastInterceptor
import com.hjq.toast.config.IToastStyle

object Toaster {
    private var application: Application? = null
    private var gravity = Gravity.BOTTOM
    private var xOffset = 0
    private var yOffset = 0
    private var style: IToastStyle? = null
    private var interceptor: IToastInterceptor? = null

    @JvmStatic fun init(application: Application) {
        this.application = application
    }

    @JvmStatic fun init(application: Application, style: IToastStyle) {
        this.application = application
        this.style = style
    }

    @JvmStatic fun setInterceptor(interceptor: IToastInterceptor?) {
        this.interceptor = interceptor
    }

    @JvmStatic fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        this.gravity = gravity
        this.xOffset = xOffset
        this.yOffset = yOffset
    }

    @JvmStatic fun show(text: CharSequence?) {
        // Before init a toast is silently dropped here, whereas Toaster throws
        // IllegalStateException.
        val app = application ?: return
        if (text.isNullOrBlank() || interceptor?.intercept(text) == true) return
        val show = Runnable {
            @Suppress("DEPRECATION")
            Toast.makeText(app, text, Toast.LENGTH_SHORT).apply {
                style?.let { view = it.createView(app).also { v -> (v as? android.widget.TextView)?.text = text } }
                setGravity(gravity, xOffset, yOffset)
            }.show()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
    }
}
