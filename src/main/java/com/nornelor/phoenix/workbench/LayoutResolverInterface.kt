/*
 * Used by ReportListSetup for the interface pool when Report is an interface.
 */
package com.nornelor.phoenix.workbench

/**
 * 不论条目和位置, 始终返回同一布局
 */
class LayoutResolverInterface(private val layoutRes: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return layoutRes
    }
}
