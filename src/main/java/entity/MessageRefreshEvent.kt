package entity

/** 收到推送消息，消息首页重新加载 */
class MessageRefreshEvent
