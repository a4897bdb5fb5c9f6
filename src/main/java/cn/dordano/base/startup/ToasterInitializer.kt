/*
 * Initializes Toaster with the application and a black style, places toasts at the bottom with a
 * vertical offset of 100, and installs a logging interceptor.
 */
package cn.dordano.base.startup

import android.app.Application
import android.content.Context
import android.view.Gravity
import androidx.startup.Initializer
import com.hjq.toast.ToastLogInterceptor
import com.hjq.toast.Toaster
import com.hjq.toast.style.BlackToastStyle

/**
 * 基础模块内部初始化：Toast，显示在底部，Y 偏移 100。
 */
class ToasterInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // The cast requires the startup context to be the Application instance.
        Toaster.init(context as Application, BlackToastStyle())
        Toaster.setGravity(Gravity.BOTTOM, 0, 100)
        Toaster.setInterceptor(ToastLogInterceptor())
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
