/*
 * Binds a report row by binding its item view and setting the content text to the holder's Report
 * name.
 */
package com.nornelor.phoenix.workbench

import com.drake.brv.BindingAdapter
import app.binding.ItemReportListBinding
import app.entity.Report

object ItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        ItemReportListBinding.bind(holder.itemView).contentView.text = holder.getModel<Report>().name
    }
}
