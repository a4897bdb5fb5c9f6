/*
 * Shows application groups as a vertical list, each row holding a four-column grid of app icons,
 * with a tab strip naming the groups. initView shows loading, builds the outer list, observes the
 * view model's uiState and then calls loadApps. A successful, non-empty list creates the tabs and
 * sets the list models. Tabs and list follow each other: selecting a tab scrolls to that group,
 * and scrolling moves the tab marker to the first fully visible group, tracked in firstVisiblePos.
 */
package com.nornelor.phoenix.appcenter

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.BaseActivity
import app.main.observeState
import com.google.android.material.tabs.TabLayout
import com.nornelor.phoenix.R
import app.binding.ApplicationCenterBinding as ActApplicationCenterBinding
import app.binding.GroupApplicationItemBinding
import app.binding.ItemApplicationBinding
import app.entity.ApplicationCenterInfo
import app.entity.ApplicationItem
import coil.imageLoader
import coil.request.ImageRequest
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf
import app.router.ActivityRouter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import app.state.LoadedState
import ui.doClick
import ui.dp
import ext.showError
import viewmodel.AppListSuccess
import viewmodel.ApplicationCenterViewModel
import app.web.WebViewLauncher.openWebView

class ApplicationCenterAct: BaseActivity() {
    /**
     * First access inflates the layout and calls setContentView, so the first read of binding, in
     * initView, is what installs the screen.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActApplicationCenterBinding.inflate(layoutInflater).apply { setContentView(root) }
    }
    private val viewModel: ApplicationCenterViewModel by viewModels()

    /**
     * Fills the nested grid of one group row; it runs from every outer onBind, so a recycled inner
     * RecyclerView is bound again, and an existing item decoration marks that the grid, divider
     * and adapter are already in place.
     */
    private fun RecyclerView.bindAppItems(group: ApplicationCenterInfo) {
        // Already set up when recycled: only refresh the items
        if(itemDecorationCount > 0) {
            this.models = group.applicationInfo
        } else {
            // The divider added here is what makes itemDecorationCount nonzero on later binds of
            // the same view.
            this.grid(4).divider{
                setDivider(14.dp)
                endVisible = true
            }.setup{
                // Interface types go in interfacePool, which BRV matches against implementing
                // model classes; concrete classes go in typePool.
                if(Modifier.isInterface(ApplicationItem::class.java.modifiers)) {
                    interfacePool[typeOf<ApplicationItem>()] = { R.layout.item_application }
                } else {
                    typePool[typeOf<ApplicationItem>()] = { R.layout.item_application }
                }
                onBind{
                    val binding = ItemApplicationBinding.bind(itemView)
                    val item = getModel<ApplicationItem>()
                    binding.tvMenuName.text = item.appName
                    binding.ivIcon.background = item.getIconDrawable(this@ApplicationCenterAct)
                    val imageView = binding.ivIcon
                    val imageLoader = imageView.context.imageLoader
                    // Coil loads appIcon as the ImageView's image over the background from
                    // getIconDrawable; placeholder and error share one drawable, so a failed load
                    // looks like one still pending.
                    val builder = ImageRequest.Builder(imageView.context).data(item.appIcon).target(imageView)
                    builder.placeholder(R.drawable.ic_application_icon_placeholder)
                    builder.error(R.drawable.ic_application_icon_placeholder)
                    imageLoader.enqueue(builder.build())
                }
                onClick(R.id.item_view){
                    val item = getModel<ApplicationItem>()
                    val url = item.h5Url
                    // A null or blank h5Url makes the tap do nothing.
                    if(!url.isNullOrBlank()){
                        openWebView(item.appName, url)
                    }
                }
            }.models = group.applicationInfo
        }
    }

    private fun setupRecyclerView(){
        binding.rvApplication.linear().divider{
            setDivider(16.dp)
            endVisible = true
        }.setup{
            // Same registration rule as the inner grid, for the group model.
            if(Modifier.isInterface(ApplicationCenterInfo::class.java.modifiers)) {
                interfacePool[typeOf<ApplicationCenterInfo>()] = { R.layout.item_group_application }
            } else {
                typePool[typeOf<ApplicationCenterInfo>()] = { R.layout.item_group_application }
            }
            onBind{
                val binding = GroupApplicationItemBinding.bind(itemView)
                val group = getModel<ApplicationCenterInfo>()
                binding.tvGroupName.text = group.groupName
                binding.rvApplication.bindAppItems(group)
            }
        }
        // Keep the selected tab in sync with the first fully visible group
        binding.rvApplication.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast relies on linear() having set a LinearLayoutManager above.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
                // The tab marker is only moved when the first fully visible group changes.
                // setScrollPosition moves the indicator without selecting the tab, so the tab
                // listener does not scroll the list back.
                if (firstVisiblePos != firstVisibleItem) {
                    try {
                        binding.tabLayout.setScrollPosition(firstVisibleItem, 0f, true)
                        firstVisiblePos = firstVisibleItem
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        })
    }

    /**
     * Starts at 0 to match tab 0, which showGroups selects first.
     */
    var firstVisiblePos = 0

    private fun showGroups(list: List<ApplicationCenterInfo>){
        list.forEach {
            binding.tabLayout.addTab(binding.tabLayout.newTab().apply {
                text = it.groupName
                view.tooltipText = ""
            })
        }
        // Runs before the listener is attached, so this selection causes no scroll.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val layoutManager = binding.rvApplication.layoutManager as LinearLayoutManager
                // Tab index equals list position because tabs and models come from the same list
                // in the same order. For example, tab 3 puts group 3 at the top with offset 0.
                layoutManager.scrollToPositionWithOffset(binding.tabLayout.selectedTabPosition, 0)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            // A hand scroll only moves the marker, so the held tab's tap scrolls as well.
            override fun onTabReselected(tab: TabLayout.Tab?) = onTabSelected(tab)
        })
        binding.stateLayout.showContent()
    }

    override fun initView() {
        binding.stateLayout.showLoading()
        setupRecyclerView()
        // On error the state layout offers a retry that calls loadApps again. States that are not
        // LoadedState are ignored.
        observeState(
            flow = viewModel.uiState,
            onError = {
                binding.stateLayout.showError(it) { viewModel.loadApps() }
                true
            },
            onSuccess = {
                if (it !is LoadedState) return@observeState
                when {
                    it.source is AppListSuccess -> {
                        // as? checks only that data is a List; the element type is not checked
                        // because of erasure.
                        val list = it.data as? List<ApplicationCenterInfo>
                        if (!list.isNullOrEmpty()) {
                            showGroups(list)
                            binding.rvApplication.models = list
                        } else {
                            // Null, non-list or empty data shows the empty state instead of tabs.
                            binding.stateLayout.showEmpty("暂无应用中心数据")
                        }
                    }
                }
            }
        )
        // Called after observeState is set up, so the result of this load reaches the handlers
        // above.
        viewModel.loadApps()
        binding.tvSearch.doClick {
            // Opens the search screen by its route name.
            ActivityRouter.goto("ApplicationSearchAct")
        }
    }
}
