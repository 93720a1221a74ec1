package com.obvovan.base.event.bean

import java.io.Serializable

/**
 * touch事件接管
 *
 * open ：true 打开 false 关闭
 */
data class OpenNavigationEvent(var open: Boolean) : Serializable
