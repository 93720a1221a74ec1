package com.bratetec.module_welfare.bean

/**
 * One welfare task. type: 1 sign-in, 2 follow, 3 watch ads, 4 watch progress, 5 lottery, 6 VIP,
 * 7 notifications. status: 1 to do, 2 ready to receive, 3 received.
 */
data class Daily(
    val type: Int,
    var status: Int,
    var curNum: Int,
    val totalNum: Int,
    val name: String?,
    val coin: Int,
    val items: List<DailyContent>
)
