/*
 * Lists the messages of one type with paging through the refresh layout. Each page request sets
 * dto.current to the layout's index and calls querySummaries, and ListState results tagged
 * MessageListSource are appended. The title bar options toggle an unread-only filter or, after
 * confirmation, mark the whole type read. A LoadedState tagged MessageMarkSource then triggers a
 * reload. The list also reloads on every resume.
 */
package com.nornelor.phoenix.message

import androidx.activity.viewModels
import app.binding.MessageV1ItemBinding
import app.binding.NewsAnnouncementBinding
import app.entity.MessageListV1Dto
import app.entity.MessageV1
import app.main.BaseActivity
import app.main.observeState
import app.message.MessageListSource
import app.message.MessageListViewModel
import app.message.MessageMarkSource
import app.message.MessageTypes
import app.router.ActivityRouter
import app.state.ListState
import app.state.LoadedState
import app.web.WebViewLauncher
import cn.dordano.base.popup.showConfirmPop
import coil.load
import coil.transform.RoundedCornersTransformation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.nornelor.phoenix.R
import com.nornelor.phoenix.popup.MessageOptionPop
import ext.toast
import ui.dp
import ui.visibleIf

/**
 * 新闻公告列表（新版消息首页的类型 1、2）：按 message_type 分页获取，可只看未读、全部标为已读、搜索。
 */
class NewsAnnouncementAct : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        NewsAnnouncementBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val viewModel by viewModels<MessageListViewModel>()
    /**
     * One mutable query shared by every request, so the type, unread filter and page fields carry
     * over between refreshes.
     */
    private val dto = MessageListV1Dto()
    /**
     * 0 when the bundle is absent; rows with no type of their own also fall back to it.
     */
    private var messageType = 0

    override fun onResume() {
        super.onResume()
        // Reloading on each resume means that returning from a web page or the search screen
        // refreshes read states.
        binding.refresh.refreshing()
    }

    override fun initViews() {
        messageType = intent.getBundleExtra("bundle_name")?.getInt("message_type") ?: 0
        dto.messageType = messageType
        binding.titleBar.setTitle(intent.getBundleExtra("bundle_name")?.getString("message_type_name") ?: "")
        binding.titleBar.setActionIcon(R.drawable.ic_more_action)
        binding.titleBar.setActionClick {
            // onlyUnRead stores the flag and reloads from the first page; markRead asks for
            // confirmation before calling markTypeRead for this type.
            MessageOptionPop(this, onlyUnRead = {
                dto.onlyUnRead = it
                binding.refresh.refresh()
            }, markRead = {
                showConfirmPop(this, message = "是否将所有消息标记为已读？") { viewModel.markTypeRead(messageType) }
            }).showPopupWindow()
        }
        binding.titleBar.addActionIcon(R.drawable.ic_news_search) {
            ActivityRouter.goto("MessageSearchAct") { putInt("message_type", messageType) }
        }
        binding.companyNewsList.linear().divider {
            // Puts a 10 dp gap between rows.
            setDivider(10.dp)
        }.setup {
            addType<MessageV1>(R.layout.item_message_v1)
            onBind {
                val item = MessageV1ItemBinding.bind(itemView)
                val msg = getModel<MessageV1>()
                // Uses the page's own type when the row has none.
                item.tvMessageTypeName.text = MessageTypes.getTypeName(msg.messageType ?: messageType)
                item.tvMessageTitle.text = msg.messageTitle
                item.tvMessagePublishTime.text = msg.createTime?.toString("yyyy-MM-dd HH:mm")
                // The selected state marks a read row, and a null hasRead counts as unread.
                item.tvMessageReadStatus.isSelected = msg.hasRead == true
                item.tvMessageSummary.text = msg.messageSummary
                item.tvMessageSummary.visibleIf(!msg.messageSummary.isNullOrBlank())
                // A null annexNum counts as 0, which hides the count; for example, 3 shows "3" and
                // stays visible.
                item.tvMessageAttachmentsNum.text = "${msg.annexNum ?: 0}"
                item.tvMessageAttachmentsNum.visibleIf((msg.annexNum ?: 0) > 0)
                item.ivMessageCover.visibleIf(!msg.cover.isNullOrBlank())
                // Loads are requested even for a blank cover, whose view has already been hidden
                // above; visible covers get 3 dp rounded corners.
                item.ivMessageCover.load(msg.cover) { transformations(RoundedCornersTransformation(3f.dp)) }
            }
            onClick(R.id.message_item) {
                val msg = getModel<MessageV1>()
                // Without a non-blank H5 URL, the tap only shows the title in a toast.
                msg.messageH5Url.takeIf { !it.isNullOrBlank() }?.let {
                    WebViewLauncher.openWebView(msg.messageTitle ?: "", it)
                } ?: toast("${msg.messageTitle}")
            }
        }
        // On error the refresh layout switches to its error state.
        observeState(viewModel.uiState, onError = {
            binding.refresh.showError()
            false
        }) {
            if (it is ListState && it.source is MessageListSource) {
                // A non-empty page is appended, and hasMore compares the adapter's item count with
                // total: 20 items against a total of 45 means more pages remain. A null or empty
                // page shows the empty state only when it is page 1.
                it.data?.takeIf { list -> list.isNotEmpty() }?.let { list ->
                    binding.refresh.addData(list, hasMore = { itemCount < it.total })
                } ?: if (binding.refresh.index == 1) binding.refresh.showEmpty() else Unit
            }
            // After the type is marked read, a reload brings the new read flags into the list.
            if (it is LoadedState && it.source is MessageMarkSource) binding.refresh.refresh()
        }
        binding.refresh.onRefresh {
            // index is the refresh layout's current page, which is 1 on a fresh refresh, as the
            // empty check above relies on.
            dto.current = index
            viewModel.querySummaries(dto)
        }
    }
}
