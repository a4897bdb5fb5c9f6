/*
 * Base fragment that inflates layoutId and, after each onViewCreated, calls setupViews,
 * setupRefresh and setupClicks in that order.
 */
package app.main

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Fragment 基类：视图创建后依次调用 setupViews、setupRefresh、setupClicks。
 */
abstract class BaseFragment(layoutId: Int) : Fragment(layoutId) {
    /**
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    val mContext: Context get() = requireContext()

    open fun setupViews() {}
    open fun setupRefresh() {}
    open fun setupClicks() {}

    /** 重新加载页面数据 */
    open fun resetState() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupRefresh()
        setupClicks()
    }
}
