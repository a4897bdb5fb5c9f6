package app.message

import androidx.lifecycle.viewModelScope
import app.entity.GetMessageDetailDto
import app.entity.MarkReadDto
import app.entity.MarkReadV1Dto
import app.entity.MessageListDto
import app.entity.MessageListV1Dto
import app.entity.MessageReceiverDto
import app.main.MainViewModel
import app.state.MessageUiStateList
import app.state.MessageUiStateLoaded
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class MessageListViewModel : MainViewModel() {
    /**
     * The same messageId fills both messageId and id, and messageType fills both read and ruleId.
     */
    fun fetchPage(messageId: Int, messageType: Int, success: (MessageDetailDto) -> Unit) {
        request(
            fetcher = {
                localStore.getMessageDetail(
                    GetMessageDetailDto(
                        messageId = messageId,
                        read = messageType,
                        id = messageId,
                        ruleId = messageType
                    )
                )
            },
            success = { success(it.data) }
        )
    }

    /**
     * The id argument is sent as platform and messageType as messageId.
     */
    fun search(id: Int, messageType: Int, read: Boolean, success: (MessageReceiverDto) -> Unit) {
        val messageReceiverDto = MessageReceiverDto(
            platform = id,
            messageId = messageType,
            read = read
        )
        request(
            fetcher = { localStore.receiveMessage(messageReceiverDto) },
            success = { success(it.data) }
        )
    }

    /**
     * Marks as read by rule, with groupId passed as ruleId; the response replaces the state as a
     * mark result.
     */
    fun star(groupId: Int) {
        request(
            fetcher = {
                localStore.markMessageRead(MarkReadDto(read = true, ruleId = groupId))
            },
            success = { response ->
                updateState { MessageUiStateLoaded(MessageMarkSource(), response.data) }
            }
        )
    }

    /**
     * Batch mark-read for every message of the given messageType, not one message.
     */
    fun unstar(messageType: Int) {
        request(
            fetcher = {
                localStore.markMessageReadBatch(MarkReadV1Dto(read = true, messageType = messageType))
            },
            success = { response ->
                updateState { MessageUiStateLoaded(MessageMarkSource(), response.data) }
            }
        )
    }

    /**
     * Only annotation is set here, so read and ruleId keep their MarkReadDto defaults.
     */
    fun archive(messageId: Int) {
        request(
            fetcher = {
                localStore.markMessageRead(MarkReadDto(annotation = messageId))
            },
            success = { response ->
                updateState { MessageUiStateLoaded(MessageMarkSource(), response.data) }
            }
        )
    }

    fun refresh() {
        // Wrapped in viewModelScope.launch, unlike the other list loaders, which call request
        // directly.
        viewModelScope.launch {
            request(
                false,
                fetcher = {
                    localStore.getMessages()
                },
                success = { response ->
                    updateState {
                        MessageUiStateList(
                            source = MessageListSource(),
                            data = response.data,
                            total = response.total
                        )
                    }
                }
            )
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            request(
                false,
                fetcher = {
                    localStore.getMessageSummaries()
                },
                success = { response ->
                    updateState {
                        // Built only from this response, not the previous state, so the summaries
                        // replace the current list instead of being appended.
                        MessageUiStateList(
                            source = MessageListSource(),
                            data = response.data,
                            total = response.total
                        )
                    }
                }
            )
        }
    }

    fun updateList(messageListDto: MessageListDto) {
        request(
            false,
            fetcher = { localStore.queryMessages(messageListDto) },
            success = { response ->
                updateState {
                    MessageUiStateList(MessageListSource(), response.data, response.total)
                }
            }
        )
    }

    fun archiveList(messageListDto: MessageListV1Dto) {
        request(
            false,
            fetcher = {
                localStore.queryMessageSummaries(messageListDto)
            },
            success = { response ->
                updateState {
                    MessageUiStateList(MessageListSource(), response.data, response.total)
                }
            }
        )
    }

    /**
     * Cold flow: nothing is queried until collected, and each collector runs its own query and
     * gets exactly one emission.
     */
    fun observeMessages(messageListDto: MessageListDto) = flow {
        emit(localStore.queryMessages(messageListDto))
    }
}
