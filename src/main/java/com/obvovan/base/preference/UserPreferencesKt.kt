/*
 * Helpers for the free-trial history. Each album keeps only its latest record, and a lookup
 * matches both the album and the local calendar day. The list is capped at its newest 100 entries.
 */
@file:JvmName("UserPreferencesKt")

package com.obvovan.base.preference

import java.util.Calendar
import java.util.TimeZone

const val MAX_FREE_TRIAL_DRAMA_HISTORY_SIZE = 100

fun appendFreeTrialDramaRecord(
    records: List<FreeTrialDramaRecord>,
    albumId: Int,
    dayKey: Int,
    shownAt: Long
): List<FreeTrialDramaRecord> {
    // Dropping the album's old entry before appending keeps one record per album and moves it to
    // the end, so takeLast discards the least recently shown albums first.
    return (
        records.filterNot { it.albumId == albumId } +
            FreeTrialDramaRecord(
                albumId = albumId,
                dayKey = dayKey,
                shownAt = shownAt
            )
        )
        .takeLast(MAX_FREE_TRIAL_DRAMA_HISTORY_SIZE)
}

fun containsFreeTrialDramaRecord(
    records: List<FreeTrialDramaRecord>,
    albumId: Int,
    dayKey: Int
): Boolean {
    return records.any { it.albumId == albumId && it.dayKey == dayKey }
}

fun Long.toLocalDayKey(
    timeZone: TimeZone = TimeZone.getDefault()
): Int {
    val calendar = Calendar.getInstance(timeZone).apply {
        timeInMillis = this@toLocalDayKey
    }
    // Packs the date as YYYYMMDD: year Y, zero-based month 2 and day 5 give Y*10000 + 3*100 + 5.
    // The +1 turns the zero-based month into 1..12.
    return calendar[Calendar.YEAR] * 10_000 +
        (calendar[Calendar.MONTH] + 1) * 100 +
        calendar[Calendar.DAY_OF_MONTH]
}
