package com.obvovan.base.utils

import android.content.Context

/**
 * Screen size and dp conversion for a context.
 */
object MyScreenUtils {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
