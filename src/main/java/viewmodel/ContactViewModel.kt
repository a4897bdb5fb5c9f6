/*
 * Requests company, department, member and contact data. Most calls go through load, which emits a
 * loading state and then a result tagged by a marker class, so one observer can tell the results
 * apart.
 */
package viewmodel

import app.api.BaseResult
import app.entity.Contact
import app.entity.GetContactDto
import app.main.MainViewModel
import app.state.ListState
import app.state.LoadedState
import app.state.LoadingState
import cache.ContactCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** 公司信息已获取 */
class LoadOrganization

/** 部门树已获取 */
class OrganizationLoaded

/** 部门成员已获取 */
class ContactsLoaded

/** 联系人搜索结果 */
class ContactListState

/** 联系人详情已获取 */
class LoadInfoAction

/**
 * 通讯录：公司信息、部门树、部门成员、联系人搜索与详情。
 * 请求开始时发出“加载中”，结果到达后由结果替换。
 */
class ContactViewModel : MainViewModel() {
    /**
     * Loading is emitted before the request is launched, so the screen switches state before any
     * result arrives.
     */
    private fun <T> load(request: suspend () -> BaseResult<T>, result: (BaseResult<T>) -> Unit) {
        sendUiState { LoadingState(true) }
        launchRequest(showLoading = false, request = request, successCallback = result)
    }

    fun loadOrganization() = load({ appApi.getMainList() }) {
        sendUiState { LoadedState(LoadOrganization(), it.data) }
    }

    fun loadDepartments() = load({ appApi.getDepartmentTree() }) {
        sendUiState { ListState(OrganizationLoaded(), it.data) }
    }

    /**
     * Same request as requestContacts, but this one also stores the members in ContactCache and
     * tags them ContactsLoaded.
     */
    fun loadContacts(dto: GetContactDto) = load({ appApi.findUsers(dto) }) {
        ContactCache.put(it.data)
        sendUiState { ListState(ContactsLoaded(), it.data) }
    }

    fun requestContacts(dto: GetContactDto) = load({ appApi.findUsers(dto) }) {
        sendUiState { ListState(ContactListState(), it.data) }
    }

    /** 搜索联系人，不改变页面状态 */
    fun searchContacts(dto: GetContactDto): Flow<BaseResult<List<Contact>>> = flow { emit(appApi.findUsers(dto)) }

    fun loadInfoById(userId: Int) = load({ appApi.getUserById(userId) }) {
        sendUiState { LoadedState(LoadInfoAction(), it.data) }
    }
}
