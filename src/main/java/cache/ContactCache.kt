/*
 * Keeps the last contact list in memory: put replaces it, null empties it, and contacts returns
 * the live list.
 */
package cache

import app.entity.Contact

/** 最近一次获取的部门成员（ContactViewModel 写入） */
object ContactCache {
    private val list = mutableListOf<Contact>()

    fun put(contacts: List<Contact>?) {
        list.clear()
        list += contacts.orEmpty()
    }

    fun contacts(): List<Contact> = list
}
