/*
 * Shows a paged pull-to-refresh list of reports. Each refresh or load-more sends ReportViewModel
 * one shared GetReportDto whose page comes from the refresh layout's index; the observed UI state
 * then appends rows, decides whether more pages remain, or shows the empty or error page.
 */
package com.nornelor.phoenix.workbench

import android.view.LayoutInflater
import androidx.activity.viewModels
import app.main.BaseActivity
import app.main.observeState
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import app.binding.ActSimpleListBinding
import app.entity.GetReportDto
import app.state.ListState
import ui.dp
import viewmodel.ReportListRequest
import viewmodel.ReportViewModel

/**
 * 更多报表
 */
class MoreReportAct : BaseActivity() {
    /**
     * First access inflates the binding by reflection and sets it as content, so vb must be read
     * before any view is used.
     */
    private val vb by lazy(LazyThreadSafetyMode.NONE) {
        // 通过反射调用 inflate 创建视图绑定, 并设为内容视图
        val binding = ActSimpleListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActSimpleListBinding
        setContentView(binding.root)
        binding
    }
    private val viewModel: ReportViewModel by viewModels()
    private val pageParams = GetReportDto()

    override fun initView() {
        vb.recyclerView.linear().dividerSpace(16.dp).setup(ReportListSetup)
        // Success states other than a ListState from ReportListRequest are ignored.
        observeState(viewModel.uiState,
            onError = {
                vb.refresh.showError()
                true
            },
            onSuccess = { state ->
                if (state !is ListState) return@observeState
                val list = if (state.source is ReportListRequest) state.data else return@observeState
                list?.takeIf { it.isEmpty().not() }
                    ?.let {
                        // With total 25, pages of 20 then 5 bring itemCount to 25, so load-more
                        // stops.
                        vb.refresh.addData(list) {
                            // 已加载的条目数小于服务器返回的总数时还有更多
                            itemCount < state.total
                        }
                    } ?: run {
                    // Null or empty data shows the empty page only on the first page.
                    if (vb.refresh.index <= 1) {
                        vb.refresh.onEmpty(EmptyViewBinder)
                        vb.refresh.showEmpty("暂无报表数据")
                    }
                }
            })

        vb.refresh.onRefresh {
            viewModel.getReportList(pageParams.apply {
                current = vb.refresh.index
            })
        }
        // Must follow the onRefresh registration, since it fires that block for the first request.
        vb.refresh.refreshing()
    }
}
