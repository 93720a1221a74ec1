/*
 * Robolectric tests that drive LotteryDrawActivity through its play button and through the
 * WelfareViewModel draw call. The helpers read state from the screen: drawsLeft reads the counter
 * text, highlighted finds the grid cell whose shadow view is visible, and press sends a down touch
 * and an up touch. Each test logs in first, except the retry test, which opens the page logged out
 * to reach the error view. Some tests spend draws directly through the view model to set the count
 * before the page opens.
 */
package com.bratetec.module_welfare

import android.view.MotionEvent
import com.obvovan.base.loginToStandIn
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratetec.module_welfare.bean.LotteryBean
import com.bratetec.module_welfare.databinding.ActivityLotterydrawBinding
import com.bratetec.module_welfare.viewmodel.WelfareViewModel
import com.obvovan.base.TestServer
import com.obvovan.base.rpc.ResultState
import com.obvovan.base.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import com.obvovan.base.R as BaseR

@RunWith(RobolectricTestRunner::class)
class LotteryDrawActivityTest {

    /**
     * setup moves the activity through create, start, resume and visible before returning it.
     */
    private fun open(): LotteryDrawActivity = Robolectric.buildActivity(LotteryDrawActivity::class.java).setup().get()

    private fun drawsLeft(b: ActivityLotterydrawBinding) = b.tvLotteryDrawNum.text.toString()

    /** The play button reacts to a press and its release. */
    private fun press(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    /** The name on the highlighted cell of the grid, if one is highlighted. */
    private fun highlighted(b: ActivityLotterydrawBinding): String? {
        // The grid is taken as lvGame's first child; only cells currently laid out are searched,
        // and null comes back when none shows its shadow.
        val grid = b.lvGame.getChildAt(0) as RecyclerView
        return (0 until grid.childCount).map { grid.getChildAt(it) }
            .firstOrNull { it.findViewById<View>(R.id.view_shadow).visibility == View.VISIBLE }
            ?.findViewById<TextView>(R.id.tv_lottery_name)?.text?.toString()
    }

    @Test
    fun firstDrawIsFreeTheNextFollowsAnAdAndTheGridStopsOnThePrize() {
        val sounds = mutableListOf<ShadowMediaPlayer>()
        // Media info for every source lets each shadow player prepare; the create listener
        // collects every player the page makes.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { _, shadow -> sounds.add(shadow) }
        loginToStandIn()
        val activity = open()
        val b = activity.binding
        awaitUi { drawsLeft(b) == "Draws left today: 3" }

        press(b.btnPlayGame)
        awaitUi { drawsLeft(b) == "Draws left today: 2" }
        assertNull(shownAd())
        // The dialog drops a leading plus: a cell reading +20 must give Got 20! Congratulations!
        val prize = highlighted(b)!!
        assertEquals("Got ${prize.removePrefix("+")}! Congratulations!", latestDialogText(BaseR.id.textView))
        // single also asserts that the draw created exactly one player.
        awaitUi { sounds.single().state != ShadowMediaPlayer.State.PREPARED }

        // Closing the dialog clears the highlight, so the next draw's cell is read fresh.
        tap(ShadowDialog.getLatestDialog().findViewById(BaseR.id.tvNext))
        awaitUi { highlighted(b) == null }
        press(b.btnPlayGame)
        awaitUi { shownAd() != null }
        // While the ad shows, the second draw has not been spent yet.
        assertEquals("Draws left today: 2", drawsLeft(b))
        shownAd()!!.dismiss()
        awaitUi { drawsLeft(b) == "Draws left today: 1" }
        assertEquals("Got ${highlighted(b)!!.removePrefix("+")}! Congratulations!", latestDialogText(BaseR.id.textView))
    }

    @Test
    fun aDrawWhoseAdIsClosedUnearnedOrFailsToShowCanBeStartedAgain() {
        loginToStandIn()
        val viewModel = WelfareViewModel(RuntimeEnvironment.getApplication())
        var drawn = false
        viewModel.lotteryRsLD.observeForever { drawn = it !is ResultState.Loading }
        // Spending the free draw up front makes the page's next press go through an ad.
        viewModel.doLottery() // today's free draw
        awaitUi { drawn }
        val activity = open()
        val b = activity.binding
        awaitUi { drawsLeft(b) == "Draws left today: 2" }
        press(b.btnPlayGame)
        awaitUi { shownAd() != null }
        // The button stays disabled while the ad is up, and each failing path must enable it
        // again.
        assertFalse(b.btnPlayGame.isEnabled)
        activity.onHidden(false) // closed before the reward was earned
        assertTrue(b.btnPlayGame.isEnabled)

        awaitUi { true } // the next ad loads
        press(b.btnPlayGame)
        assertFalse(b.btnPlayGame.isEnabled)
        activity.onDisplayFailed()
        assertTrue(b.btnPlayGame.isEnabled)
    }

    @Test
    fun withNoDrawsLeftNothingIsDrawn() {
        loginToStandIn()
        val viewModel = WelfareViewModel(RuntimeEnvironment.getApplication())
        val results = mutableListOf<ResultState<LotteryBean>>()
        viewModel.lotteryRsLD.observeForever { if (it !is ResultState.Loading) results.add(it) }
        // drawn counts calls from zero, so after the fourth call four results are expected: three
        // successes and one error.
        repeat(4) { drawn ->
            viewModel.doLottery()
            awaitUi { results.size == drawn + 1 }
        }
        assertTrue(results.take(3).all { it is ResultState.Success })
        assertTrue(results[3] is ResultState.Error)

        val b = open().binding
        awaitUi { drawsLeft(b) == "Draws left today: 0" }
        press(b.btnPlayGame)
        awaitUi { ShadowToast.getLatestToast() != null }
        // The message is held in the toast's own view under tv_toast_message.
        assertEquals("No draws left today. Come back tomorrow.",
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(BaseR.id.tv_toast_message).text.toString())
        assertNull(shownAd())
        assertNull(highlighted(b))
    }

    @Test
    fun retryAfterAFailedLoadReloadsTheLotteryData() {
        TestServer.start()
        val activity = open()
        // Not logged in yet: the server refuses and the error view shows.
        awaitUi { activity.findViewById<View>(BaseR.id.common_btn_retry) != null }
        loginToStandIn()
        // The retry must issue a fresh request: the counter reaches 3 only after the logged-in
        // reload.
        tap(activity.findViewById(BaseR.id.common_btn_retry))
        awaitUi { drawsLeft(activity.binding) == "Draws left today: 3" }
    }
}
