/*
 * Runs two androidx.startup initializers on demand through AppInitializer, using the application
 * held by AppContextHolder, so neither runs until init is called.
 */
package app.sdk

import androidx.startup.AppInitializer
import app.core.AppContextHolder
import com.nornelor.phoenix.startup.BuglyInitializer
import com.nornelor.phoenix.startup.JPushInitializer

/**
 * 用户同意隐私政策后才初始化的第三方 SDK。
 */
object SdkInitializer {
    fun init() {
        // AppContextHolder.application must already be set; AppInitializer skips components it has
        // already initialized, so repeated init calls do not rerun them.
        val initializer = AppInitializer.getInstance(AppContextHolder.application)
        initializer.initializeComponent(JPushInitializer::class.java)
        initializer.initializeComponent(BuglyInitializer::class.java)
    }
}
