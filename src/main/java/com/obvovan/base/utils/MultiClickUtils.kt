/*
 * Fires a callback once requiredClickCount clicks arrive, each within resetTime ms of the previous
 * one. The count and the time live in the closure of each call.
 */
package com.obvovan.base.utils

import android.view.View

/**
 * 点击相关的工具类
 */
object MultiClickUtils {

    /**
     * 在规定的时间内，多次单击事件会触发
     */
    fun setOnMultiClickListener(
        view: View,
        requiredClickCount: Int = 3,     // 需要的点击次数
        resetTime: Long = 1000L,         // 点击重置时间间隔
        callback: () -> Unit             // 达到点击次数的回调
    ) {
        var clickCount: Int = 0
        var lastClickTime: Long = 0L

        view.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // The gap is measured from the previous click, not the first, so with the defaults
            // clicks at 0, 900 and 1800 ms still fire.
            if (currentTime - lastClickTime > resetTime) {
                clickCount = 0
            }
            lastClickTime = currentTime

            clickCount++
            if (clickCount == requiredClickCount) {
                callback()
                clickCount = 0
            }
        }
    }

}
