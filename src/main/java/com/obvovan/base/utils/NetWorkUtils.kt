package com.obvovan.base.utils

import android.content.Context
import android.net.ConnectivityManager

object NetWorkUtils {
    /** Whether the device has a connected network; false without a context. */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
