// Stand-in for the Toaster library (see Toaster.kt): writes each toast's text to the log, lets it show.
package com.hjq.toast

import android.util.Log
import com.hjq.toast.config.IToastInterceptor

open class ToastLogInterceptor : IToastInterceptor {
    override fun intercept(text: CharSequence): Boolean {
        Log.i("Toaster", text.toString())
        return false
    }
}
