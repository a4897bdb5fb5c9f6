package com.nornelor.phoenix.message

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import b7.b_2
import base.BaseActivity
import cn.dordano.base.popup.confirm
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.nornelor.phoenix.R
import com.nornelor.phoenix.databinding.ActMessageListBinding
import app.binding.NewsAnnouncementItemBinding
import com.nornelor.phoenix.popup.MessageOptionPop
import constant.MessageTypes
import app.entity.Message2
import app.entity.MessageListDto
import j6.g_2
import router.Router
import state.MessageUiStateList
import state.MessageUiStateLoaded
import util.dp
import util.gone
import util.toast
import util.visible
import app.message.MessageEmptyTag
import app.message.MessageListSource
import app.message.MessageListViewModel
import app.web.WebViewLauncher

class NewsAnnouncementsListAct : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActMessageListBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val viewModel by viewModels<MessageListViewModel>()
    private var dto = MessageListDto()
    private var messageType = 0

    override fun onResume() {
        super.onResume()
        binding.refresh.n0()
    }

    override fun initViews() {
        messageType = intent.getBundleExtra("bundle_name")?.getInt("message_type")
            ?: -1
        dto.groupId = messageType
        binding.titleBar.setTitle(
            intent.getBundleExtra("bundle_name")?.getString("message_type_name") ?: ""
        )
        binding.titleBar.setActionIcon(R.drawable.ic_more_action)
        binding.titleBar.setActionClick {
            MessageOptionPop(
                this,
                optionAction = { isOnlyUnRead ->
                    dto.onlyUnRead = isOnlyUnRead
                    if (!isOnlyUnRead) {
                        dto.messageType = null
                    }
                    binding.refresh.r()
                },
                clearAction = {
                    confirm(content = "是否将所有消息标记为已读？") {
                        viewModel.star(messageType)
                    }
                }).showPopupWindow()
        }
        binding.titleBar.addActionIcon(
            R.drawable.ic_news_search
        ) {
            Router.goto("MessageSearchAct") {
                putInt("message_type", messageType)
            }
        }
        binding.rvCompanyNews.linear().divider {
            n(true)

            l(10.dp)

            // only the last item gets a divider
            onEnabled { bindingAdapterPosition == g().y() - 1 }
        }.setup {

            addType<Message2>(R.layout.item_news_announcements)

            S(object : b_2 {
                override fun b(oldItem: Any, newItem: Any): Boolean {
                    return if (oldItem is Message2 && newItem is Message2) {
                        oldItem.id == newItem.id
                    } else {
                        super.b(oldItem, newItem)
                    }
                }

                override fun c(oldItem: Any, newItem: Any): Boolean {
                    return if (oldItem is Message2 && newItem is Message2) {
                        oldItem.createTime == newItem.createTime &&
                            oldItem.cover == newItem.cover &&
                            oldItem.messageTitle == newItem.messageTitle &&
                            oldItem.annexNum == newItem.annexNum &&
                            oldItem.hasRead == newItem.hasRead &&
                            oldItem.messageSummary == newItem.messageSummary &&
                            oldItem.source == newItem.source &&
                            oldItem.status == newItem.status
                    } else {
                        super.c(oldItem, newItem)
                    }
                }

                override fun a(oldItem: Any, newItem: Any): Boolean = true
            })

            onBind {
                NewsAnnouncementItemBinding.bind(itemView).apply {
                    val msg = getModel<Message2>()
                    tvMessagePublishTime.text = msg.createTime?.n("yyyy-MM-dd HH:mm")

                    msg.cover.takeIf { !it.isNullOrBlank() }?.let {
                        val imageLoader = x5.a_2.a(ivMessageCover.context)
                        val request =
                            g_2.a_2(
                                ivMessageCover.context
                            )
                                .e(it).t(ivMessageCover)
                        ivMessageCover.visible()
                        imageLoader.a(request.w(m6.a_2(3f.dp)).b())
                    } ?: ivMessageCover.gone()

                    tvMessageTitle.text = msg.messageTitle

                    if (msg.isTop == 1) {
                        tvTopTag.visible()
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
                        tvTopTag.gone()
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

                    msg.annexNum.takeIf { it > 0 }?.let {
                        tvMessageAttachmentsNum.text = "" + it + ""
                        tvMessageAttachmentsNum.visible()
                    } ?: tvMessageAttachmentsNum.gone()

                    tvMessageReadStatus.isSelected = msg.hasRead
                    tvMessageReadStatus.text = if (msg.hasRead) "" else ""

                    msg.messageSummary.takeIf { !it.isNullOrBlank() }?.let {
                        tvMessageSummary.text = it
                        tvMessageSummary.visible()
                    } ?: tvMessageSummary.gone()

                    tvMessageTypeName.text = MessageTypes.getTypeName(msg.typeId)
                    ivMessageIcon.setImageResource(MessageTypes.getTypeIcon(msg.typeId))
                }
            }

            onClick(R.id.message_item) {
                getModel<Message2>().let { m ->
                    m.messageH5Url.takeIf { !it.isNullOrBlank() }?.let {
                        WebViewLauncher.openWebView(m.messageTitle ?: "", it)
                    } ?: toast("${m.messageTitle}")
                }
            }
        }

        observeUiState(
            viewModel.uiState, onUnauthorized = {
                binding.refresh.u0()
                false
            },
        ) {
            if (it is MessageUiStateList) {
                if (it.b() is MessageListSource) {
                    it.a()?.takeIf { l -> l.isNotEmpty() }?.let { items ->
                        binding.refresh.addData(
                            items,
                            hasMore = {
                                itemCount < it.c()
                            })
                    } ?: if (binding.refresh.index == 1) binding.refresh.s0() else Unit
                }
            }
            if (it is MessageUiStateLoaded) {
                if (it.b() is MessageEmptyTag) {
                    binding.refresh.n0()
                }
            }
        }

        binding.refresh.onRefresh {
            dto.current = index
            viewModel.updateList(dto)
        }
    }
}
