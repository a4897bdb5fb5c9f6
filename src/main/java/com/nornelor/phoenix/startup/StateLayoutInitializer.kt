/*
 * Configures StateLayout app-wide at startup with no startup dependencies: StateConfig receives
 * the custom empty, loading and error layouts, and btn_retry is registered as the view id that
 * triggers a retry.
 */
package com.nornelor.phoenix.startup

import android.content.Context
import androidx.startup.Initializer
import com.drake.statelayout.StateConfig
import com.nornelor.phoenix.R

/**
 * 加载状态页配置初始化
 */
class StateLayoutInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        initStateLayout(context)
    }

    fun initStateLayout(context: Context) {
        StateConfig.emptyLayout = R.layout.custom_empty_view
        StateConfig.loadingLayout = R.layout.custom_loading_view
        StateConfig.errorLayout = R.layout.custom_error_view
        StateConfig.setRetryIds(R.id.btn_retry)
    }
}
