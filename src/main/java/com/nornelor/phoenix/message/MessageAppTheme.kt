/*
 * Draws a message detail screen inside the app theme: a white status bar with dark icons, a top
 * bar titled from the message type, and a lazy list with the title, publisher, content and
 * attachments. MessageScreen remembers two pieces of shared state, pageStateHolder and
 * messageState, and every callback below closes over them. LoadMessageAction, handed to
 * StateCompose, asks the view model for the detail. Its result callback marks the message read,
 * stores it in messageState and sets the page to success. Callbacks passed to observeState move
 * the page to loading or to error, and a LaunchedEffect keyed on the stored message keeps an
 * already successful page in step with it.
 */
package com.nornelor.phoenix.message

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.entity.AnnexInfo
import app.entity.MessageDetail
import icons.AppIcons
import kotlinx.coroutines.CoroutineScope
import app.state.UiState
import app.main.observeState
import app.state.ui.PageData
import app.state.ui.PageStateHolder
import app.state.ui.StateCompose
import theme.AppTheme
import theme.BorderColor
import theme.DividerColor
import theme.IconTint
import theme.TextPrimary
import theme.TextSecondary
import app.message.MessageTypes
import app.icons.FileDownloadIcon
import app.web.WebViewLauncher.openWebView
import widget.TopBar
import java.net.URLEncoder

/**
 * messageType and messageId may be null. LoadMessageAction then shows an error page instead of
 * requesting anything.
 */
@Composable
internal fun MessageAppTheme(messageType: Int?, detail: GeneralMessageDetail, messageId: Int?) {
    AppTheme {
        MessageScaffold(messageType, detail, messageId)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MessageScaffold(messageType: Int?, detail: GeneralMessageDetail, messageId: Int?) {
    val systemUiController = rememberSystemUiController()
    // Keyed on Unit, so the status bar is styled once when this enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        systemUiController.setStatusBarColor(Color.White)
        systemUiController.statusBarDarkContentEnabled = true
    }
    Scaffold(
        modifier = Modifier.background(Color.White),
        topBar = { TopBarContent(messageType, detail) }
    ) { padding ->
        MessageScreen(padding, detail, messageId, messageType)
    }
}

@Composable
private fun TopBarContent(messageType: Int?, detail: GeneralMessageDetail) {
    // The title is the type name from MessageTypes with a fixed suffix. Back presses go to
    // detail.backPressed.
    TopBar(
        title = MessageTypes.typeName(messageType) + "详情",
        onBack = detail::backPressed
    )
}

@Composable
private fun MessageScreen(padding: PaddingValues, detail: GeneralMessageDetail, messageId: Int?, messageType: Int?) {
    // remember keeps the holder across recompositions. It starts in loading, so the first frame
    // shows the loading state before any load has run.
    val pageStateHolder = remember { PageStateHolder(PageStateHolder.loading()) }
    val messageState = remember { mutableStateOf<MessageDetail?>(null) }

    // Keyed on the current message, so this re-runs whenever a different message is stored: once
    // a load has succeeded, a message sets the page to success, null sets it to empty.
    LaunchedEffect(messageOf(messageState), ResolveSenderEffect(pageStateHolder, messageState))

    // The Unit key starts this subscription once for as long as the screen stays composed. Of the
    // callbacks, only ClearStateAction and OnTextSubmitted change the page; the UiState consumer
    // does nothing.
    LaunchedEffect(Unit) { detail.observeState(
        detail.viewModel.uiState,
        ClearStateAction(pageStateHolder),
        OnTextSubmitted(pageStateHolder),
        NoopConsumer()
    ) }

    // The page content is built from messageState rather than from the success payload held by
    // StateCompose.
    StateCompose<MessageDetail?>(
        Modifier.fillMaxSize(),
        pageStateHolder,
        LoadMessageAction(messageId, messageType, detail, pageStateHolder, messageState)
    ) {
        StateContent(padding, messageState, detail)
    }
}

@Composable
private fun StateContent(padding: PaddingValues, messageState: MutableState<MessageDetail?>, detail: GeneralMessageDetail) {
    LazyColumn(
        modifier = Modifier
            .padding(padding)
            .background(Color.White)
            .fillMaxSize()
    ) {
        AttachmentList(messageState, detail)
    }
}

// Message header (title, publisher, content) followed by the attachments that have a URL
private fun LazyListScope.AttachmentList(messageState: MutableState<MessageDetail?>, detail: GeneralMessageDetail) {
    // Header item. A null or blank title or content falls back to fixed placeholder text; the
    // publisher line prints whatever author interpolates to.
    item {
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = messageOf(messageState)?.title?.takeUnless { it.isBlank() } ?: "未命名标题",
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            color = TextPrimary,
            fontSize = 16.sp
        )
        Text(
            text = "发布人：${messageOf(messageState)?.author}",
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            color = TextSecondary,
            fontSize = 14.sp
        )
        Divider(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            color = DividerColor
        )
        Text(
            text = messageOf(messageState)?.context?.takeUnless { it.isBlank() } ?: "消息暂无详细信息",
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            color = TextPrimary,
            fontSize = 14.sp
        )
    }

    // Keeps only attachments with a non-blank url, and turns an empty result into null so no
    // header is added. For example, [a(url=""), b(url="x")] gives [b], while [a(url=null)] gives
    // [], then null, and adds nothing.
    val attachments = messageOf(messageState)?.annexInfo
        ?.filter { !it.url.isNullOrBlank() }
        ?.takeUnless { it.isEmpty() }
    if (attachments != null) {
        AttachmentItems(attachments, detail)
    }
}

/**
 * Adds a header item, then one row per attachment. Every entry here has a non-null url, which the
 * url!! calls below depend on.
 */
private fun LazyListScope.AttachmentItems(attachments: List<AnnexInfo>, detail: GeneralMessageDetail) {
    item {
        Text(
            text = "附件:",
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp)
        )
    }
    // itemsIndexed supplies the index for the fallback name: an unnamed first attachment shows as
    // the fixed prefix plus 1.
    itemsIndexed(attachments) { index, attachment ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 8.dp, end = 20.dp)
                .border(1.dp, BorderColor, RoundedCornerShape(5.dp))
                .clickable(interactionSource = MutableInteractionSource(), indication = null) {
                    // Clicking the row opens a web view titled with the name, or "" if there is
                    // none. When detail.isOfficeFile accepts the extension, the url is UTF-8
                    // percent-encoded and passed as the src query value.
                    val title = attachment.name ?: ""
                    // Office documents are opened through an online viewer
                    val url = if (detail.isOfficeFile(attachment.extension)) {
                        "http://office.example/op/view.aspx?src=" + URLEncoder.encode(attachment.url!!, "UTF-8")
                    } else {
                        attachment.url!!
                    }
                    openWebView(title, url)
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon comes from the extension. Color.Unspecified leaves the vector's own colours
            // untinted.
            Icon(
                imageVector = detail.fileTypeIcon(attachment.extension).icon,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 11.dp, top = 8.dp, end = 4.dp, bottom = 8.dp)
                    .size(24.dp),
                tint = Color.Unspecified
            )
            Text(
                text = attachment.name?.takeUnless { it.isBlank() } ?: "附件${index + 1}",
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .weight(1f),
                color = TextSecondary,
                fontSize = 12.sp
            )
            // A separate click target that always opens the raw url, bypassing the office viewer
            // whatever the extension.
            Icon(
                imageVector = AppIcons.FileDownloadIcon,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(16.dp)
                    .clickable(interactionSource = MutableInteractionSource(), indication = null) {
                        openWebView(attachment.name ?: "", attachment.url!!)
                    },
                tint = IconTint
            )
        }
    }
}

/**
 * Acts only while the page is already Success, so it never overrides loading or error. For
 * example, a message stored after success gives success(message), and null gives empty.
 */
private fun ResolveSenderEffect(
    pageStateHolder: PageStateHolder,
    messageState: MutableState<MessageDetail?>
): suspend CoroutineScope.() -> Unit = {
    if (pageStateHolder.mState is PageData.Success<*>) pageStateHolder.update(
        messageOf(messageState)?.let { PageStateHolder.success(it) } ?: PageStateHolder.empty()
    )
}

/**
 * Puts the page into error, carrying the received text as extra, and always returns true.
 */
private fun OnTextSubmitted(pageStateHolder: PageStateHolder): (String?) -> Boolean = { message ->
    pageStateHolder.update(PageStateHolder.error(extra = message))
    true
}

/**
 * Puts the page back into loading when a request starts.
 */
private fun ClearStateAction(pageStateHolder: PageStateHolder): (Boolean) -> Unit = { loading ->
    if (loading) pageStateHolder.update(PageStateHolder.loading())
}

private fun NoopConsumer(): (UiState) -> Unit = {}

/**
 * A request is made only when both ids are non-null. Otherwise the page goes straight to error
 * with a fixed text.
 */
private fun LoadMessageAction(
    messageId: Int?,
    messageType: Int?,
    detail: GeneralMessageDetail,
    pageStateHolder: PageStateHolder,
    messageState: MutableState<MessageDetail?>
): () -> Unit = {
    if (messageId != null && messageType != null) {
        detail.viewModel.loadDetail(
            messageId,
            messageType,
            OnMessageHandled(detail, messageId, pageStateHolder, messageState)
        )
    } else {
        pageStateHolder.update(PageStateHolder.error(extra = "消息ID或消息类型为空"))
    }
}

/**
 * Order matters. The message is marked read first, even when the returned detail is null. It is
 * then stored, and the page is set to success with the value read back from messageState, which is
 * the same message. Storing it also changes the LaunchedEffect key, and that effect arrives at the
 * same success or empty state.
 */
private fun OnMessageHandled(
    detail: GeneralMessageDetail,
    messageId: Int?,
    pageStateHolder: PageStateHolder,
    messageState: MutableState<MessageDetail?>
): (MessageDetail?) -> Unit = { message ->
    messageId?.let { detail.viewModel.markRead(it) }
    writeMessage(messageState, message)
    pageStateHolder.update(PageStateHolder.success(messageOf(messageState)))
}

/**
 * Reading .value during composition subscribes the caller, so a new message recomposes the header
 * and the list.
 */
private fun messageOf(messageState: MutableState<MessageDetail?>) = currentMessage(messageState)

private fun currentMessage(messageState: MutableState<MessageDetail?>): MessageDetail? = messageState.value

private fun writeMessage(messageState: MutableState<MessageDetail?>, messageDetail: MessageDetail?) {
    messageState.value = messageDetail
}
