/*
 * Forwards page calls made through the JavaScript interface to the three callbacks given at
 * construction.
 */
package app.bridge

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * 网页调用的原生接口（window.android）：jump 跳转页面，logout 退出登录，exit 关闭网页。
 * 网页在自己的线程上调用，这里交给主线程执行。
 */
class JsBridge(
    private val jump: (String) -> Unit,
    private val logout: () -> Unit,
    private val exit: (String) -> Unit,
) {
    /**
     * Each call returns to the page at once; the callback runs later on the main thread, so no
     * result reaches the page.
     */
    private val main = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun jump(data: String) {
        main.post { jump.invoke(data) }
    }

    @JavascriptInterface
    fun logout() {
        main.post { logout.invoke() }
    }

    @JavascriptInterface
    fun exit(data: String) {
        main.post { exit.invoke(data) }
    }
}
