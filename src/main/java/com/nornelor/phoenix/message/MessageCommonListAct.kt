package com.nornelor.phoenix.message

import androidx.activity.viewModels
import b7.b_2
import base.BaseActivity
import cn.dordano.base.popup.c
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.nornelor.phoenix.R
import com.nornelor.phoenix.databinding.ActMessageListBinding
import com.nornelor.phoenix.databinding.ItemMessageBinding
import com.nornelor.phoenix.popup.MessageOptionPop
import app.entity.Message2
import app.entity.MessageListDto
import ext.dp
import icon.IconMapper
import router.Router
import uistate.MessageUiState
import uistate.MessageUiStateList
import uistate.MessageUiStateLoaded
import app.message.MessageEmptyTag
import app.message.MessageListSource
import app.message.MessageListViewModel
import web.openWebView

/**
 * 普通消息列表页面
 */
class MessageCommonListAct : BaseActivity() {
    private var messageType = 0
    private val vb by lazy(LazyThreadSafetyMode.NONE) { ActMessageListBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val viewModel: MessageListViewModel by viewModels()

    private var query = MessageListDto()

    override fun onResume() {
        super.onResume()
        vb.refresh.n0()
    }

    override fun initView() {
        messageType = intent.getBundleExtra("bundle_name")?.getInt("message_type") ?: -1
        query.groupId = messageType
        vb.titleBar.setTitle(intent.getBundleExtra("bundle_name")?.getString("message_type_name") ?: "")
        vb.titleBar.setActionIcon(R.drawable.ic_more_action) //添加右侧按钮
        vb.titleBar.setActionClick {
            MessageOptionPop(context = this, onCheckBoxClick = { isChecked: Boolean ->
                query.onlyUnRead = isChecked
                if (!isChecked) {
                    query.messageType = null
                }
                vb.refresh.r()
            }) {
                c(this, content = "是否将所有消息标记为已读？", confirmButtonClick = { viewModel.star(messageType) })
            }.p0()
        }
        vb.titleBar.addAction(R.drawable.ic_news_search) {
            Router.goto("MessageSearchAct") {
                putInt("message_type", messageType)
            }
        }
        vb.rvCompanyNews.linear().divider {
            n(true)
            l(dp(10))
            // 最后一项不绘制分割线
            onEnabled {
                bindingAdapterPosition == g().y() - 1
            }
        }.setup {
            addType<Message2>(R.layout.item_message)
            // 按消息ID判断是否为同一个item
            S(object : b_2 {
                override fun b(oldItem: Any, newItem: Any): Boolean {
                    return if (oldItem is Message2 && newItem is Message2) oldItem.messageId == newItem.messageId else super.b(oldItem, newItem)
                }

                override fun a(oldItem: Any, newItem: Any): Boolean {
                    return true
                }
            })
            onClick(R.id.message_item) {
                val model = h<Message2>()
                val url = model.messageH5Url?.ifBlank {
                    null
                }
                if (null != url) {
                    openWebView(model.messageTitle ?: "", url)
                } else {
                    Router.goto(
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
                val model = h<Message2>()
                binding.tvMessagePublishTime.text = model.createTime?.n("yyyy-MM-dd HH:mm")  //消息发布日期
                binding.tvMessageTypeName.text = model.messageTitle  //消息标题
                binding.tvMessageTitle.text = model.messageSummary  //消息摘要
                binding.tvMessageReadStatus.isSelected = model.hasRead  //是否已读
                binding.tvMessageReadStatus.text = ""   // 已读状态不显示文字
                model.messageContent?.ifBlank { null }?.let {
                    binding.tvMessageSummary.text = it
                }
                binding.ivMessageIcon.setImageResource(IconMapper.iconOf(model.groupId))
            }
        }

        bindLoadStates(viewModel.listState, onError = {
            vb.refresh.u0()
            false
        }) { state: MessageUiState ->
            if (state is MessageUiStateList && state.tag is MessageListSource) {
                state.list?.ifEmpty {
                    null
                }?.let {
                    vb.refresh.addData(it, hasMore = { itemCount < state.total })
                } ?: run {
                    if (vb.refresh.index == 1) {
                        vb.refresh.s0()
                    }
                }
            }
            if (state is MessageUiStateLoaded) {
                if (state.tag is MessageEmptyTag)
                    vb.refresh.n0()
            }

        }

        vb.refresh.onRefresh {
            query.current = vb.refresh.index
            viewModel.updateList(query)
        }

    }

}
