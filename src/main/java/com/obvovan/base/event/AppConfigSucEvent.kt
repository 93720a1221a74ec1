package com.obvovan.base.event

/**
 * 请求成功
 */
data class AppConfigSucEvent(var isSuc: Boolean)
