package app.main

/** 公司信息已更新（MainViewModel.loadCompanyInfo） */
class CompanyLoadedEvent

/** 用户企业列表已获取（MainViewModel.restoreSession） */
class CorpListLoadedEvent

/** 已退出登录；forced 为被动下线 */
class LogoutEvent(val forced: Boolean)
