/*
 * Fetches one report page per call and emits its list together with the total count for paging.
 */
package viewmodel

import app.entity.GetReportDto
import app.main.MainViewModel
import app.state.ListState

/** 报表列表的一页 */
class ReportListRequest

/**
 * 更多报表：分页获取报表。
 */
class ReportViewModel : MainViewModel() {
    fun getReportList(dto: GetReportDto) {
        launchRequest(
            showLoading = false,
            request = { appApi.queryReports(dto) },
            successCallback = { sendUiState { ListState(ReportListRequest(), it.data, it.total) } },
        )
    }
}
