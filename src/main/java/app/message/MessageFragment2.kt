/*
 * Shows the user's message summaries in a pull-to-refresh list and opens a different screen for
 * each message type when a row is tapped. setupViews configures the adapter, with its diff
 * callback, row binding and click routing, and then observes the view model's uiState.
 * setupRefresh ties pull-to-refresh to loadSummaries. onResume and any MessageRefreshEvent both
 * call refreshing() on the same layout, so every reload follows that path, and each loaded list
 * returns through uiState into setDifferModels. The EventBus registration made in setupRefresh is
 * undone in onDestroy.
 */
package app.message

import androidx.fragment.app.viewModels

import coil.load
import coil.size.Scale
import coil.transform.RoundedCornersTransformation

import com.drake.brv.listener.ItemDifferCallback
import com.drake.brv.utils.linear
import com.drake.brv.utils.setDifferModels
import com.drake.brv.utils.setup
import com.nornelor.phoenix.R

import app.binding.FragmentMessageBinding
import app.binding.HomeMessageV1ItemBinding as ItemHomeMessageV1Binding
import entity.MessageRefreshEvent
import app.entity.MessageV1
import app.main.BaseFragment
import app.main.observeState

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.router.ActivityRouter
import app.state.ListState
import ui.doClick
import ext.toast
import ui.visibleIf
import viewbinding.ViewBindingDelegate
import app.web.WebViewLauncher.openWebView

class MessageFragment2 : BaseFragment(R.layout.fragment_message) {
    private val viewBinding: FragmentMessageBinding by ViewBindingDelegate(FragmentMessageBinding::class.java)

    private val viewModel: MessageListViewModel by viewModels()
    override fun setupViews() {
        super.setupViews()

        viewBinding.rvMessage.linear().setup {
            addType<MessageV1>(R.layout.item_home_message_v1)

            // Rows count as the same item only when both messageId and messageCode match, so two
            // entries with messageId 5 but different codes are kept apart. Content equality also
            // checks every displayed field, so a change in unReadNum from 2 to 3 rebinds the row
            // instead of leaving it untouched.
            itemDifferCallback = object : ItemDifferCallback {
                override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                    return if (oldItem is MessageV1 && newItem is MessageV1) {
                        oldItem.messageId == newItem.messageId && oldItem.messageCode == newItem.messageCode
                    } else {
                        super.areItemsTheSame(oldItem, newItem)
                    }
                }

                override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                    return if (oldItem is MessageV1 && newItem is MessageV1) {
                        oldItem.messageId == newItem.messageId &&
                            oldItem.messageCode == newItem.messageCode &&
                            oldItem.messageSummary == newItem.messageSummary &&
                            oldItem.messageTitle == newItem.messageTitle &&
                            oldItem.messageIcon == newItem.messageIcon &&
                            oldItem.unReadNum == newItem.unReadNum &&
                            oldItem.cover == newItem.cover
                    } else {
                        super.areContentsTheSame(oldItem, newItem)
                    }
                }

                override fun getChangePayload(oldItem: Any, newItem: Any): Boolean = true
            }

            onBind {
                ItemHomeMessageV1Binding.bind(itemView).let { binding ->
                    val message = getModel<MessageV1>()
                    // Clear the previous image before loading the new one
                    binding.ivMessageIcon.apply {
                        load(null)
                    }
                    // messageIcon is passed straight to Coil, and the placeholder drawable is used
                    // while it loads and if the load fails.
                    val drawable = message.messageIcon
                    binding.ivMessageIcon.apply {
                        load(drawable) {
                            scale(Scale.FILL)
                            crossfade(true)
                            // The 99f corner radius is larger than half of any icon side up to 198
                            // px, so icons of that size or smaller are drawn as circles.
                            transformations(RoundedCornersTransformation(99f))
                            placeholder(R.drawable.ic_message_icon_placeholder)
                            error(R.drawable.ic_message_icon_placeholder)
                        }
                    }
                    binding.tvMessageTitle.text = message.messageTitle
                    binding.tvMessageSubtitle.text = message.messageSummary
                    binding.tvUnreadCount.text = message.unReadNum.toString()
                    // The count text is set even when it is 0, but the badge is shown only while
                    // unReadNum is positive.
                    binding.tvUnreadCount.visibleIf(message.unReadNum > 0)
                    binding.tvRecentlyTime.text = message.homeShowTime
                }
            }
            onClick(R.id.item_message) {
                val data = getModel<MessageV1>()
                // Types 1 and 2 open the announcement screen and types 3 and 4 open the approval
                // screen. Each passes the type and the row title as extras. Any other type,
                // including null, falls through to the web page branch.
                when (data.messageType) {
                    1, 2 -> {
                        ActivityRouter.goto(
                            "NewsAnnouncementAct"
                        ) {
                            putInt("message_type", data.messageType ?: 0)
                            putString(
                                "message_type_name",
                                getModel<MessageV1>().messageTitle
                            )
                        }
                    }

                    3, 4 -> {
                        ActivityRouter.goto(
                            "ProcessApprovalV1Act"
                        ) {
                            putInt("message_type", data.messageType ?: 0)
                            putString(
                                "message_type_name",
                                getModel<MessageV1>().messageTitle
                            )
                        }
                    }

                    else -> {
                        // A null or blank URL shows a toast instead of opening a page, and a null
                        // title is passed as an empty string.
                        val url = data.messageH5Url
                        if (!url.isNullOrBlank()) openWebView(
                            data.messageTitle ?: "",
                            url
                        )
                        else toast("未找到页面地址")
                    }
                }
            }
        }
        // The whole list arrives from one load, so paging is switched off and only pull-to-refresh
        // remains.
        viewBinding.refresh.setEnableLoadMore(false)

        observeState(
            viewModel.uiState,
            onError = {
                viewBinding.refresh.showError()
                false
            },
            onSuccess = { uiState ->
                if (uiState !is ListState) return@observeState

                when (uiState.source) {
                    is MessageListSource -> {
                        // Only a null list switches to the empty view. A non-null list, even with
                        // no items, is diffed into the adapter and shown as content.
                        uiState.data?.let { list ->
                            viewBinding.rvMessage.setDifferModels(list)
                            viewBinding.refresh.showContent()
                        } ?: run {
                            viewBinding.refresh.showEmpty()
                        }
                    }
                }
            }
        )
    }

    override fun setupRefresh() {
        // This registration is paired with the unregister call in onDestroy, so events keep
        // reaching this fragment until it is destroyed.
        EventBus.getDefault().register(this)
        viewBinding.refresh.onRefresh {
            viewModel.loadSummaries()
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
        // Every return to the fragment starts a refresh, so the list is reloaded each time it
        // becomes visible.
        viewBinding.refresh.refreshing()
    }

    /**
     * No thread mode is given, so EventBus delivers this event on the posting thread. The event's
     * contents are ignored, and any MessageRefreshEvent simply starts a refresh.
     */
    @Subscribe
    fun receiverPush(message: MessageRefreshEvent) {
        viewBinding.refresh.refreshing()
    }
}
