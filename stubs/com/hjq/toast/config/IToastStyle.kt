// Stand-in for the Toaster library (see Toaster.kt): how a toast looks.
package com.hjq.toast.config

import android.content.Context
import android.view.View

interface IToastStyle {
    fun createView(context: Context): View
}
