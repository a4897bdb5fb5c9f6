/*
 * Configures the report list adapter: Report models map to item_report_list, rows are bound by
 * ItemBinder, and clicks on tv_report go to ItemClickHandler.
 */
package com.nornelor.phoenix.workbench

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.nornelor.phoenix.R
import app.entity.Report
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

object ReportListSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        with(setup) {
            // 按条目类型注册布局, 接口类型与普通类型分别登记
            if (Modifier.isInterface(Report::class.java.modifiers))
                interfacePool[typeOf<Report>()] = LayoutResolverInterface(R.layout.item_report_list)
            else typePool[typeOf<Report>()] = LayoutResolverClass(R.layout.item_report_list)
            onBind(ItemBinder)
            onClick(R.id.tv_report, block = ItemClickHandler)
        }
    }
}
