/*
 * Shows the user's direct leader and higher office, plus a list of projects loaded through
 * OrganizationViewModel. initViews fills the two text fields and sets up rvProject with one row
 * type for BelongProject. It then passes viewModel.uiState to observeLaunch along with a reset of
 * projectState, and only after that calls queryProjects. An ErrorState shows an error with a retry
 * that queries again. A LoadedState from QueryProjects hides the empty state and hands its data to
 * showProjects.
 */
package com.nornelor.phoenix.mine

import android.view.LayoutInflater
import androidx.activity.viewModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.nornelor.phoenix.R
import app.binding.MoreOrganizationInfoBinding as ActMoreOrganizationInfoBinding
import app.binding.ItemProjectBinding
import app.entity.BelongProject
import app.entity.Project
import app.main.BaseActivity
import app.main.observeLaunch
import ext.hideEmptyState
import ext.resetState
import ext.showError
import ext.showEmptyState
import app.state.ErrorState
import app.state.LoadedState
import viewmodel.OrganizationViewModel
import viewmodel.QueryProjects

class MoreOrganizationInfoAct: BaseActivity() {

    // Inflates the binding via its static inflate() and sets it as content view
    private val vb by lazy(LazyThreadSafetyMode.NONE) {
        // The lazy block runs on the first access of vb, so that first access in initViews is what
        // attaches the layout. NONE means the block takes no lock.
        val inflated = ActMoreOrganizationInfoBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActMoreOrganizationInfoBinding
        setContentView(inflated.root)
        inflated
    }
    private val viewModel by viewModels<OrganizationViewModel>()

    private fun showProjects(project: Project?) {
        // A non-null project becomes the rows even if belongProject is empty; only a null project
        // shows the empty-state text.
        project?.run {
            vb.rvProject.models = belongProject
        } ?: vb.projectState.showEmptyState("暂无相关项目")
    }

    override fun initViews() {
        vb.run {
            directLeader.text = userInfo?.dlTrueName
            higherOffice.text = userInfo?.leaderDept

            rvProject.linear()
                .divider(R.drawable.shape_rv_h_divider_1_dp)
                .setup {
                    addType<BelongProject>(R.layout.item_project)
                    onBind {
                        val itemBinding = ItemProjectBinding.bind(itemView)
                        itemBinding.tvProjectName.text = getModel<BelongProject>().projectName
                        itemBinding.tvBuildStatus.text = getModel<BelongProject>().buildStatus
                    }
                }

            observeLaunch(viewModel.uiState,
                { projectState.resetState() })
                { state ->
                    when(state) {
                        is ErrorState -> projectState.showError(state.message) {
                            viewModel.queryProjects() //重试请求项目列表数据
                        }
                        is LoadedState -> if (state.source is QueryProjects) {
                            projectState.hideEmptyState()
                            // The safe cast gives null for data that is not a Project, which leads
                            // to the empty state.
                            showProjects(state.data as? Project)
                        }
                        else -> {}
                    }
                }

            viewModel.queryProjects()
        }
    }
}
