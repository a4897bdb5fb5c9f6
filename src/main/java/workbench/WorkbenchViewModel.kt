/*
 * Two requests update one shared UI state: refresh posts the workbench index and loadStatistics
 * posts the process statistics, each as a LoadedState whose marker object tells an observer which
 * reply it holds.
 */
package workbench

import app.main.MainViewModel
import app.state.LoadedState
import entity.StatisticPeriod

/** 工作台主页已获取 */
class WorkbenchSuccess

/** 待办统计已获取 */
class WorkStatisticSuccess(val period: StatisticPeriod)

/**
 * 工作台：主页（轮播、通知、流程中心、应用、报表）与待办统计。
 */
class WorkbenchViewModel : MainViewModel() {
    val messageState = uiState

    fun refresh() {
        launchRequest(
            showLoading = false,
            request = { appApi.getWorkbenchIndex() },
            successCallback = { sendUiState { LoadedState(WorkbenchSuccess(), it.data) } },
        )
    }

    /**
     * The period is kept inside the marker so an observer can match the statistics to the period
     * that was asked for.
     */
    fun loadStatistics(period: StatisticPeriod) {
        launchRequest(
            showLoading = false,
            request = { appApi.getProcessStat(period.type) },
            successCallback = { sendUiState { LoadedState(WorkStatisticSuccess(period), it.data) } },
        )
    }
}
