/*
 * Gives other helpers the Application stored in ApplicationContext.context.
 */
package com.obvovan.base.utils

import android.app.Application
import com.obvovan.base.global.ApplicationContext

object Utils {
    fun getApp(): Application = ApplicationContext.getContext()
}
