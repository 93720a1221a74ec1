package com.obvovan.base.event

/**
 * 应用切到前台（true）或后台（false）
 */
data class ForeBackgroundEvent(var isForeground: Boolean)
