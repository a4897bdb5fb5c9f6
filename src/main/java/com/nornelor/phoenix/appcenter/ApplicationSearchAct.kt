/*
 * Runs a search screen for application entries. Past keywords are kept in SettingsStore under one
 * comma-separated key and shown as tags. Entering a keyword through the IME action, or tapping a
 * tag, saves it to that history and asks AppSearchViewModel to search. Results come back through
 * uiState: a non-empty list of groups fills the outer list, each group row sets up its own nested
 * list of items, and tapping an item with a non-blank h5Url opens it in a web view. The state
 * layout switches between the loading, content and empty views as the history and results change.
 */
package com.nornelor.phoenix.appcenter

import android.graphics.Typeface
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.main.BaseActivity
import app.main.observeState
import cache.ApplicationCache
import cn.dordano.base.popup.showConfirmPop
import coil.load
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.nornelor.phoenix.R
import app.binding.ApplicationSearchBinding as ActApplicationSearchBinding
import app.binding.GroupApplicationItemBinding as ItemApplicationSearchBinding
import com.nornelor.phoenix.databinding.ItemApplicationSearchChildBinding
import databinding.ItemHistoryTagBinding
import app.entity.ApplicationCenterInfo
import app.entity.ApplicationItem
import ui.doClick
import ui.dp
import ui.hide
import ui.visibleIf
import ui.show
import ext.showEmpty
import search.AppSearchViewModel
import search.SearchResult
import app.state.LoadedState
import app.settings.SettingsStore
import app.web.WebViewLauncher.openWebView

class ApplicationSearchAct : BaseActivity() {
    companion object

    /**
     * Inflating the binding also sets it as the content view, so the first read of vb is what puts
     * the layout on screen. NONE mode has no locking, so vb must only be read from the main
     * thread.
     */
    private val vb by lazy(LazyThreadSafetyMode.NONE) {
        ActApplicationSearchBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val viewModel: AppSearchViewModel by viewModels()
    private var cachedGroups: List<ApplicationCenterInfo>? = null

    override fun initView() {
        observeState(
            flow = viewModel.uiState,
            onLoading = { if (it) vb.stateLayout.showLoading() },
            onSuccess = { state ->
                if (state is LoadedState) {
                    when (state.source) {
                        is SearchResult -> {
                            // If data is not a List, the safe cast gives null, and that is handled
                            // like an empty result.
                            val list = state.data as? List<Any?>
                            if (!list.isNullOrEmpty()) {
                                vb.rvApplication.models = list
                                vb.rvApplication.show()
                                vb.stateLayout.showContent()
                            } else {
                                vb.rvApplication.hide()
                                vb.stateLayout.showEmpty("无符合条件数据",
                                    R.drawable.ic_search_no_result)
                            }
                        }
                    }
                }
            }
        )
        vb.ivClear.doClick {
            showConfirmPop(
                this@ApplicationSearchAct,
                message = "是否清空历史搜索记录？",
                cancelText = "取消",
                confirmText = "确认"
            ) {
                // Only the stored key is removed; the empty view is shown without rebuilding the
                // tag list.
                SettingsStore.remove("key_application_history")
                vb.stateLayout.showEmpty("暂无搜索记录")
            }
        }
        loadHistory()
        // Outer result list: each ApplicationCenterInfo row shows its group name and then fills
        // the nested RecyclerView from that row's layout.
        vb.rvApplication.dividerSpace(16.dp).linear().setup {
            addType<ApplicationCenterInfo>(R.layout.item_application_search)
            onBind {
                with(ItemApplicationSearchBinding.bind(itemView)) {
                    val model = getModel<ApplicationCenterInfo>()
                    tvGroupName.text = model.groupName
                    setupChildList(rvApplication, model)
                }
            }
        }
        // Blank or whitespace-only input is ignored; otherwise the untrimmed text is saved to
        // history before the search runs.
        vb.etSearch.setOnImeAction(block = {
            vb.etSearch.text.toString().takeIf { it.isNotBlank() }?.let {
                saveHistory(it)
                viewModel.search(vb.etSearch.text.toString())
            }
        })
    }

    /**
     * Runs on every bind of a group row, so a recycled row's nested list is set up again and its
     * models are replaced with this group's applicationInfo.
     */
    private fun setupChildList(rv: RecyclerView, model: ApplicationCenterInfo) {
        rv.linear().setup {
            addType<ApplicationItem>(R.layout.item_application_search_child)
            onBind {
                with(ItemApplicationSearchChildBinding.bind(itemView)) {
                    val model = getModel<ApplicationItem>()
                    tvAppName.text = model.appName
                    tvAppDesc.text = model.appDesc
                    tvAppDesc.visibleIf(model.appDesc.isNotBlank())
                    // The drawable from getIconDrawable sits behind the image Coil loads; the
                    // placeholder is shown while loading and again if the load fails.
                    ivIcon.background = model.getIconDrawable(this@ApplicationSearchAct)
                    ivIcon.load(model.appIcon) {
                        placeholder(R.drawable.ic_application_icon_placeholder)
                        error(R.drawable.ic_application_icon_placeholder)
                    }
                }
            }
            onClick(R.id.item_view) {
                val model = getModel<ApplicationItem>()
                // Items with a null or blank h5Url do nothing when tapped.
                model.h5Url?.takeIf { it.isNotBlank() }?.let {
                    openWebView(model.appName, it)
                }
            }
        }.models = model.applicationInfo
    }

    private fun loadHistory() {
        cachedGroups = ApplicationCache.getAll().toList()
        // An empty stored string falls through to the empty view. For "a,b,", the split gives a, b
        // and an empty piece; the filter drops the empty one, so two tags are shown.
        SettingsStore.getString("key_application_history").takeIf { it.isNotEmpty() }?.let {
            val list = it.split(",").filter { s -> s.isNotBlank() }
            vb.tagHistory.layoutManager = FlexboxLayoutManager(this)
            vb.tagHistory.setup {
                addType<String>(R.layout.item_history_tag)
                onBind {
                    ItemHistoryTagBinding.bind(itemView).tvTag.text = getModel<String>().trim()
                }
                // A long press only changes how the tag looks: bold text and the selected state.
                onLongClick(R.id.cl_tag_view) {
                    val binding = ItemHistoryTagBinding.bind(itemView)
                    binding.tvTag.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    binding.tvTag.isSelected = true
                    binding.root.invalidate()
                }
                onClick(R.id.cl_tag_view) {
                    val item = getModel<String>()
                    vb.etSearch.setText(item)
                    // This goes through onSearch, so the tapped keyword is also moved to the front
                    // of the history.
                    onSearch(item)
                }
            }.models = list
            vb.stateLayout.showContent()
        } ?:
        vb.stateLayout.showEmpty("暂无搜索记录")
    }

    /**
     * Traces: with no history and item "k", "k," is stored. With "a,b" and item "c", the result is
     * "c,a,b". With "a,b" and item "b", b is written first and then a, giving "b,a". The duplicate
     * check is an exact, case-sensitive match.
     */
    private fun saveHistory(item: String) {
        val historyStr = SettingsStore.getString("key_application_history")
        val newHistoryStr = historyStr.takeIf { it.isNotEmpty() }?.let {
            val list = it.split(",".toRegex()).toMutableList()
            if (!list.contains(item)) {
                // New keyword goes to the front
                list.add(0, item)
                buildString {
                    list.forEach { h ->
                        // Separator only once something has been written
                        takeIf { s -> s.isNotBlank() }?.append(",")
                        append(h)
                    }
                }
            } else {
                // Known keyword is moved to the front; the loop writes each separator
                buildString {
                    append(item)
                    list.remove(item)
                    list.forEach { h -> takeIf { s -> s.isNotBlank() }?.append(","); append(h) }
                }
            }

        } ?: "$item,"
        SettingsStore.putString("key_application_history", newHistoryStr)
    }

    /**
     * A blank keyword is still searched but is not added to history.
     */
    private fun onSearch(keyWord: String) {
        if (keyWord.isNotBlank()) {
            saveHistory(keyWord)
        }
        viewModel.search(keyWord)
    }
}
