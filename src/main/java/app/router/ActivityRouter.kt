/*
 * Opens a page by route name through TheRouter and passes the caller's parameters in one Bundle.
 */
package app.router

import android.os.Bundle
import com.therouter.TheRouter

/**
 * 按路由名（类名）打开页面；参数放在名为 "bundle_name" 的 Bundle 中，各页面由此读取。
 */
object ActivityRouter {
    /**
     * Java callers see this method as navigate.
     */
    @JvmName("navigate")
    fun goto(path: String, params: Bundle.() -> Unit = {}) {
        TheRouter.build(path).withBundle("bundle_name", Bundle().apply(params)).navigation()
    }
}
