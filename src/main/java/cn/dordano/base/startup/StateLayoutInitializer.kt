package cn.dordano.base.startup

import android.content.Context
import androidx.startup.Initializer
import e7.c_2
import state.EmptyStateKind
import state.StateKind

/**
 * StateLayout 初始化：配置默认的加载/空数据/错误状态。
 */
class StateLayoutInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        c_2.k(StateKind.loading)
        c_2.m(StateKind.empty)
        c_2.l(StateKind.error)
        c_2.n(EmptyStateKind.default)
    }

    /**
     * With no dependencies, App Startup does not order this relative to the other initializers.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
