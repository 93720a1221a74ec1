/*
 * Each level method logs through android.util.Log only while jetpackMvvmLog is true; the Tag
 * variants first join their arguments with spaces, so ("a", 1, null) is logged as "a 1 null".
 */
package com.obvovan.base.utils

import android.util.Log

/**
 * Logcat output, on only while jetpackMvvmLog is set.
 */
object LogUtils {
    fun d(tag: String, msg: String) { if (jetpackMvvmLog) Log.d(tag, msg) }

    fun e(tag: String, msg: String) { if (jetpackMvvmLog) Log.e(tag, msg) }

    fun i(tag: String, msg: String) { if (jetpackMvvmLog) Log.i(tag, msg) }

    fun v(tag: String, msg: String) { if (jetpackMvvmLog) Log.v(tag, msg) }

    fun w(tag: String, msg: String) { if (jetpackMvvmLog) Log.w(tag, msg) }

    fun dTag(tag: String, vararg contents: Any?) = d(tag, contents.joinToString(" "))

    fun eTag(tag: String, vararg contents: Any?) = e(tag, contents.joinToString(" "))
}
