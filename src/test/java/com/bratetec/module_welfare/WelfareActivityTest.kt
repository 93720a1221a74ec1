/*
 * Robolectric tests for the welfare page hosted by WelfareActivity, plus direct checks of
 * WelfareAdapter.computeProgress and MusicUtil. open logs in, starts the activity, takes the
 * binding of the WelfareFragment in its container and waits until the page has loaded; the row
 * helpers read task rows by adapter position. Coin balances are asserted after each grant, and a
 * repeated claim is tried through a separate WelfareViewModel to confirm it is refused.
 */
package com.bratetec.module_welfare

import android.view.View
import com.obvovan.base.loginToStandIn
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratetec.module_welfare.adapter.WelfareAdapter
import com.bratetec.module_welfare.bean.ChangeGoldBean
import com.bratetec.module_welfare.bean.Daily
import com.bratetec.module_welfare.bean.DailyContent
import com.bratetec.module_welfare.databinding.FragmentWelfareBinding
import com.bratetec.module_welfare.utils.MusicUtil
import com.bratetec.module_welfare.viewmodel.WelfareViewModel
import com.obvovan.base.rpc.ResultState
import com.obvovan.base.tap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.CountDownLatch
import com.obvovan.base.R as BaseR

@RunWith(RobolectricTestRunner::class)
class WelfareActivityTest {

    private fun open(): FragmentWelfareBinding {
        loginToStandIn()
        val activity = Robolectric.buildActivity(WelfareActivity::class.java).setup().get()
        // The cast fails if the container holds any other fragment.
        val binding = (activity.supportFragmentManager.findFragmentById(R.id.container) as WelfareFragment).binding
        // Waiting for position 5 means all six task rows are bound, and a non-empty draw count
        // means the lottery data is shown.
        awaitUi { binding.rvDayWelfare.findViewHolderForAdapterPosition(5) != null && binding.tvLotteryDrawNum.text.isNotEmpty() }
        return binding
    }

    /** The task row at this position: watch ads, watch series, follow, lottery, VIP, notifications. */
    private fun row(b: FragmentWelfareBinding, position: Int): View =
        b.rvDayWelfare.findViewHolderForAdapterPosition(position)!!.itemView

    private fun rowText(b: FragmentWelfareBinding, position: Int, id: Int) =
        row(b, position).findViewById<TextView>(id).text.toString()

    @Test
    fun pageShowsSignInTasksVideosAndLotteryWithItsRules() {
        val b = open()
        assertEquals("Signed in 0 of 7 days", b.tvDaySign.text.toString())
        val days = listOf(b.itemSign1, b.itemSign2, b.itemSign3, b.itemSign4, b.itemSign5, b.itemSign6, b.itemSign7)
        assertEquals(listOf("+10", "+15", "+20", "+25", "+30", "+40", "+80"), days.map { it.tvDes.text.toString() })
        assertEquals("(0/5)", rowText(b, 0, R.id.tvTitleDes))
        assertEquals("Go", rowText(b, 2, R.id.tvStatus))
        val videos = (0 until 5).map {
            b.rvVideoGold.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvGold).text.toString()
        }
        assertEquals(listOf("+10", "+20", "+30", "+40", "+50"), videos)
        assertEquals(9, (b.lvGame.getChildAt(0) as RecyclerView).adapter!!.itemCount)
        assertEquals("Draws left today: 3", b.tvLotteryDrawNum.text.toString())

        tap(b.tvLotteryRules)
        // startsWith pins only the opening sentence, so the rest of the rules text can change
        // freely.
        assertEquals(true, latestDialogText(BaseR.id.tvDes)?.startsWith("You have 3 draws a day."))
    }

    @Test
    fun signingInForTodayGrantsItsCoins() {
        val b = open()
        tap(b.btnSign)
        awaitUi { latestDialogText(BaseR.id.textView) == "Got 10! Congratulations!" }
        assertEquals("Signed in 1 of 7 days", b.tvDaySign.text.toString())
        assertFalse(b.btnSign.isEnabled)
        assertEquals("10", coins())
    }

    @Test
    fun aFinishedTaskGrantsItsCoinsOnceAndIsRefusedTheSecondTime() {
        val b = open()
        // Notifications are on: the row reports it and the task becomes ready to claim.
        row(b, 5).performClick()
        // Waiting for Claim keeps the second click from racing the first.
        awaitUi { rowText(b, 5, R.id.tvStatus) == "Claim" }
        row(b, 5).performClick()
        awaitUi { latestDialogText(BaseR.id.textView) == "Got 30! Congratulations!" }
        assertEquals("Claimed", rowText(b, 5, R.id.tvStatus))
        assertEquals("30", coins())

        // A fresh view model repeats the claim with 7, outside the page's state; single also
        // checks that only one non-Loading result arrives, and the balance must stay 30.
        val again = WelfareViewModel(RuntimeEnvironment.getApplication())
        val results = mutableListOf<ResultState<ChangeGoldBean>>()
        again.changeGoldRsLD.observeForever { if (it !is ResultState.Loading) results.add(it) }
        again.doChangeGold(7)
        awaitUi { results.isNotEmpty() }
        assertEquals(true, results.single() is ResultState.Error)
        assertEquals("30", coins())
    }

    @Test
    fun watchingTheRewardedVideoGrantsTheNextVideosGold() {
        val b = open()
        // Video 0 carries +10; the coins arrive only after the ad is dismissed, not when it shows.
        b.rvVideoGold.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        awaitUi { shownAd() != null }
        assertEquals("0", coins())
        shownAd()!!.dismiss()
        awaitUi { latestDialogText(BaseR.id.textView) == "Got 10! Congratulations!" }
        assertEquals("10", coins())
        assertEquals("(1/5)", rowText(b, 0, R.id.tvTitleDes))
    }

    @Test
    fun progressBarMeasuresTheGapToTheNextNode() {
        // Four nodes with goals 0, 10, 20 and 30, their other DailyContent fields equal; with
        // these Daily values the expected progress is 49.
        val nodes = listOf(0, 10, 20, 30).map { DailyContent(10, null, 1, it) }
        assertEquals(49, WelfareAdapter().computeProgress(Daily(4, 1, 15, 30, null, 0, nodes)))
    }

    @Test
    fun progressRowsPastTheLastNodeWithOneNodeOrNoneStillShow() {
        val node = { goal: Int -> DailyContent(10, null, 1, goal) }
        val adapter = WelfareAdapter()
        // Both past the last node and with a single node, the expected result is 100.
        assertEquals(100, adapter.computeProgress(Daily(4, 1, 35, 40, null, 0, listOf(0, 10, 20, 30).map(node))))
        assertEquals(100, adapter.computeProgress(Daily(4, 1, 15, 30, null, 0, listOf(node(10)))))
        val b = open()
        (b.rvDayWelfare.adapter as WelfareAdapter).submitList(listOf(Daily(4, 1, 5, 30, null, 0, emptyList())))
        awaitUi { b.rvDayWelfare.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.pgNode) != null }
        assertEquals(100, row(b, 0).findViewById<ProgressBar>(R.id.pgNode).progress)
    }

    @Test
    fun theGoldSoundPlayedAsThePageClosesLeavesTheReleasedPlayerAlone() {
        val errors = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        // Errors thrown on background threads reach this handler instead of the test thread, so
        // they are collected for the final check; the list is locked because several threads may
        // add to it.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(errors) { errors.add(e) } }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // Keeps the sound waiting while the page lets its player go.
        val busy = CountDownLatch(1)
        // Dispatchers.IO allows 64 threads by default on machines with up to 64 cores, so these 64
        // waiting coroutines hold all of them until the latch opens.
        repeat(64) { CoroutineScope(Dispatchers.IO).launch { busy.await() } }
        try {
            MusicUtil(RuntimeEnvironment.getApplication()).apply {
                // As on a phone, a released player refuses every call.
                shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE)
                playGoldMusic()
                release()
            }
        } finally {
            // Opened in finally so the parked coroutines end even if the block throws.
            busy.countDown()
        }
        // Gives the delayed sound work time to run after release and report any error before the
        // handler is restored.
        Thread.sleep(500)
        // Restored before asserting, so a failure here does not leave the handler in place for
        // later tests.
        Thread.setDefaultUncaughtExceptionHandler(before)
        assertEquals(emptyList<Throwable>(), synchronized(errors) { errors.toList() })
    }
}
