package com.obvovan.base.preference

/**
 * One album's free-trial prompt: the local day (yyyyMMdd) and the time it was shown.
 */
data class FreeTrialDramaRecord(
    val albumId: Int,
    val dayKey: Int,
    val shownAt: Long
)
