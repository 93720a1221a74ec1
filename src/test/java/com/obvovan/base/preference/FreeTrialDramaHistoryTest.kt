/*
 * Checks the free-trial drama record in UserPreferences. A mark counts only for its own album on
 * its own day. Album 0 is not recorded. The list helpers keep only the newest hundred albums.
 */
package com.obvovan.base.preference

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FreeTrialDramaHistoryTest {

    @Test
    fun shownOncePerAlbumPerDay() {
        val now = System.currentTimeMillis()
        // One day later in milliseconds, so the same album reads as not shown.
        val tomorrow = now + 24 * 60 * 60 * 1000L
        assertFalse(UserPreferences.hasShownFreeTrialDramaToday(7, now))

        UserPreferences.markFreeTrialDramaShown(7, now)
        assertTrue(UserPreferences.hasShownFreeTrialDramaToday(7, now))
        assertFalse(UserPreferences.hasShownFreeTrialDramaToday(8, now))
        assertFalse(UserPreferences.hasShownFreeTrialDramaToday(7, tomorrow))

        UserPreferences.markFreeTrialDramaShown(0, now)
        assertFalse(UserPreferences.hasShownFreeTrialDramaToday(0, now))
    }

    @Test
    fun historyKeepsTheLastHundredAlbums() {
        // Appending 101 records one at a time drops album 1, the oldest, and keeps album 101.
        val records = (1..101).fold(emptyList<FreeTrialDramaRecord>()) { list, id ->
            appendFreeTrialDramaRecord(list, id, 20261216, id.toLong())
        }
        assertFalse(containsFreeTrialDramaRecord(records, 1, 20261216))
        assertTrue(containsFreeTrialDramaRecord(records, 101, 20261216))
    }
}
