// Stand-in for the Toaster library (see Toaster.kt): sees each toast before it shows; true stops it.
package com.hjq.toast.config

interface IToastInterceptor {
    fun intercept(text: CharSequence): Boolean
}
