/*
 * Sets StateConfig's global loading, empty and error layouts from StateKind, and registers retry
 * ids from EmptyStateKind.default, once at startup with no dependencies.
 */
package cn.dordano.base.startup

import android.content.Context
import androidx.startup.Initializer
import com.drake.statelayout.StateConfig
import state.EmptyStateKind
import state.StateKind

/**
 * StateLayout 初始化：配置默认的加载/空数据/错误状态。
 */
class StateLayoutInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        StateConfig.loadingLayout = StateKind.loading
        StateConfig.emptyLayout = StateKind.empty
        StateConfig.errorLayout = StateKind.error
        StateConfig.setRetryIds(EmptyStateKind.default)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
