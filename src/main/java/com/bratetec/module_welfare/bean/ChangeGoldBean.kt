package com.bratetec.module_welfare.bean

/**
 * A received reward: the task type and the coins it granted.
 */
data class ChangeGoldBean(
    val type: Int,
    val coin: Int
)
