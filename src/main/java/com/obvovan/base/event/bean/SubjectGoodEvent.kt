package com.obvovan.base.event.bean

import java.io.Serializable

/**
 *    desc   : geToken订阅成功通知
 *
 * 1：google ,连接服务没报错，但是查询商品长时间查不到，
2：车/google ,地址一直ping不同。
3：连接服务一直报错。
 */
data class SubjectGoodEvent(var type: Int) : Serializable
