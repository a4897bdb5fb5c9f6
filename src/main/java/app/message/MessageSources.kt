package app.message

/** 消息列表加载结果 */
class MessageListSource

/** 标记已读结果，列表据此重新加载 */
class MessageMarkSource
