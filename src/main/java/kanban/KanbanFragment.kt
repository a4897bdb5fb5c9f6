/*
 * Loads the company board page in a WebView and mirrors its progress in a StateLayout. Both the
 * reload icon and the state's retry go through the onRefresh block, which loads kanbanUrl again.
 */
package kanban

import app.binding.FragmentKanbanBinding
import app.entity.Company
import app.main.BaseFragment
import app.settings.SettingsStore
import com.drake.statelayout.StateLayout
import com.nornelor.phoenix.R
import ui.doClick
import viewbinding.ViewBindingDelegate

/**
 * 看板：企业 H5 域名下的看板页面，带登录令牌 cookie；加载失败显示错误状态，点刷新或重试重新加载。
 */
class KanbanFragment : BaseFragment(R.layout.fragment_kanban) {
    private val vb: FragmentKanbanBinding by ViewBindingDelegate(FragmentKanbanBinding::class.java)

    private val kanbanUrl: String
        get() = SettingsStore.get<Company>("company")?.h5domain.orEmpty() + "kanban"

    override fun setupViews() {
        super.setupViews()
        // Page start shows loading with refresh = false, so onRefresh does not load the URL a
        // second time. Page finish leaves an error set by errorListener in place instead of
        // replacing it with content.
        vb.webview.buildViewClient(
            pageStartedListener = { vb.state.showLoading(refresh = false) },
            pageFinishedListener = { if (vb.state.status != StateLayout.Status.ERROR) vb.state.showContent() },
            errorListener = { vb.state.showError("页面加载失败") },
        )
        vb.state.onRefresh { vb.webview.loadUrl(kanbanUrl) }
        vb.webview.loadUrl(kanbanUrl)
    }

    override fun setupClicks() {
        super.setupClicks()
        vb.ivReload.doClick {
            // showLoading with refresh left on runs the onRefresh block registered above, which
            // reloads kanbanUrl.
            vb.state.showLoading()
        }
    }
}
