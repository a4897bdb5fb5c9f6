/*
 * Sets AutoSize to ignore the system font scale and use its own scale, chosen from the stored
 * large_text flag.
 */
package cn.dordano.base.startup

import android.content.Context
import androidx.startup.Initializer
import me.jessyan.autosize.AutoSizeConfig
import app.settings.SettingsStore

/**
 * AutoSize 缩放配置，基于 SettingsStore "large_text" 开关。
 */
class AutoSizeInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val largeText = SettingsStore.getBoolean("large_text", false)
        // For example, large_text true gives 1.2, and false or unset gives 1.
        val scale = if (largeText) 1.2f else 1f
        AutoSizeConfig.getInstance()?.apply {
            setExcludeFontScale(true)
            setPrivateFontScale(scale)
        }
    }

    /**
     * Listed so App Startup creates MMKVInitializer before this create runs.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(MMKVInitializer::class.java)
}
