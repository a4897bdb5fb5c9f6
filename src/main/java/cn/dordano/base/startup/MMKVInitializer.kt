/*
 * Initializes MMKV with the startup context. AutoSizeInitializer lists this initializer as a
 * dependency, so this runs before it.
 */
package cn.dordano.base.startup

import android.content.Context
import androidx.startup.Initializer
import com.tencent.mmkv.MMKV

/**
 * 基础模块内部初始化：MMKV。
 */
class MMKVInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        MMKV.initialize(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
