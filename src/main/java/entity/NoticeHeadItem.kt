package entity

/** 通知设置列表的表头行 */
class NoticeHeadItem
