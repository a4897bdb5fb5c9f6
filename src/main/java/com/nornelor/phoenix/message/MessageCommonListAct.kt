/*
 * Shows a paged list of messages for one group taken from the launch bundle, with an unread-only
 * filter, a mark-all-read action, a search entry and per-item navigation. Each refresh copies the
 * layout's page index into the shared query and asks the view model for that page. The observer
 * appends the returned page, or shows the empty state on page one. A successful group mark-read
 * and every resume both restart refreshing, so read status is reloaded.
 */
package com.nornelor.phoenix.message

import androidx.activity.viewModels
import com.drake.brv.listener.ItemDifferCallback
import app.main.BaseActivity
import app.main.observeState
import cn.dordano.base.popup.showConfirmPop
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.nornelor.phoenix.R
import app.binding.MessageListBinding as ActMessageListBinding
import app.binding.MessageItemBinding as ItemMessageBinding
import com.nornelor.phoenix.popup.MessageOptionPop
import app.entity.Message
import app.entity.MessageListDto
import ui.dp
import app.message.MessageTypes
import app.router.ActivityRouter
import app.state.UiState
import app.state.ListState
import app.state.LoadedState
import app.message.MessageMarkSource
import app.message.MessageListSource
import app.message.MessageListViewModel
import app.web.WebViewLauncher.openWebView

/**
 * 普通消息列表页面
 */
class MessageCommonListAct : BaseActivity() {
    private var messageType = 0
    /**
     * The first access inflates the layout and sets it as the content view, so the views are ready
     * once initView first reads vb.
     */
    private val vb by lazy(LazyThreadSafetyMode.NONE) { ActMessageListBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val viewModel: MessageListViewModel by viewModels()

    /**
     * The popup and the refresh handler both change this query, and each request sends its current
     * filter and page.
     */
    private var query = MessageListDto()

    override fun onResume() {
        super.onResume()
        vb.refresh.refreshing()
    }

    override fun initView() {
        // The default of -1 applies only when the bundle is absent; a bundle without the key
        // yields 0 from Bundle.getInt.
        messageType = intent.getBundleExtra("bundle_name")?.getInt("message_type") ?: -1
        query.groupId = messageType
        vb.titleBar.setTitle(intent.getBundleExtra("bundle_name")?.getString("message_type_name") ?: "")
        vb.titleBar.setActionIcon(R.drawable.ic_more_action) //添加右侧按钮
        vb.titleBar.setActionClick {
            MessageOptionPop(context = this, onlyUnRead = { isChecked: Boolean ->
                query.onlyUnRead = isChecked
                if (!isChecked) {
                    // Turning the unread filter off also clears any message type filter before
                    // reloading.
                    query.messageType = null
                }
                vb.refresh.refresh()
            }) {
                // Marking the group read produces a LoadedState from MessageMarkSource, which the
                // observer below turns into a fresh reload.
                showConfirmPop(this, message = "是否将所有消息标记为已读？", onConfirm = { viewModel.markGroupRead(messageType) })
            }.showPopupWindow()
        }
        vb.titleBar.addActionIcon(R.drawable.ic_news_search) {
            ActivityRouter.goto("MessageSearchAct") {
                putInt("message_type", messageType)
            }
        }
        vb.rvCompanyNews.linear().divider {
            endVisible = true
            setDivider(10.dp)
            // 最后一项不绘制分割线
            onEnabled {
                bindingAdapterPosition != adapter.itemCount - 1
            }
        }.setup {
            addType<Message>(R.layout.item_message)
            // 按消息ID判断是否为同一个item
            itemDifferCallback = (object : ItemDifferCallback {
                override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                    // Items that are not both Message fall back to the default comparison.
                    return if (oldItem is Message && newItem is Message) oldItem.messageId == newItem.messageId else super.areItemsTheSame(oldItem, newItem)
                }

                override fun getChangePayload(oldItem: Any, newItem: Any): Boolean {
                    return true
                }
            })
            onClick(R.id.message_item) {
                val model = getModel<Message>()
                // A blank URL becomes null, so an empty string opens the detail page with typeId
                // and messageId instead of a web view.
                val url = model.messageH5Url?.ifBlank {
                    null
                }
                if (null != url) {
                    openWebView(model.messageTitle ?: "", url)
                } else {
                    ActivityRouter.goto(
                        "GeneralMessageDetail"
                    ) {
                        putInt(
                            "message_type",
                            model.typeId
                        )
                        putInt(
                            "message_id",
                            model.messageId
                        )
                    }
                }
            }
            onBind {
                val binding = ItemMessageBinding.bind(itemView)
                val model = getModel<Message>()
                // A null createTime leaves the date field empty.
                binding.tvMessagePublishTime.text = model.createTime?.toString("yyyy-MM-dd HH:mm")  //消息发布日期
                binding.tvMessageTypeName.text = model.messageTitle  //消息标题
                binding.tvMessageTitle.text = model.messageSummary  //消息摘要
                binding.tvMessageReadStatus.isSelected = model.hasRead  //是否已读
                binding.tvMessageReadStatus.text = ""   // 已读状态不显示文字
                // Blank and null content both set the text to null, so a recycled row never keeps
                // an older summary.
                model.messageContent?.ifBlank { null }.let {
                    binding.tvMessageSummary.text = it
                }
                binding.ivMessageIcon.setImageResource(MessageTypes.iconOf(model.groupId))
            }
        }

        observeState(viewModel.uiState, onError = {
            vb.refresh.showError()
            false
        }) { state: UiState ->
            if (state is ListState && state.source is MessageListSource) {
                // An empty page is treated like a missing one, so no rows are added for it.
                state.data?.ifEmpty {
                    null
                }?.let {
                    // More pages are offered while fewer items are shown than the total, e.g. 20
                    // of 25 keeps loading.
                    vb.refresh.addData(it, hasMore = { itemCount < state.total })
                } ?: run {
                    // The empty view appears only when page one is empty; an empty later page
                    // keeps the rows already shown.
                    if (vb.refresh.index == 1) {
                        vb.refresh.showEmpty()
                    }
                }
            }
            if (state is LoadedState) {
                if (state.source is MessageMarkSource)
                    vb.refresh.refreshing()
            }

        }

        vb.refresh.onRefresh {
            // The request uses the layout's own page index, which is 1 on a full refresh.
            query.current = vb.refresh.index
            viewModel.queryMessages(query)
        }

    }

}
