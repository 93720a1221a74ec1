/*
 * Resolves a color resource through the application context from Utils.
 */
package com.obvovan.base.utils

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ColorUtils {
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(Utils.getApp(), id)
}
