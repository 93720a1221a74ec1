package com.bratetec.module_welfare.bean

/**
 * One lottery prize. iconType picks its picture: 1 small gold, 2 big gold, 3 top gold, 4 VIP.
 */
data class LotteryBean(
    val id: Int,
    val name: String?,
    val prizeType: Int?,
    val iconType: Int
)
