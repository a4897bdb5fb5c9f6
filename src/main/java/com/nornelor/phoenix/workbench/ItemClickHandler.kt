/*
 * On a report row click, opens the Report's h5Url in a WebView titled with its name; without a
 * URL, a toast says no path is configured.
 */
package com.nornelor.phoenix.workbench

import com.drake.brv.BindingAdapter
import app.entity.Report
import ext.toast
import app.web.WebViewLauncher.openWebView

object ItemClickHandler : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val report = holder.getModel<Report>()
        val url = report.h5Url
        if (url == null) {
            toast("没有配置相关路径")
        } else {
            openWebView(report.name, url)
        }
    }
}
