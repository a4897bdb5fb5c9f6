package com.nornelor.phoenix.jpush

import cn.jpush.android.service.JCommonService

/**
 * 1. 继承 JCommonService 设置 Action。
 * 用来集成处理极光 Push JCommonService 相关接口。
 */
class PushService : JCommonService()
