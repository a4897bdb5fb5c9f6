/*
 * Shows the message home list. The view model's ListState fills a RecyclerView of MessageIndex
 * rows inside a refresh layout, and tapping a row opens the list page for its group. A reload runs
 * on every onResume and whenever a MessageRefreshEvent arrives; both start the refresh layout,
 * whose onRefresh asks the view model to reload.
 */
package app.message

import androidx.fragment.app.viewModels
import app.binding.FragmentMessageBinding
import app.binding.HomeMessageItemBinding
import app.entity.MessageIndex
import app.main.BaseFragment
import app.main.observeState
import app.router.ActivityRouter
import app.state.ListState
import coil.load
import coil.transform.RoundedCornersTransformation
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.nornelor.phoenix.R
import entity.MessageRefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ui.doClick
import ui.visibleIf
import viewbinding.ViewBindingDelegate

/**
 * 消息首页（旧版）：按消息分组显示未读数与最近一条；新闻公告、流程审批与其它分组各自打开列表页。
 */
class MessageFragment : BaseFragment(R.layout.fragment_message) {
    private val viewBinding: FragmentMessageBinding by ViewBindingDelegate(FragmentMessageBinding::class.java)

    private val viewModel: MessageListViewModel by viewModels()

    override fun setupViews() {
        super.setupViews()

        viewBinding.rvMessage.linear().setup {
            addType<MessageIndex>(R.layout.item_home_message)

            onBind {
                HomeMessageItemBinding.bind(itemView).let { binding ->
                    val message = getModel<MessageIndex>()
                    // Every row gets the same placeholder drawable, rounded with a 99-pixel corner
                    // radius, whatever the message.
                    binding.ivMessageIcon.load(R.drawable.ic_message_icon_placeholder) {
                        transformations(RoundedCornersTransformation(99f))
                    }
                    binding.tvMessageTitle.text = message.messageTitle
                    binding.tvMessageSubtitle.text = message.messageSummary
                    binding.tvRecentlyTime.text = message.homeShowTime
                    binding.tvUnreadCount.text = message.unReadNum.toString()
                    // The count text and the dot appear only when unReadNum is positive; 0 hides
                    // both.
                    binding.tvUnreadCount.visibleIf(message.unReadNum > 0)
                    binding.vUnreadTip.visibleIf(message.unReadNum > 0)
                }
            }
            onClick(R.id.container) {
                val data = getModel<MessageIndex>()
                // groupId 1 or 2 opens the news list, 3 or 4 the approval page, and anything else
                // the common list; groupId 3, for example, goes to "ProcessApprovalAct".
                val path = when (data.groupId) {
                    1, 2 -> "NewsAnnouncementsListAct"
                    3, 4 -> "ProcessApprovalAct"
                    else -> "MessageCommonListAct"
                }
                // The target reads these values from the "bundle_name" Bundle that ActivityRouter
                // attaches.
                ActivityRouter.goto(path) {
                    putInt("message_type", data.groupId)
                    putString("message_type_name", data.messageTitle)
                }
            }
        }
        viewBinding.refresh.setEnableLoadMore(false)

        // onError returns false, so observeState also shows its Toast after the error view
        // appears.
        observeState(
            viewModel.uiState,
            onError = {
                viewBinding.refresh.showError()
                false
            },
            onSuccess = { uiState ->
                if (uiState !is ListState || uiState.source !is MessageListSource) return@observeState
                val list = uiState.data
                if (list.isNullOrEmpty()) {
                    // A null or empty list shows the empty view and leaves the previous models in
                    // place.
                    viewBinding.refresh.showEmpty()
                } else {
                    viewBinding.rvMessage.models = list
                    viewBinding.refresh.showContent()
                }
            }
        )
    }

    override fun setupRefresh() {
        // Paired with unregister in onDestroy; receiverPush is called only while this registration
        // is active.
        EventBus.getDefault().register(this)
        viewBinding.refresh.onRefresh {
            viewModel.refresh()
        }
    }

    override fun setupClicks() {
        super.setupClicks()
        viewBinding.ivContact.doClick {
            ActivityRouter.goto("ContactAct")
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Starting the refresh animation fires onRefresh, so each resume reloads the data.
        viewBinding.refresh.refreshing()
    }

    @Subscribe
    fun receiverPush(message: MessageRefreshEvent) {
        viewBinding.refresh.refreshing()
    }
}
