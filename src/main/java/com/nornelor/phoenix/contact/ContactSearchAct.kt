/*
 * Searches contacts and keeps a search history for the contact search screen. Typed text is
 * debounced by 300 ms, saved to history and searched through viewModel.searchContacts, and the
 * results fill rvContact or show an empty state. Tapping a history tag takes a second path: search
 * calls viewModel.requestContacts, and that result arrives through the uiState observer registered
 * in initViews. History is one comma-separated string under "key_contact_history" in
 * SettingsStore, written by saveHistory, read once by loadHistory and removed by the clear button.
 */
package com.nornelor.phoenix.contact

import android.graphics.Typeface
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.api.catchWithMessage
import app.api.unwrapData
import app.main.BaseActivity
import app.main.observeState
import cache.ContactCache
import cn.dordano.base.popup.showConfirmPop
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.nornelor.phoenix.R
import app.binding.ContactSearchBinding as ActContactSearchBinding
import app.binding.ItemContactBinding
import app.entity.Contact
import app.entity.GetContactDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import ktx.collectIn
import ktx.setHtmlText
import ktx.textChanges
import app.router.ActivityRouter
import app.settings.SettingsStore
import app.state.ListState
import ui.doClick
import ui.hide
import ext.hideEmptyState
import ext.showEmpty
import ext.toast
import ui.show
import ui.visibleIf
import databinding.ItemHistoryTagBinding
import viewmodel.ContactListState
import viewmodel.ContactViewModel

class ContactSearchAct : BaseActivity() {

    /**
     * The first access inflates the layout and sets it as the content view, so the first use of
     * binding in initViews is what puts the screen on display.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActContactSearchBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    private val viewModel by viewModels<ContactViewModel>()

    private var contactList: List<Contact>? = null

    override fun initViews() {
        observeState(viewModel.uiState) {
            // Only a ListState whose source is ContactListState is handled here; this is the
            // result of requestContacts from search, and any other state is ignored.
            if (it !is ListState) return@observeState
            val state = it.source
            if (state is ContactListState) {
                val list = it.data
                if (list.isNullOrEmpty()) {
                    binding.rvContact.hide()
                    binding.stateLayout.showEmpty("无符合条件数据", R.drawable.ic_search_no_result)
                } else {
                    binding.rvContact.models = list
                    binding.rvContact.show()
                    binding.stateLayout.hideEmptyState()
                }
            }
        }
        binding.ivClear.doClick {
            // History is removed only after the user confirms, and the screen then shows the
            // no-history empty state.
            showConfirmPop(this@ContactSearchAct, message = "是否清空历史搜索记录？", cancelText = "取消", confirmText = "确认") {
                SettingsStore.remove("key_contact_history")
                binding.stateLayout.showEmpty("暂无搜索记录")
            }
        }
        loadHistory()
        binding.rvContact.linear().setup {
            addType<Contact>(R.layout.item_contact)
            onBind {
                val contactBinding = ItemContactBinding.bind(itemView)
                val item = getModel<Contact>()

                contactBinding.tvContactName.setHtmlText(item.trueName)

                Coil.imageLoader(contactBinding.ivContactAvatar.context).enqueue(ImageRequest.Builder(contactBinding.ivContactAvatar.context).data(item.headImg).target(contactBinding.ivContactAvatar).apply {
                    transformations(RoundedCornersTransformation(radius = 99f))
                    // The placeholder and error image are the same, so a missing or failed headImg
                    // leaves the default avatar.
                    placeholder(R.drawable.ic_default_avatar)
                    error(R.drawable.ic_default_avatar)
                }.build())

                // The position line is hidden when post is blank, so a contact without a post
                // shows only a name.
                contactBinding.tvDepartmentPosition.visibleIf(item.post.isNotBlank())
                contactBinding.tvDepartmentPosition.setHtmlText(item.post)
            }
            onClick(R.id.item_view) {
                val item = getModel<Contact>()
                // The tapped Contact is passed as a parcelable under "contact_key" to the route
                // named "ContactDetailAct".
                ActivityRouter.goto("ContactDetailAct") { putParcelable("contact_key", item) }
            }
        }
        // 输入防抖 300ms 后保存记录并搜索
        binding.etSearch.textChanges().debounce(300).transformLatest {
            // transformLatest cancels the previous term's search when a newer debounced term
            // arrives, so only the latest results reach the list.
            saveHistory(it)
            // A failed search is shown and ends only itself, so later typing searches again.
            emitAll(viewModel.searchContacts(GetContactDto(searchKey = it)).unwrapData().catchWithMessage { e -> toast(e.message) })
        }.flowOn(Dispatchers.IO).collectIn(lifecycleScope) {
            if (it.isNullOrEmpty()) {
                binding.rvContact.hide()
                binding.stateLayout.showEmpty("无符合条件数据", R.drawable.ic_search_no_result)
            } else {
                binding.rvContact.models = it
                binding.rvContact.show()
                binding.stateLayout.hideEmptyState()
            }
        }

    }

    private fun loadHistory() {
        contactList = ContactCache.contacts().toList()

        val data = SettingsStore.getString("key_contact_history")
        if (data.isNotEmpty()) {
            // Saved history always ends with a comma (for example "bob,alice,"), so splitting it
            // leaves a trailing empty entry that this filter drops.
            val list = data.split(",").filter { it.isNotBlank() }

            // A FlexboxLayoutManager lets the tags wrap across rows instead of forming one list.
            binding.tagHistory.layoutManager = FlexboxLayoutManager(this)
            binding.tagHistory.setup {
                addType<String>(R.layout.item_history_tag)
                onBind {
                    val tagBinding = ItemHistoryTagBinding.bind(itemView)
                    tagBinding.tvTag.text = getModel<String>().trim()
                }
                onLongClick(R.id.cl_tag_view) {
                    val tagBinding = ItemHistoryTagBinding.bind(itemView)
                    tagBinding.tvTag.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tagBinding.tvTag.isSelected = true
                    tagBinding.root.invalidate()
                }
                onClick(R.id.cl_tag_view) {
                    // This fills the search box and then searches directly; the results come back
                    // through the uiState observer, not the text-change flow.
                    binding.etSearch.setText(getModel<String>())
                    search(getModel<String>())
                }
            }.models = list
            binding.stateLayout.hideEmptyState()
        } else {
            binding.stateLayout.showEmpty("暂无搜索记录")
        }
    }

    /**
     * 保存搜索记录
     */
    private fun saveHistory(data: String) {
        val cacheData = SettingsStore.getString("key_contact_history")
        // With no history, "alice" is stored as "alice,". With "alice," already stored, adding
        // "bob" splits to ["alice",""] and inserts at the front, giving "bob,alice,".
        val content = if (cacheData.isNotEmpty()) {
            val list: MutableList<String> = cacheData.split(",".toRegex()).toMutableList()
            if (!list.contains(data)) {
                list.add(0, data)
                buildString {
                    list.forEach {
                        // isNotBlank is checked on the StringBuilder, so a comma goes before each
                        // entry except the first non-blank one, and the empty last entry adds the
                        // trailing comma again.
                        if (isNotBlank()) append(",")
                        append(it)
                    }
                }
            } else {
                // A repeated term moves to the front: "alice" with "bob,alice," stored becomes
                // "alice,bob,".
                buildString {
                    append(data)
                    list.remove(data)
                    list.forEach {
                        if (isNotBlank()) append(",")
                        append(it)
                    }
                }
            }
        } else {
            cacheData + data + ","
        }
        SettingsStore.putString("key_contact_history", content)
    }

    private fun search(keyword: String) {
        // 保存历史记录
        if (keyword.isNotBlank()) {
            saveHistory(keyword)
        }
        // 进行搜索
        viewModel.requestContacts(GetContactDto(searchKey = keyword))
    }

    companion object

}
