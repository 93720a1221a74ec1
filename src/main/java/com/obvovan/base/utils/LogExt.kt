/*
 * String extensions that log the receiver through LogUtils at the d, e, i, v and w levels, tagged
 * TAG unless another tag is given.
 */
package com.obvovan.base.utils

//declare the global variable
var jetpackMvvmLog: Boolean = true

const val TAG = "shortPlayer"


fun String.logd(tag: String = TAG) {
    LogUtils.d(tag, this)
}

fun String.loge(tag: String = TAG) {
    LogUtils.e(tag, this)
}

@JvmName("logeMessage")
fun loge(msg: String, tag: String = TAG) = msg.loge(tag)

fun String.logi(tag: String = TAG) {
    LogUtils.i(tag, this)
}

fun String.logv(tag: String = TAG) {
    LogUtils.v(tag, this)
}

fun String.logw(tag: String = TAG) {
    LogUtils.w(tag, this)
}
