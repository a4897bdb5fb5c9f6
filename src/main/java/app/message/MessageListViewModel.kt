/*
 * Turns message-screen actions into appApi requests run through launchRequest. Detail and receiver
 * loads hand the response data to a caller callback. Mark-read calls publish a LoadedState tagged
 * MessageMarkSource, and list queries publish a ListState tagged MessageListSource, both through
 * sendUiState. observeMessages skips launchRequest and returns a flow instead.
 */
package app.message

import androidx.lifecycle.viewModelScope
import app.entity.GetMessageDetailDto
import app.entity.MessageDetail
import app.entity.MarkReadDto
import app.entity.MarkReadV1Dto
import app.entity.MessageListDto
import app.entity.MessageListV1Dto
import app.entity.MessageReceiverDto
import app.main.MainViewModel
import app.state.ListState
import app.state.LoadedState
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class MessageListViewModel : MainViewModel() {
    fun loadDetail(messageId: Int, messageType: Int, success: (MessageDetail?) -> Unit) {
        // Each argument is sent twice: messageId fills both messageId and id, and messageType
        // fills both read and ruleId. For example, loadDetail(7, 2) sends messageId=7, id=7,
        // read=2, ruleId=2. Only response.data reaches the callback, and it may be null.
        launchRequest(
            request = {
                appApi.getMessageDetail(
                    GetMessageDetailDto(
                        messageId = messageId,
                        read = messageType,
                        id = messageId,
                        ruleId = messageType
                    )
                )
            },
            successCallback = { success(it.data) }
        )
    }

    /**
     * The id and messageType are sent as they are, with the read flag.
     */
    fun loadReceivers(id: Int, messageType: Int, read: Boolean, success: (List<Any>?) -> Unit) {
        // The DTO is built once before the launch, and the request lambda captures it.
        val messageReceiverDto = MessageReceiverDto(
            id = id,
            messageType = messageType,
            read = read
        )
        launchRequest(
            request = { appApi.receiveMessage(messageReceiverDto) },
            successCallback = { success(it.data) }
        )
    }

    /**
     * Marks every message of the group read; the response replaces the state as a mark result.
     */
    fun markGroupRead(groupId: Int) {
        // markAllRead=true together with groupId asks the server to mark the whole group. Whatever
        // data comes back becomes the new UI state.
        launchRequest(
            request = {
                appApi.markMessageRead(MarkReadDto(markAllRead = true, groupId = groupId))
            },
            successCallback = { response ->
                sendUiState { LoadedState(MessageMarkSource(), response.data) }
            }
        )
    }

    fun markTypeRead(messageType: Int) {
        // This goes to the batch endpoint with the V1 DTO keyed by messageType rather than
        // groupId. It publishes the same kind of state as markGroupRead.
        launchRequest(
            request = {
                appApi.markMessageReadBatch(MarkReadV1Dto(markAllRead = true, messageType = messageType))
            },
            successCallback = { response ->
                sendUiState { LoadedState(MessageMarkSource(), response.data) }
            }
        )
    }

    /**
     * Marks the one message read; markAllRead keeps its default false.
     */
    fun markRead(messageId: Int) {
        // All three mark calls publish a MessageMarkSource, so an observer cannot tell single,
        // group and type marks apart by source alone.
        launchRequest(
            request = {
                appApi.markMessageRead(MarkReadDto(messageId = messageId))
            },
            successCallback = { response ->
                sendUiState { LoadedState(MessageMarkSource(), response.data) }
            }
        )
    }

    fun refresh() {
        // This fetches the unfiltered list with no request body, running launchRequest inside a
        // coroutine started in viewModelScope.
        viewModelScope.launch {
            launchRequest(
                false,
                request = {
                    appApi.getMessages()
                },
                successCallback = { response ->
                    sendUiState {
                        // total is copied from the response, not derived from the size of data.
                        ListState(
                            source = MessageListSource(),
                            data = response.data,
                            total = response.total
                        )
                    }
                }
            )
        }
    }

    fun loadSummaries() {
        // This follows the same pattern as refresh but calls the summary endpoint. Its results are
        // still tagged MessageListSource.
        viewModelScope.launch {
            launchRequest(
                false,
                request = {
                    appApi.getMessageSummaries()
                },
                successCallback = { response ->
                    sendUiState {
                        ListState(
                            source = MessageListSource(),
                            data = response.data,
                            total = response.total
                        )
                    }
                }
            )
        }
    }

    fun queryMessages(messageListDto: MessageListDto) {
        // This is the filtered counterpart of refresh, called without the viewModelScope wrapper.
        // ListState takes source, data and total positionally.
        launchRequest(
            false,
            request = { appApi.queryMessages(messageListDto) },
            successCallback = { response ->
                sendUiState {
                    ListState(MessageListSource(), response.data, response.total)
                }
            }
        )
    }

    fun querySummaries(messageListDto: MessageListV1Dto) {
        // This is the filtered summary query, publishing its result the same way as queryMessages.
        launchRequest(
            false,
            request = {
                appApi.queryMessageSummaries(messageListDto)
            },
            successCallback = { response ->
                sendUiState {
                    ListState(MessageListSource(), response.data, response.total)
                }
            }
        )
    }

    /**
     * The flow is cold: nothing is sent until it is collected, and each collection issues a fresh
     * query and emits the raw response once. It updates no UI state.
     */
    fun observeMessages(messageListDto: MessageListDto) = flow {
        emit(appApi.queryMessages(messageListDto))
    }
}
