package com.obvovan.profile

import android.view.View
import android.widget.TextView
import com.obvovan.base.TestServer
import com.obvovan.base.awaitMain
import com.obvovan.base.tap
import com.obvovan.profile.databinding.FragmentShowfollowBinding
import com.obvovan.profile.follow.ShowFollowActivity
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
        return screen to FragmentShowfollowBinding.bind(checkNotNull(screen.supportFragmentManager.findFragmentById(R.id.history_container)).requireView())
    }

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
        assertEquals("1 selected", follows.tvTitle.text.toString())
        tap(follows.ivAllChoose)
        assertEquals("3 selected", follows.tvTitle.text.toString())
        tap(follows.ivDelete)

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
            open().let { screen = it.first; follows = it.second }
            awaitMain { idle(); retryButton(screen) != null }
        }
        val token = login()
        ServerUser(server, token).follow(105)
        tap(checkNotNull(retryButton(screen)))
        awaitMain { idle(); follows.recyclerListView.findViewById<TextView>(R.id.history_item_text) != null && retryButton(screen) == null }
        assertEquals("Fated to the Alpha",
            follows.recyclerListView.getChildAt(0).findViewById<TextView>(R.id.history_item_text).text.toString())
    }
}
