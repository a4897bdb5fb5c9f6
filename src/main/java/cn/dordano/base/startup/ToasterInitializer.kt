package cn.dordano.base.startup

import android.app.Application
import android.content.Context
import android.view.Gravity
import androidx.startup.Initializer
import toast.ToastCallback
import v8.m_2
import x8.a_2

/**
 * 基础模块内部初始化：Toast，显示在底部，Y 偏移 100。
 */
class ToasterInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // Like AppInitializer, this casts the context to Application; any other Context type
        // throws ClassCastException.
        m_2.d(context as Application, a_2())
        m_2.f(Gravity.BOTTOM, 0, 100)
        m_2.h(ToastCallback())
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
