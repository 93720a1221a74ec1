package com.obvovan.base.event.bean

/**
 * 网络改变
 */
data class NetChangeEvent(var change: Boolean)
