package com.obvovan.base.utils

/**
 * Logs which page opens (router) and test traces.
 */
object MyLogUtils {
    fun router(page: String) = LogUtils.d("router", page)

    fun test(msg: String) = LogUtils.d("test", msg)
}
