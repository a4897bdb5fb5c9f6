/*
 * Holds the Application; reading it before assignment throws UninitializedPropertyAccessException.
 */
package app.core

import android.app.Application

/**
 * 全局 Application，由 cn.dordano.base.startup.AppInitializer 在启动时保存。
 */
object AppContextHolder {
    lateinit var application: Application

    @JvmStatic
    fun get(): Application = application
}
