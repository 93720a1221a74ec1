/*
 * Event object sent over EventBus; SplashActivity finishes itself when one arrives.
 */
package com.callevex.main.bean

data class CloseActivityEvent(
    var isClose: Boolean =true
)
