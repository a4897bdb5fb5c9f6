/*
 * Shows a paged list of messages for one message group, with the group taken from the launching
 * intent's bundle. One shared MessageListDto carries the query: the refresh layout's callback
 * writes the page index into it and asks the view model to load, the options popup changes its
 * filters, and `initViews` sets its group. Results come back through `uiState`: list pages are
 * appended or shown as empty, and a finished mark-read call reloads the list. Each time the screen
 * resumes, the list reloads.
 */
package com.nornelor.phoenix.message

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.drake.brv.listener.ItemDifferCallback
import app.main.BaseActivity
import app.main.observeState
import cn.dordano.base.popup.showConfirmPop
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.nornelor.phoenix.R
import app.binding.MessageListBinding as ActMessageListBinding
import app.binding.NewsAnnouncementItemBinding
import com.nornelor.phoenix.popup.MessageOptionPop
import app.message.MessageTypes
import app.entity.Message
import app.entity.MessageListDto
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import app.router.ActivityRouter
import app.state.ListState
import app.state.LoadedState
import ui.dp
import ui.hide
import ext.toast
import ui.show
import app.message.MessageMarkSource
import app.message.MessageListSource
import app.message.MessageListViewModel
import app.web.WebViewLauncher

class NewsAnnouncementsListAct : BaseActivity() {
    /**
     * The first access inflates the layout and sets it as the content view, so nothing is shown
     * until `binding` is first touched; NONE is enough because it is only read on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActMessageListBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val viewModel by viewModels<MessageListViewModel>()
    /**
     * Every query sends this same object, so group, page and unread filter set in different places
     * all reach the view model together.
     */
    private var dto = MessageListDto()
    private var messageType = 0

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so read states changed on another screen show when the user
        // comes back.
        binding.refresh.refreshing()
    }

    override fun initViews() {
        // With no bundle the type is -1; with a bundle but no key, `getInt` returns 0.
        messageType = intent.getBundleExtra("bundle_name")?.getInt("message_type")
            ?: -1
        // The group must be set here, before the first refresh, because the query callback never
        // sets it.
        dto.groupId = messageType
        binding.titleBar.setTitle(
            intent.getBundleExtra("bundle_name")?.getString("message_type_name") ?: ""
        )
        binding.titleBar.setActionIcon(R.drawable.ic_more_action)
        binding.titleBar.setActionClick {
            MessageOptionPop(
                this,
                onlyUnRead = { isOnlyUnRead ->
                    dto.onlyUnRead = isOnlyUnRead
                    if (!isOnlyUnRead) {
                        // Turning only-unread off also clears messageType, so the reloaded query
                        // carries no such value; turning it on leaves messageType as it is.
                        dto.messageType = null
                    }
                    binding.refresh.refresh()
                },
                markRead = {
                    showConfirmPop(this, message = "是否将所有消息标记为已读？") {
                        // The result arrives as a LoadedState from MessageMarkSource, which the
                        // observer below turns into a reload.
                        viewModel.markGroupRead(messageType)
                    }
                }).showPopupWindow()
        }
        binding.titleBar.addActionIcon(
            R.drawable.ic_news_search
        ) {
            ActivityRouter.goto("MessageSearchAct") {
                putInt("message_type", messageType)
            }
        }
        binding.rvCompanyNews.linear().divider {
            endVisible = true

            setDivider(10.dp)

            // every item but the last gets a divider
            onEnabled { bindingAdapterPosition != adapter.itemCount - 1 }
        }.setup {

            addType<Message>(R.layout.item_news_announcements)

            // Rows count as the same item when messageId matches; contents compare only the six
            // fields shown, so a change in only isTop, typeId or messageH5Url does not rebind the
            // row.
            itemDifferCallback = (object : ItemDifferCallback {
                override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                    return if (oldItem is Message && newItem is Message) {
                        oldItem.messageId == newItem.messageId
                    } else {
                        super.areItemsTheSame(oldItem, newItem)
                    }
                }

                override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                    return if (oldItem is Message && newItem is Message) {
                        oldItem.createTime == newItem.createTime &&
                            oldItem.cover == newItem.cover &&
                            oldItem.messageTitle == newItem.messageTitle &&
                            oldItem.annexNum == newItem.annexNum &&
                            oldItem.hasRead == newItem.hasRead &&
                            oldItem.messageSummary == newItem.messageSummary
                    } else {
                        super.areContentsTheSame(oldItem, newItem)
                    }
                }

                // A non-null payload makes a changed row rebind in place instead of being swapped
                // out with the default change animation.
                override fun getChangePayload(oldItem: Any, newItem: Any): Boolean = true
            })

            onBind {
                NewsAnnouncementItemBinding.bind(itemView).apply {
                    val msg = getModel<Message>()
                    tvMessagePublishTime.text = msg.createTime?.toString("yyyy-MM-dd HH:mm")

                    // Rows are recycled, so every optional view is set to shown or hidden on each
                    // bind, never left from the last message.
                    msg.cover.takeIf { !it.isNullOrBlank() }?.let {
                        val imageLoader = Coil.imageLoader(ivMessageCover.context)
                        val request =
                            ImageRequest.Builder(
                                ivMessageCover.context
                            )
                                .data(it).target(ivMessageCover)
                        ivMessageCover.show()
                        imageLoader.enqueue(request.transformations(RoundedCornersTransformation(3f.dp)).build())
                    } ?: ivMessageCover.hide()

                    tvMessageTitle.text = msg.messageTitle

                    // Pinned rows place the title after the tag and center it vertically on the
                    // tag; width 0 lets it stretch to the container's end.
                    if (msg.isTop == 1) {
                        tvTopTag.show()
                        tvMessageTitle.layoutParams = (tvMessageTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                            width = 0
                            height = 0
                            startToEnd = tvTopTag.id
                            endToEnd = clContainer.id
                            topToTop = tvTopTag.id
                            bottomToBottom = tvTopTag.id
                            topToBottom = ConstraintLayout.LayoutParams.UNSET

                            marginStart = 8.dp
                        }
                    } else {
                        tvTopTag.hide()
                        // Unpinned rows undo every constraint the pinned branch set and put the
                        // title below the cover at full width, since the same holder may have
                        // shown a pinned message before.
                        tvMessageTitle.layoutParams = (tvMessageTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                            width = ConstraintLayout.LayoutParams.MATCH_PARENT
                            height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                            topToBottom = ivMessageCover.id
                            startToEnd = ConstraintLayout.LayoutParams.UNSET
                            topToTop = ConstraintLayout.LayoutParams.UNSET
                            endToEnd = ConstraintLayout.LayoutParams.UNSET
                            bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                            topMargin = 14.dp

                            marginStart = 0
                        }
                    }

                    // The attachment count is shown only when it is above zero; zero or less hides
                    // the view.
                    msg.annexNum.takeIf { it > 0 }?.let {
                        tvMessageAttachmentsNum.text = "" + it + ""
                        tvMessageAttachmentsNum.show()
                    } ?: tvMessageAttachmentsNum.hide()

                    tvMessageReadStatus.isSelected = msg.hasRead
                    tvMessageReadStatus.text = if (msg.hasRead) "" else ""

                    msg.messageSummary.takeIf { !it.isNullOrBlank() }?.let {
                        tvMessageSummary.text = it
                        tvMessageSummary.show()
                    } ?: tvMessageSummary.hide()

                    tvMessageTypeName.text = MessageTypes.getTypeName(msg.typeId)
                    ivMessageIcon.setImageResource(MessageTypes.getTypeIcon(msg.typeId))
                }
            }

            onClick(R.id.message_item) {
                // A message with a non-blank H5 URL opens in a web view titled with the message
                // title; otherwise only a toast appears.
                getModel<Message>().let { m ->
                    m.messageH5Url.takeIf { !it.isNullOrBlank() }?.let {
                        WebViewLauncher.openWebView(m.messageTitle ?: "", it)
                    } ?: toast("${m.messageTitle}")
                }
            }
        }

        observeState(
            viewModel.uiState, onError = {
                binding.refresh.showError()
                false
            },
        ) {
            if (it is ListState) {
                if (it.source is MessageListSource) {
                    // A non-empty page is appended, and more pages are requested while itemCount
                    // is below total: if pages held 10 items and total were 25, the third page
                    // brings itemCount to 25 and stops paging.
                    it.data?.takeIf { l -> l.isNotEmpty() }?.let { items ->
                        binding.refresh.addData(
                            items,
                            hasMore = {
                                itemCount < it.total
                            })
                    } ?: if (binding.refresh.index == 1) binding.refresh.showEmpty() else Unit
                }
            }
            if (it is LoadedState) {
                if (it.source is MessageMarkSource) {
                    binding.refresh.refreshing()
                }
            }
        }

        binding.refresh.onRefresh {
            // This one callback serves both refresh and load-more, so copying `index` makes the
            // query ask for the page the layout is on.
            dto.current = index
            viewModel.queryMessages(dto)
        }
    }
}
