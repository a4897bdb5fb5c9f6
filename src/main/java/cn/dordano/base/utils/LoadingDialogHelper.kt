/*
 * Counts nested loading requests per host, either an AppCompatActivity or a LoadingHost, in two
 * maps keyed by the host: popups holds its LoadingPop, and loadingCounts holds the number of
 * unmatched shows. Show either increments the count or creates a popup at count 1. Hide decrements
 * the count and dismisses the popup once it falls below 1. An ON_DESTROY observer dismisses the
 * popup and clears both entries.
 */
package cn.dordano.base.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.dordano.base.popup.LoadingPop
import host.LoadingHost
import app.log.LogUtils

/**
 * 按宿主管理 [LoadingPop]：重复显示时累加计数，计数归零时关闭，宿主销毁时自动清理。
 */
object LoadingDialogHelper {

    /**
     * Keys are typed Any, so activities and LoadingHost instances share the same two maps.
     */
    private val popups = mutableMapOf<Any, LoadingPop>()
    private val loadingCounts = mutableMapOf<Any, Int>()

    /**
     * Each call registers a new observer, and on destroy every one of them clears the same
     * entries.
     */
    @Synchronized
    fun AppCompatActivity.showLoading(msg: String = "") {
        // 宿主销毁时关闭弹窗并清除记录
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    popups[this@showLoading]?.dismiss()
                    popups.remove(this@showLoading)
                    loadingCounts.remove(this@showLoading)
                }
            }
        })

        // The chain is non-null only when a popup exists and its count is positive, and in that
        // case it increments the count. For example, count 2 becomes 3 and no new popup is made.
        // Otherwise a new popup replaces the entry and the count resets to 1.
        if (popups[this]?.let { loadingCounts[this]?.takeIf { it > 0 }?.let { loadingCounts[this] = it + 1 } } == null) {
            LoadingPop(this, msg).also { popups[this] = it }.showPopupWindow()
            loadingCounts[this] = 1
        }
    }

    @Synchronized
    fun AppCompatActivity.hideLoading() {
        val popup = popups[this] ?: return
        loadingCounts[this]?.takeIf { it > 0 }?.let { loadingCounts[this] = it - 1 }
        // For example, count 1 becomes 0 here, so the popup is dismissed and both entries are
        // removed, while count 3 becomes 2 and the popup stays.
        if ((loadingCounts[this] ?: 0) < 1) {
            loadingCounts.remove(this)
            popups[this]?.dismiss()
            popups.remove(this)
            popup.dismiss()
        }
    }

    // ---------- LoadingHost 宿主：通过其所在 Activity 显示 ----------

    @Synchronized
    fun LoadingHost.showLoading(msg: String) {
        // 宿主销毁时关闭弹窗并清除记录
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    popups[this@showLoading]?.dismiss()
                    popups.remove(this@showLoading)
                    loadingCounts.remove(this@showLoading)
                }
            }
        })

        if (popups[this]?.let { loadingCounts[this]?.takeIf { it > 0 }?.let { loadingCounts[this] = it + 1 } } == null) {
            // With no activity, only an error is logged and neither map changes.
            activity?.let {
                LoadingPop(it, msg).also { pop -> popups[this] = pop }.showPopupWindow()
                loadingCounts[this] = 1
            } ?: LogUtils.e("宿主不存在")
        }
    }

    @Synchronized
    fun LoadingHost.hideLoading() {
        val popup = popups[this] ?: return
        loadingCounts[this]?.takeIf { it > 0 }?.let { loadingCounts[this] = it - 1 }
        if ((loadingCounts[this] ?: 0) < 1) {
            loadingCounts.remove(this)
            popups[this]?.dismiss()
            popups.remove(this)
            popup.dismiss()
        }
    }
}
