/*
 * Default StateLayout layouts for loading, empty and error, plus the retry button id.
 */
package state

import cn.dordano.base.R

/** 状态页的默认布局：加载中、空数据、错误 */
object StateKind {
    val loading = R.layout.custom_loading_view
    val empty = R.layout.custom_empty_view
    val error = R.layout.custom_error_view
}

/** 状态页中点击即重试的视图 */
object EmptyStateKind {
    val default = R.id.btn_retry
}
