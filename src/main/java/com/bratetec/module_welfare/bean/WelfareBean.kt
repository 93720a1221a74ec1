package com.bratetec.module_welfare.bean

/**
 * The welfare page: the seven-day sign-in and the day's tasks.
 */
data class WelfareBean(
    val sign: Daily?,
    val list: List<Daily>?
)
