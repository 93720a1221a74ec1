/*
 * Looks up strings and colors through ApplicationContext.getContext(), with ContextCompat
 * resolving colors.
 */
package com.obvovan.base.utils

import androidx.core.content.ContextCompat
import com.obvovan.base.global.ApplicationContext

class MyResUtils {
    companion object{
        fun getString(stringId: Int): String = ApplicationContext.getContext().getString(stringId)

        fun getColor(colorId: Int): Int = ContextCompat.getColor(ApplicationContext.getContext(), colorId)

    }
}
