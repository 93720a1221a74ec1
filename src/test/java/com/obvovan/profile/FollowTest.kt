/*
 * Tests the follows screen against the test server. Each test logs in, seeds follows through
 * ServerUser, opens ShowFollowActivity and binds the fragment's view to reach its list, edit bar
 * and empty view. Waits use awaitMain with idle(), so server replies reach the views before
 * anything is checked. After an edit, server state is read back through ServerUser favourites.
 */
package com.obvovan.profile

import android.view.View
import androidx.lifecycle.ViewModelProvider
import android.widget.TextView
import com.obvovan.base.TestServer
import com.obvovan.base.awaitMain
import com.obvovan.base.tap
import com.obvovan.base.rpc.ResultState
import com.obvovan.profile.databinding.FragmentShowfollowBinding
import com.obvovan.profile.follow.ShowFollowActivity
import com.obvovan.profile.follow.ShowFollowFragment
import com.obvovan.profile.follow.ShowFollowModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.ServerUser

@RunWith(RobolectricTestRunner::class)
class FollowTest {

    private fun open(): Pair<ShowFollowActivity, FragmentShowfollowBinding> {
        val screen = Robolectric.buildActivity(ShowFollowActivity::class.java).setup().get()
        // The fragment sits in history_container. requireView throws if its view has not been
        // created, which setup() ensures has happened.
        return screen to FragmentShowfollowBinding.bind(checkNotNull(screen.supportFragmentManager.findFragmentById(R.id.history_container)).requireView())
    }

    /**
     * Null when no error view is shown, so tests use it as the error check.
     */
    private fun retryButton(screen: ShowFollowActivity): View? = screen.findViewById(com.obvovan.base.R.id.common_btn_retry)

    @Test
    fun editModeSelectsOneOrAllAndDeletesThem() {
        val token = login()
        ServerUser(server, token).follow(101, 102, 103)
        val (screen, follows) = open()
        childAt(follows.recyclerListView, 2)
        assertNull(retryButton(screen))
        assertTrue(follows.tvEdit.isEnabled)

        tap(follows.tvEdit)
        assertEquals(View.VISIBLE, follows.llEdit.visibility)
        tap(childAt(follows.recyclerListView, 0))
        // Selecting one row gives "1 selected"; choose-all then counts all three seeded follows.
        assertEquals("1 selected", follows.tvTitle.text.toString())
        tap(follows.ivAllChoose)
        assertEquals("3 selected", follows.tvTitle.text.toString())
        tap(follows.ivDelete)

        // Deleting everything shows the empty view and clears the server set. The title goes back
        // to "My follows" and Edit shows again, so edit mode is left.
        awaitMain { follows.layoutEmpty.root.visibility == View.VISIBLE }
        assertTrue(ServerUser(server, token).favourites.isEmpty())
        assertEquals("My follows", follows.tvTitle.text.toString())
        assertEquals(View.VISIBLE, follows.tvEdit.visibility)
    }

    @Test
    fun unreachableServerShowsTheErrorViewAndRetryLoadsTheList() {
        login()
        lateinit var screen: ShowFollowActivity
        lateinit var follows: FragmentShowfollowBinding
        TestServer.whileDown {
            // The pair is unpacked through let, because the lateinit vars cannot be destructured
            // directly.
            open().let { screen = it.first; follows = it.second }
            awaitMain { idle(); retryButton(screen) != null }
        }
        val token = login()
        // Seeds album 105 after the outage, so the retry has exactly one row to show, titled
        // "Fated to the Alpha".
        ServerUser(server, token).follow(105)
        tap(checkNotNull(retryButton(screen)))
        awaitMain { idle(); follows.recyclerListView.findViewById<TextView>(R.id.history_item_text) != null && retryButton(screen) == null }
        assertEquals("Fated to the Alpha",
            follows.recyclerListView.getChildAt(0).findViewById<TextView>(R.id.history_item_text).text.toString())
    }

    @Test
    fun aRecreatedScreenKeepsOneList() {
        // Recreating the activity must leave exactly one follows list, not a duplicate fragment.
        assertEquals(1, listsAfterRecreating<ShowFollowFragment>(ShowFollowActivity::class.java))
    }

    /** Pages of six: page two empties on the server (a follow dropped elsewhere) before the user scrolls to it; the loaded follows stay shown and editable. */
    @Test
    fun anEmptyLaterPageKeepsTheLoadedFollows() {
        val token = login()
        ServerUser(server, token).follow(101, 102, 103, 104, 105, 106, 107)
        // Only create() runs here, so the page size can be set before start() triggers the first
        // load.
        val controller = Robolectric.buildActivity(ShowFollowActivity::class.java).create()
        controller.get().supportFragmentManager.executePendingTransactions()
        val fragment = checkNotNull(controller.get().supportFragmentManager.findFragmentById(R.id.history_container))
        // ViewModelProvider keyed on the fragment returns the fragment's own model, so size = 6
        // applies to its requests.
        val model = ViewModelProvider(fragment)[ShowFollowModel::class.java].apply { size = 6 }
        controller.start().postCreate(null).resume()
        val follows = FragmentShowfollowBinding.bind(fragment.requireView())
        awaitMain { idle(); (follows.recyclerListView.adapter?.itemCount ?: 0) >= 6 }
        (ServerUser(server, token).favourites as MutableSet<Int>).remove(101)
        // visible() attaches the window so the scroll below gets laid out.
        controller.visible()
        follows.recyclerListView.scrollToPosition(6) // to the end: the next page loads
        // Waits until the model reports page 2 as loaded, even though that page is empty.
        awaitMain { idle(); (model.followLiveData.value as? ResultState.Success)?.data?.page?.currentPage == 2 }
        assertEquals(View.VISIBLE, follows.recyclerListView.visibility)
        assertEquals(View.GONE, follows.layoutEmpty.root.visibility)
        assertTrue(follows.tvEdit.isEnabled)
    }
}
