package com.obvovan.base.event.bean

/**
 *    desc   : 支付服务初始化成功
 */
data class BillingConnectEvent(var connect: Boolean)
