// Stand-in for the Toaster library (served only from a repository this machine can't reach): the
// members the app calls, showing a real android.widget.Toast on the main thread.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast

object Toaster {
    private var application: Application? = null
    private var gravity = Gravity.BOTTOM
    private var xOffset = 0
    private var yOffset = 0

    @JvmStatic fun init(application: Application) {
        this.application = application
    }

    @JvmStatic fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        this.gravity = gravity
        this.xOffset = xOffset
        this.yOffset = yOffset
    }

    @JvmStatic fun show(text: CharSequence?) {
        val app = application ?: return
        if (text.isNullOrBlank()) return
        val show = Runnable {
            Toast.makeText(app, text, Toast.LENGTH_SHORT).apply { setGravity(gravity, xOffset, yOffset) }.show()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
    }
}
