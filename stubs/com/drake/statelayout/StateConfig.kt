// Stand-in for StateLayout (com.drake.statelayout, served only from a repository this machine
// can't reach): the app-wide layouts for the loading, empty and error states.
package com.drake.statelayout

object StateConfig {
    var emptyLayout = android.view.View.NO_ID
    var errorLayout = android.view.View.NO_ID
    var loadingLayout = android.view.View.NO_ID
    var retryIds: IntArray = intArrayOf()
        private set

    fun setRetryIds(vararg ids: Int) {
        retryIds = ids
    }
}
