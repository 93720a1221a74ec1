package com.obvovan.base.utils

import android.content.Context

object HappyCacheDataUtils {
    /** Deletes what the app keeps in its internal and external cache folders; the folders stay. */
    fun clearAllCache(context: Context?) {
        listOfNotNull(context?.cacheDir, context?.externalCacheDir).forEach { dir ->
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
