package com.bratetec.module_welfare.bean

/**
 * The lottery's prizes and today's draws: residueNum left of total.
 */
data class LotteryDataBean(
    val residueNum: Int?,
    val total: Int?,
    val items: List<LotteryBean>?
)
