/*
 * Shows a paged list of messages for one message type and reloads it through a view model every
 * time the screen resumes. A single request object holds the type, page number, unread-only flag
 * and optional filter code. Popup callbacks change that object and then trigger a reload, and each
 * reload copies the page index into it before querying. View-model states flow back to append
 * pages, show the empty or error views, or reload after a mark-read call.
 */
package com.nornelor.phoenix.message

import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import app.binding.ActProcessApprovalBinding
import app.binding.ProcessApprovalV1ItemBinding
import app.entity.MessageListV1Dto
import app.entity.MessageV1
import ui.doClick
import ui.hide
import ui.show
import ext.toast
import app.main.BaseActivity
import app.main.observeState
import app.message.MessageMarkSource
import app.message.MessageListSource
import app.message.MessageListViewModel
import app.state.ListState
import app.state.LoadedState
import app.router.ActivityRouter
import app.web.WebViewLauncher.openWebView
import cn.dordano.base.popup.showConfirmPop
import coil.load
import com.drake.brv.listener.ItemDifferCallback
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.nornelor.phoenix.R
import com.nornelor.phoenix.popup.MessageFilterV1Pop
import com.nornelor.phoenix.popup.MessageOptionPop
import com.nornelor.phoenix.popup.MessageOptionPop2

class ProcessApprovalV1Act : BaseActivity() {
    /**
     * Inflating also calls setContentView, so the first access to binding is what installs the
     * layout; NONE means it must only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActProcessApprovalBinding.inflate(layoutInflater).apply { setContentView(root) }
    }
    private val viewModel by viewModels<MessageListViewModel>()
    /**
     * Shared mutable request: every option and filter choice writes into it, and every later page
     * query reads it, so choices persist across pages until changed.
     */
    private var listDto: MessageListV1Dto = MessageListV1Dto()
    private var messageType: Int = 0

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, and fires the onRefresh handler registered at
        // the end of initViews, which is how the first page gets loaded.
        binding.refresh.refreshing()
    }

    override fun initViews() {
        val bd = intent.getBundleExtra("bundle_name")
        // A missing bundle or key yields 0, which matches neither branch below, so the action icon
        // then does nothing.
        messageType = bd?.getInt("message_type") ?: 0
        // The type is copied into the request only here; later callbacks change only the flags and
        // filter code.
        listDto.messageType = messageType
        binding.titleBar.setTitle(bd?.getString("message_type_name") ?: "")
        binding.titleBar.setActionIcon(R.drawable.ic_more_action)
        binding.titleBar.setActionClick {
            if (messageType == 3) {
                MessageOptionPop2(this@ProcessApprovalV1Act, onlyUnRead = {
                    listDto.onlyUnRead = it
                    if (!it) {
                        // Turning unread-only off also drops any filter code before reloading.
                        listDto.processMsgType = null
                    }
                    binding.refresh.refresh()
                }, markRead = {
                    showConfirmPop(this@ProcessApprovalV1Act, message = "是否将所有消息标记为已读？", onConfirm = {
                        viewModel.markTypeRead(messageType)
                    })
                }, filter = {
                    MessageFilterV1Pop(this@ProcessApprovalV1Act, filter = { type ->
                        listDto.processMsgType = type.code
                        binding.tvFilterCondition.text = buildSpannedString {
                            // The first span is appended empty in the color_99 color; the chosen
                            // label follows in color_66.
                            inSpans(ForegroundColorSpan(getColor(R.color.color_99))) {
                                append("")
                            }
                            inSpans(ForegroundColorSpan(getColor(R.color.color_66))) {
                                append(type.label)
                            }
                        }
                        // Tapping the filter header picks another filter
                        binding.llFilterHead.doClick {
                            // Picking again from the header updates the code and text and reloads
                            // with refreshing(), keeping the header visible.
                            MessageFilterV1Pop(this@ProcessApprovalV1Act, filter = {
                                listDto.processMsgType = it.code
                                binding.tvFilterCondition.text = buildSpannedString {
                                    inSpans(ForegroundColorSpan(getColor(R.color.color_99))) {
                                        append("")
                                    }
                                    inSpans(ForegroundColorSpan(getColor(R.color.color_66))) {
                                        append(it.label)
                                    }
                                }
                                binding.refresh.refreshing()
                            }).showPopupWindow()
                        }
                        // Clearing the filter hides the header again
                        binding.ivFilterHeadClose.doClick {
                            // Clearing resets the code to null, blanks both spans, hides the
                            // header and reloads.
                            listDto.processMsgType = null
                            binding.tvFilterCondition.text = buildSpannedString {
                                inSpans(ForegroundColorSpan(getColor(R.color.color_99))) {
                                    append("")
                                }
                                inSpans(ForegroundColorSpan(getColor(R.color.color_66))) {
                                    append("")
                                }
                            }
                            binding.llFilterHead.hide()
                            binding.refresh.refreshing()
                        }
                        binding.llFilterHead.show()
                        binding.refresh.refresh()
                    }).showPopupWindow()
                }).showPopupWindow()
            } else if (messageType == 4) {
                MessageOptionPop(this@ProcessApprovalV1Act, onlyUnRead = {
                    listDto.onlyUnRead = it
                    binding.refresh.refresh()
                }, markRead = {
                    showConfirmPop(this@ProcessApprovalV1Act, message = "是否将所有消息标记为已读？", onConfirm = {
                        viewModel.markTypeRead(messageType)
                    })
                }).showPopupWindow()
            }
        }
        binding.titleBar.addActionIcon(R.drawable.ic_news_search) {
            ActivityRouter.goto("MessageSearchAct") {
                putInt("message_type", messageType)
            }
        }
        binding.rvProcessApproval.linear().setup {
            addType<MessageV1>(R.layout.item_process_approval_v1)
            // Rows are matched by messageId; contents count as equal when id, content and H5 url
            // match, so hasRead, title and time are not compared.
            itemDifferCallback = object : ItemDifferCallback {
                override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                    return if (oldItem is MessageV1 && newItem is MessageV1) {
                        oldItem.messageId == newItem.messageId
                    } else {
                        super.areItemsTheSame(oldItem, newItem)
                    }
                }

                override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                    return if (oldItem is MessageV1 && newItem is MessageV1) {
                        oldItem.messageId == newItem.messageId &&
                            oldItem.messageContent == newItem.messageContent &&
                            oldItem.messageH5Url == newItem.messageH5Url
                    } else {
                        super.areContentsTheSame(oldItem, newItem)
                    }
                }

                // A non-null payload for every change lets RecyclerView rebind the existing holder
                // rather than swap it through a change animation.
                override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
                    return true
                }
            }
            onBind {
                val binding = ProcessApprovalV1ItemBinding.bind(itemView)
                val model = getModel<MessageV1>()
                binding.publishTime.text = model.createTime?.toString("yyyy-MM-dd HH:mm")
                binding.typeName.text = model.messageTitle
                binding.messageTitle.text = model.messageSummary
                binding.icon.load(model.messageIcon) {
                    placeholder(R.drawable.ic_worknotice)
                    error(R.drawable.ic_worknotice)
                }
                binding.messageContent.text = model.messageContent

                // Content is hidden when null, empty or whitespace-only, so the row collapses
                // instead of showing a blank line.
                if (model.messageContent.isNullOrBlank()) {
                    binding.messageContent.hide()
                } else {
                    binding.messageContent.show()
                }

                // A null read flag is treated as unread.
                binding.readStatus.isSelected = model.hasRead ?: false
                binding.readStatus.text = ""
            }
            // Both the details button and the whole row open the message the same way.
            onClick(R.id.tv_check_details, R.id.message_item) {
                val msg = getModel<MessageV1>()
                val deep = msg.messageH5Url
                if (!deep.isNullOrBlank()) {
                    openWebView(msg.messageTitle ?: "", deep)
                } else {
                    // String concatenation turns a null title into the text "null".
                    toast("" + msg.messageTitle + "")
                }
            }
        }

        observeState(viewModel.uiState, onError = {
            binding.refresh.showError()
            false
        }) {
            // Only list results for MessageListSource are handled here; other ListState sources
            // are ignored.
            if (it is ListState && it.source is MessageListSource) {
                it.data?.takeIf { it.isNotEmpty() }?.let { list ->
                    binding.refresh.addData(list) {
                        itemCount < it.total
                    }
                } ?: run {
                    // Null or empty data shows the empty view only on page 1; an empty later page
                    // is left unhandled here.
                    if (binding.refresh.index == 1) binding.refresh.showEmpty()
                }
            }

            if (it is LoadedState && it.source is MessageMarkSource) {
                // After a mark-read call succeeds, the list is reloaded so the rows pick up the
                // new read state.
                binding.refresh.refresh()
            }
        }

        binding.refresh.onRefresh {
            // The layout's page index starts at 1 and advances on load-more, so this one handler
            // serves both a full refresh and each following page.
            listDto.current = this.index
            viewModel.querySummaries(listDto)
        }
    }
}
