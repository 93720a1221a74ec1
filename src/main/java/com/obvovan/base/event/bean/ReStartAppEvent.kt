package com.obvovan.base.event.bean

/**
 * 重新启动APP
 */
data class ReStartAppEvent (var isNeedReStart: Boolean = false)
