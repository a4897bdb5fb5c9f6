/*
 * Holds one in-memory copy of the last group list.
 */
package cache

import app.entity.ApplicationCenterInfo

/** 最近一次获取的应用中心分组（ApplicationCenterViewModel 写入） */
object ApplicationCache {
    private val groups = mutableListOf<ApplicationCenterInfo>()

    fun put(list: List<ApplicationCenterInfo>?) {
        groups.clear()
        // put replaces the whole list, and null leaves it empty.
        groups += list.orEmpty()
    }

    /**
     * Returns the live backing list, so a later put changes what callers already hold.
     */
    fun getAll(): List<ApplicationCenterInfo> = groups
}
