package com.bratetec.module_welfare.bean

/**
 * One step of a task: a sign-in day, a video's gold or a progress node reached at goalNum.
 */
data class DailyContent(
    val coin: Int,
    val name: String?,
    val status: Int,
    val goalNum: Int
)
