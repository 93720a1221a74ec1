/*
 * Checks the watch-history screen: its order, its labels, clearing all entries, opening the
 * player, and surviving recreation. The history is seeded on the server with ServerUser.watch
 * before the screen opens. The helper open returns the activity together with a binding of the
 * fragment's view inside history_container. Both are needed, the first to read started intents and
 * the second to reach the list.
 */
package com.obvovan.profile

import android.view.View
import android.widget.TextView
import com.obvovan.base.awaitMain
import com.obvovan.base.tap
import com.obvovan.profile.databinding.FragmentStoryhistoryBinding
import com.obvovan.profile.history.ShortPlayHistoryFragment
import com.obvovan.profile.history.ShortPlayShowHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.ServerUser

@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    private fun open(): Pair<ShortPlayShowHistoryActivity, FragmentStoryhistoryBinding> {
        val screen = Robolectric.buildActivity(ShortPlayShowHistoryActivity::class.java).setup().get()
        // checkNotNull fails at once if the fragment is missing, and requireView works only
        // because setup() has already taken the fragment through view creation.
        return screen to FragmentStoryhistoryBinding.bind(checkNotNull(screen.supportFragmentManager.findFragmentById(R.id.history_container)).requireView())
    }

    @Test
    fun listsWatchedSeriesNewestFirstAndClearsThemAll() {
        val token = login()
        ServerUser(server, token).watch(101, 3)
        // Album 102 is watched after 101, so its row must come first, showing episode 12.
        ServerUser(server, token).watch(102, 12)
        val (_, history) = open()
        val first = childAt(history.historyList, 0)
        assertEquals("Midnight Contract", textOf(first, R.id.history_item_text))
        assertEquals("Watched to episode 12", textOf(first, R.id.history_label_watched))
        assertEquals("Updated to ep. 30", textOf(first, R.id.history_label_update))
        assertEquals("The Hidden Heiress", textOf(childAt(history.historyList, 1), R.id.history_item_text))
        assertEquals(View.GONE, history.layoutEmpty.root.visibility)

        // The first tap only shows tvClearAll; the second tap clears the list, so the two taps
        // must come in this order.
        tap(history.clHeadAnim)
        assertEquals(View.VISIBLE, history.tvClearAll.visibility)
        tap(history.clHeadAnim)
        awaitMain { history.layoutEmpty.root.visibility == View.VISIBLE }
        // The clear must reach the server too, not only empty the list.
        assertTrue(ServerUser(server, token).history.keys.isEmpty())
        assertEquals("Deleted", lastToast())
    }

    /** Fails until the player is in the build: its VideoPlayActivity declares the route. */
    @Test
    fun aWatchedSeriesOpensInThePlayerAtItsLastEpisode() {
        val token = login()
        ServerUser(server, token).watch(104, 7)
        val (screen, history) = open()
        tap(childAt(history.historyList, 0))
        val player = shadowOf(screen).nextStartedActivity
        assertEquals("com.obvovan.detail.play.VideoPlayActivity", player?.component?.className)
        assertEquals(104, player.getIntExtra("player_video_id", 0))
        // 104007 is 104 × 1000 + 7, the episode id ServerUser.watch stored for episode 7.
        assertEquals(104007, player.getIntExtra("player_video_mid", 0))
    }

    @Test
    fun aRecreatedScreenKeepsOneList() {
        // Exactly one fragment after recreation means the restored fragment was not joined by a
        // second, newly added one.
        assertEquals(1, listsAfterRecreating<ShortPlayHistoryFragment>(ShortPlayShowHistoryActivity::class.java))
    }

    private fun textOf(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
}
