package com.nornelor.phoenix.message

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import app.main.BaseActivity
import app.main.observeState
import com.drake.brv.listener.ItemDifferCallback
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.nornelor.phoenix.R
import app.message.MessageTypes as MessageType
import app.binding.ActProcessApprovalBinding
import app.binding.ProcessApprovalItemBinding
import com.nornelor.phoenix.popup.MessageFilterPop
import com.nornelor.phoenix.popup.ProcessApprovalOptionPop
import app.entity.Message
import app.entity.MessageListDto
import ui.doClick
import ext.toast
import ui.visibleIf
import app.message.MessageMarkSource
import app.message.MessageListSource
import app.message.MessageListViewModel
import app.router.ActivityRouter
import app.state.ListState
import app.state.LoadedState
import app.web.WebViewLauncher.openWebView

class ProcessApprovalAct : BaseActivity() {

    // Inflating the binding also sets it as the content view on first access.
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActProcessApprovalBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val viewModel by viewModels<MessageListViewModel>()

    private var messageType = 0

    private var filterState = MessageListDto()

    override fun initView() {
        messageType = intent.getBundleExtra("bundle_name")?.getInt("message_type") ?: 0
        filterState.groupId = messageType
        binding.titleBar.setTitle(intent.getBundleExtra("bundle_name")?.getString("message_type_name") ?: "")
        binding.titleBar.setActionIcon(R.drawable.ic_more_action)
        binding.titleBar.setActionClick {
            ProcessApprovalOptionPop(
                this@ProcessApprovalAct,
                onlyToDo = { onlyUnRead ->
                    filterState.onlyUnRead = onlyUnRead
                    if (!onlyUnRead) {
                        filterState.messageType = null
                    }
                    binding.refresh.refresh()
                },
                filter = {
                    val filterTypes = MessageType.filterTypes(messageType)
                    if (filterTypes.isNotEmpty()) {
                        MessageFilterPop(this@ProcessApprovalAct, filterTypes) { setFilterHeader(it as MessageType.MessageTypeEnum) }.showPopupWindow()
                    } else {
                        toast("")
                    }
                }
            ).showPopupWindow()
        }
        binding.titleBar.addActionIcon(R.drawable.ic_news_search) {
            ActivityRouter.goto("MessageSearchAct") { putInt("message_type", messageType) }
        }
        binding.llFilterHead.doClick {
            val filterTypes = MessageType.filterTypes(messageType)
            if (filterTypes.isNotEmpty()) {
                MessageFilterPop(this@ProcessApprovalAct, filterTypes) { setFilterHeader(it as MessageType.MessageTypeEnum) }.showPopupWindow()
            } else {
                toast("")
            }
        }
        binding.ivFilterHeadClose.doClick {
            setFilterHeader(null)
        }
        binding.rvProcessApproval.linear().setup {
            addType<Message>(R.layout.item_process_approval)
            itemDifferCallback = object : ItemDifferCallback {
                override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                    return if (oldItem is Message && newItem is Message) {
                        oldItem.messageId == newItem.messageId
                    } else super.areItemsTheSame(oldItem, newItem)
                }

                override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                    return if (oldItem is Message && newItem is Message) {
                        oldItem.messageTitle == newItem.messageTitle &&
                            oldItem.messageContent == newItem.messageContent &&
                            oldItem.messageSummary == newItem.messageSummary &&
                            oldItem.messageH5Url == newItem.messageH5Url &&
                            oldItem.hasRead == newItem.hasRead &&
                            oldItem.createTime == newItem.createTime &&
                            oldItem.groupId == newItem.groupId &&
                            oldItem.typeId == newItem.typeId
                    } else super.areContentsTheSame(oldItem, newItem)
                }

                override fun getChangePayload(oldItem: Any, newItem: Any): Any = true
            }
            onBind {
                val item = ProcessApprovalItemBinding.bind(itemView)
                val model = getModel<Message>()
                item.publishTime.text = model.createTime?.toString("yyyy-MM-dd HH:mm")
                item.typeName.text = model.messageTitle
                item.messageTitle.text = model.messageSummary
                item.icon.setImageResource(MessageType.iconOf(model.typeId))
                model.messageContent
                    ?.takeIf { it.isNotBlank() }
                    .let { item.messageContent.text = it }
                item.finishIcon.visibleIf(model.hasRead)
            }
            onClick(R.id.tv_check_details, R.id.message_item) {
                val model = getModel<Message>()
                val url = model.messageH5Url
                if (url?.isNotBlank() == true) {
                    openWebView(model.messageTitle ?: "", url)
                } else toast("" + model.messageTitle + "")
            }
        }
        observeState(viewModel.uiState, onError = {
            binding.refresh.showError()
            false
        }) { state ->
            if (state is ListState && state.source is MessageListSource) {
                state.data?.takeIf { it.isNotEmpty() }?.let {
                    binding.refresh.addData(it, hasMore = { itemCount < state.total })
                } ?: run {
                    if (binding.refresh.index == 1) {
                        binding.refresh.showEmpty()
                    }
                }
            }
            if (state is LoadedState && state.source is MessageMarkSource) {
                binding.refresh.refresh()
            }
        }
        binding.refresh.onRefresh {
            filterState.current = index
            viewModel.queryMessages(filterState)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.refresh.refreshing()
    }

    private fun setFilterHeader(messageType: MessageType.MessageTypeEnum?) {
        filterState.messageType = messageType?.value
        filterState.onlyUnRead = false
        if (messageType != null) {
            val spanBuilder = SpannableStringBuilder()
            val prefixSpan = ForegroundColorSpan(getColor(R.color.color_99))
            var spanStart = spanBuilder.length
            spanBuilder.append("")
            spanBuilder.setSpan(prefixSpan, spanStart, spanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val typeSpan = ForegroundColorSpan(getColor(R.color.color_66))
            spanStart = spanBuilder.length
            spanBuilder.append(messageType.title)
            spanBuilder.setSpan(typeSpan, spanStart, spanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.tvFilterCondition.text = SpannedString(spanBuilder)
        }
        binding.llFilterHead.visibleIf(messageType != null)
        binding.refresh.refresh()
    }
}
