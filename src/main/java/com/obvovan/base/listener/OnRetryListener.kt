/*
 * A fun interface, so a Kotlin lambda can stand in for it.
 */
package com.obvovan.base.listener

fun interface OnRetryListener {
    fun onRetryClick()
}
