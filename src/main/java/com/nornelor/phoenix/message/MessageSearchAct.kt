/*
 * Searches messages within the type passed in "bundle_name" and lists the hits in a RecyclerView.
 * Pressing the IME action with a non-blank keyword asks the view model for page 1 of matches. The
 * result is unwrapped, errors are shown as a toast, and the screen switches between the list and
 * an empty state. Tapping a row opens its H5 URL in the web view, or opens GeneralMessageDetail
 * when the URL is blank or missing.
 */
package com.nornelor.phoenix.message

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.api.catchWithMessage
import app.api.unwrapData
import app.binding.MessageSearchBinding
import app.binding.MessageSearchItemBinding
import app.entity.Message
import app.entity.MessageListDto
import app.main.BaseActivity
import app.message.MessageListViewModel
import app.router.ActivityRouter
import app.web.WebViewLauncher
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.nornelor.phoenix.R
import ext.showEmpty
import ext.toast
import ktx.collectIn
import ktx.setHtmlText
import ui.hide
import ui.show

/**
 * 消息搜索：在打开它的消息类型（message_type）中按关键字搜索，点击打开消息页面或详情。
 */
class MessageSearchAct : BaseActivity() {
    /**
     * The first access inflates the layout and sets it as the content view; NONE skips locking,
     * which assumes single-thread access.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { MessageSearchBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val viewModel by viewModels<MessageListViewModel>()

    override fun initViews() {
        // -1 only when the bundle itself is missing; a bundle without the key yields getInt's 0.
        val messageType = intent.getBundleExtra("bundle_name")?.getInt("message_type") ?: -1
        // The history header is hidden at the start and is not shown again anywhere in this class.
        binding.historyTitleLayout.hide()
        binding.stateLayout.showContent()
        binding.messageList.linear().setup {
            addType<Message>(R.layout.item_message_search)
            onBind {
                val item = MessageSearchItemBinding.bind(itemView)
                val message = getModel<Message>()
                // Title and summary are set as HTML, so markup from the server is rendered rather
                // than shown as text.
                item.tvMessageTitle.setHtmlText(message.messageTitle)
                item.tvMessageSummary.setHtmlText(message.messageSummary)
            }
            onClick(R.id.message_item) {
                val message = getModel<Message>()
                // ifBlank turns an empty or whitespace URL into null, so both cases fall back to
                // the detail page.
                val url = message.messageH5Url?.ifBlank { null }
                // The title goes on as the row shows it, without the server's highlight markup.
                if (url != null) WebViewLauncher.openWebView(MessageSearchItemBinding.bind(itemView).tvMessageTitle.text.toString(), url)
                else ActivityRouter.goto("GeneralMessageDetail") {
                    // These keys match what GeneralMessageDetail reads.
                    putInt("message_type", message.typeId)
                    putInt("message_id", message.messageId)
                }
            }
        }
        binding.searchInput.setOnImeAction {
            val key = binding.searchInput.text.toString().trim()
            // A blank keyword is ignored, which leaves the previous results on screen.
            if (key.isBlank()) return@setOnImeAction
            // Always asks for page 1; this screen requests no further pages.
            viewModel.observeMessages(MessageListDto(current = 1, groupId = messageType, searchKey = key))
                .unwrapData().catchWithMessage { toast(it.message) }.collectIn(lifecycleScope) { list ->
                    if (list.isNullOrEmpty()) {
                        // A null or empty result hides the list and shows the empty state with the
                        // no-result image.
                        binding.messageList.hide()
                        binding.stateLayout.showEmpty("无符合条件数据", R.drawable.ic_search_no_result)
                    } else {
                        binding.messageList.models = list
                        binding.messageList.show()
                        binding.stateLayout.showContent()
                    }
                }
        }
    }
}
