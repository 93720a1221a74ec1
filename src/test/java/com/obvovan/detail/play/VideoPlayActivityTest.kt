/*
 * Runs VideoPlayActivity against the test server with a logged-in user. Before each test,
 * loginToStandIn logs in, server wraps that user's server-side records (coins, history, completed,
 * unlocked, favourites), and refreshUser loads the user info into the app. Each test opens an
 * album through open, which keeps the controller so that close can end the screen and reset
 * isOpenRewarded. await and advance move Robolectric's main-looper clock, which also moves a
 * playing episode. The extension properties reach the fragment's controller, its player view and
 * the pay sheet, and tests assert through those and through the server's records.
 */
package com.obvovan.detail.play

import android.content.Intent
import com.obvovan.base.loginToStandIn
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.obvovan.base.TestServer
import com.obvovan.base.commonNet.CommentRequestUtils
import com.obvovan.base.config.AppConfig
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.widget.dialog.CusDialog
import com.obvovan.detail.R
import com.obvovan.detail.view.OnViewPagerListener
import com.obvovan.detail.view.ViewPagerLayoutManager
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.ServerUser

/**
 * The player as a user runs it, against the backend stand-in. Series 101 has 40 episodes (ids
 * 101001..101040); the first 5 are free and the others cost 20 coins each.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlayActivityTest {
    /**
     * Lets tests seed the user's coins on the server and read back unlocks, history, completions
     * and favourites.
     */
    private lateinit var server: ServerUser
    /**
     * Null until open runs; close ends the last screen a test opened.
     */
    private var screen: ActivityController<VideoPlayActivity>? = null

    @Before
    fun logIn() {
        loginToStandIn()
        server = ServerUser(TestServer.server!!, UserPreferences.mUserToken!!)
        refreshUser()
    }

    @After
    fun close() {
        // Takes the opened screen through to its end before the next test.
        screen?.pause()?.stop()?.destroy()
        // Reset so that a value one test sets does not reach the next.
        AppConfig.isOpenRewarded = false
    }

    /** Runs the main looper, a frame of the fake clock at a time, until [done] holds. */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Steps of 16 ms move the clock one frame at a time, so playback and animations
            // progress while waiting; the short real sleep gives network threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
        }
    }

    /** Lets the fake clock run on: a playing episode moves on by as much. */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Taps a view; the app ignores taps that come less than half a second apart. */
    private fun tap(view: View?) {
        // 550 ms of real time puts each tap past the half-second debounce.
        Thread.sleep(550)
        view!!.performClick()
        await { true }
    }

    private fun refreshUser() {
        var done = false
        // Only completion is waited for; later asserts read the fetched info from UserPreferences.
        CommentRequestUtils.getUserInfoData { done = true }
        await { done }
    }

    private fun open(album: Int, episode: Int = -1): VideoPlayActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity::class.java)
            .putExtra("player_video_id", album)
            .putExtra("player_video_mid", episode)
        // An episode of -1 leaves the choice of episode to the screen; the controller is kept in
        // screen for close.
        return Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup().also { screen = it }.get()
    }

    /**
     * Throws if the fragment or its controller is not there yet.
     */
    private val VideoPlayActivity.controller get() = videoPlayFragment!!.getController()!!
    private val VideoPlayActivity.player get() = controller.shortPlayFullScreenVideoView!!

    private fun VideoPlayActivity.awaitPlaying(episode: Int) = await {
        // Both the provider's current episode and the player state must match, so an episode that
        // is loading or paused does not count.
        VideoPlayingProvider.mediaPlayingItem?.eId == episode && player.currentState == GSYVideoView.CURRENT_STATE_PLAYING
    }

    private fun VideoPlayActivity.paySheet() =
        controller.payBottomSheetFragment?.takeIf { it.dialog?.isShowing == true }?.payBottomViewBinding

    /** The list of the sheet shown last (episodes or speeds), once its row is laid out. */
    private fun sheetRow(position: Int): View {
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Rows are bound only once laid out, so this waits for the view holder before returning
        // its view.
        await { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun lastToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast_message)?.text?.toString()

    /**
     * Walks the hierarchy for a TextView whose text is exactly the one given.
     */
    private fun View.hasText(text: String): Boolean = this is TextView && this.text.toString() == text ||
        this is ViewGroup && (0 until childCount).any { getChildAt(it).hasText(text) }

    /**
     * Counts every dialog shown so far that has a view reading exactly "Ad", including dialogs
     * since dismissed.
     */
    private fun adsShown() = ShadowDialog.getShownDialogs().count { it.window!!.decorView.hasText("Ad") }

    @Test
    fun opensTheSeriesAtTheEpisodeAskedForAndPlaysIt() {
        val screen = open(101, 101003)
        screen.awaitPlaying(101003)
        // All 40 episodes are in the pager, whichever episode opens first.
        assertEquals(40, screen.videoPlayFragment!!.binding.recyclerView.adapter!!.itemCount)
        // Episode 3 of album 101 plays from this decoded URL.
        assertEquals("https://cdn.example/videos/album-101/episode-3.m3u8", VideoPlayingProvider.mediaPlayingItem?.videoUrl)
    }

    @Test
    fun swipingToTheNextPagePlaysTheNextEpisode() {
        val screen = open(101, 101002)
        screen.awaitPlaying(101002)
        // Position 2 holds episode 101003.
        screen.videoPlayFragment!!.binding.recyclerView.smoothScrollToPosition(2)
        screen.awaitPlaying(101003)
    }

    @Test
    fun swipingBackReleasesTheLeftPageOnceAsBackward() {
        val screen = open(101, 101003)
        screen.awaitPlaying(101003)
        val pager = screen.videoPlayFragment!!.binding.recyclerView
        // Pairs of isNext and position, as onPageRelease reports them.
        val releases = mutableListOf<Pair<Boolean, Int>>()
        (pager.layoutManager as ViewPagerLayoutManager).setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete(position: Int) {}
            override fun onPageRelease(isNext: Boolean, position: Int) { releases += isNext to position }
            override fun onPageSelected(position: Int, isBottom: Boolean) {}
            override fun onPageScrollStateChanged(isNext: Boolean, position: Int) {}
        })
        // Moves back from position 2 to position 1.
        pager.smoothScrollToPosition(1)
        await { releases.isNotEmpty() && pager.scrollState == RecyclerView.SCROLL_STATE_IDLE }
        // Page 2 is released exactly once, with isNext false, and no release is marked forward.
        assertEquals(listOf(false to 2), releases.filter { it.second == 2 })
        assertFalse(releases.any { it.first })
    }

    @Test
    fun aRecreatedScreenKeepsOnePlayer() {
        open(101, 101002).awaitPlaying(101002)
        // After recreate, exactly one VideoPlayFragment must exist, and it must be the one the
        // activity holds.
        val again = screen!!.recreate().get()
        val fragments = again.supportFragmentManager.fragments.filterIsInstance<VideoPlayFragment>()
        assertEquals(listOf(again.videoPlayFragment), fragments)
        again.awaitPlaying(101002)
    }

    /** The player reports a source failing mid-play (the stand-in fails one only at its start). */
    @Test
    fun eachPlaybackErrorResumesFiveSecondsPastWhereItFailed() {
        val screen = open(101, 101001)
        screen.awaitPlaying(101001)
        // Runs twice, so a second failure must resume as well.
        repeat(2) {
            advance(20_000)
            val failedAt = GSYVideoManager.instance().currentPosition
            screen.controller.onPlayError("")
            screen.awaitPlaying(101001)
            // The player resumes 5 s past the failure point, with 1.5 s allowed for the clock
            // stepping while waiting.
            assertTrue(GSYVideoManager.instance().currentPosition - failedAt in 5_000L..6_500L)
        }
    }

    @Test
    fun theEndOfAnEpisodePlaysTheNextOne() {
        val screen = open(101, 101001)
        screen.awaitPlaying(101001)
        // Advancing by the whole duration ends the episode.
        advance(GSYVideoManager.DURATION_MS)
        screen.awaitPlaying(101002)
    }

    @Test
    fun watchingRecordsHistoryAndCompletionOnTheServer() {
        val screen = open(101, 101002)
        screen.awaitPlaying(101002)
        // The server records 101002 as the album's history once play starts.
        await { server.history[101] == 101002 }
        assertFalse(101002 in server.completed)
        // After 90% of the duration has played, the server must list the episode as completed.
        advance(GSYVideoManager.DURATION_MS * 9 / 10)
        await { 101002 in server.completed }
    }

    @Test
    fun episodeSheetListsLocksSortsAndPlaysThePickedEpisode() {
        // Marking the offer as shown today keeps the free-trial dialog away for album 101.
        UserPreferences.markFreeTrialDramaShown(101)
        val screen = open(101, 101001)
        screen.awaitPlaying(101001)
        tap(screen.player.findViewById(R.id.selections))
        // Rows 0 to 4 are the free episodes; row 5, episode 101006, is the first locked one.
        assertEquals(View.GONE, sheetRow(4).findViewById<View>(R.id.videoLocked)!!.visibility)
        assertEquals(View.VISIBLE, sheetRow(5).findViewById<View>(R.id.videoLocked)!!.visibility)
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)!!
        val episodes = list.adapter as VideoCollectionAdapter
        assertEquals(40, episodes.itemCount)
        val sort = ShadowDialog.getLatestDialog().findViewById<View>(R.id.sort)
        // The sort button reverses the order, and a second press restores ascending order.
        tap(sort)
        assertEquals(101040, episodes.items.first().eId)
        tap(sort)
        assertEquals(101001, episodes.items.first().eId)

        // Row 3 is episode 101004, which is free.
        sheetRow(3).performClick()
        screen.awaitPlaying(101004)

        // A locked episode is checked with the server first: the first locked one may be unlocked.
        tap(screen.player.findViewById(R.id.selections))
        sheetRow(5).performClick()
        await { screen.paySheet() != null }
        // The chosen episode becomes current but is not playing while the pay sheet is open.
        assertEquals(101006, VideoPlayingProvider.mediaPlayingItem?.eId)
        assertNotEquals(GSYVideoView.CURRENT_STATE_PLAYING, screen.player.currentState)
    }

    @Test
    fun speedSheetSetsTheSpeed() {
        val screen = open(101, 101001)
        screen.awaitPlaying(101001)
        tap(screen.player.findViewById(R.id.llMSpeed))
        // Row 1 of the speed sheet is 2x.
        sheetRow(1).performClick()
        assertEquals(2f, screen.player.speed)
        assertEquals("2.0x", screen.player.findViewById<TextView>(R.id.tvSpeed)!!.text.toString())
        val from = GSYVideoManager.instance().currentPosition
        advance(10_000)
        // At 2x, 10 s of clock moves playback by exactly 20 s.
        assertEquals(from + 20_000, GSYVideoManager.instance().currentPosition)
    }

    @Test
    fun followAndUnfollowTheSeries() {
        // Without an episode, album 102 starts at 102001.
        val screen = open(102)
        screen.awaitPlaying(102001)
        // Each tap on mediaInfoCL must toggle both the server's favourites and isFollow.
        val follow = screen.player.findViewById<View>(R.id.mediaInfoCL)
        tap(follow)
        await { 102 in server.favourites }
        assertTrue(VideoPlayingProvider.isFollow)
        tap(follow)
        await { 102 !in server.favourites }
        assertFalse(VideoPlayingProvider.isFollow)
    }

    @Test
    fun withAutoBuyAndCoinsEnoughALockedEpisodeIsBoughtAndPlays() {
        server.coins = "100"
        // Brings the app's balance in line with the 100 coins set on the server.
        refreshUser()
        UserPreferences.autoBuyNextEpisode = true
        val screen = open(101, 101005)
        screen.awaitPlaying(101005)
        // The end of free episode 5 leads to locked episode 6. With auto-buy it is bought for 20
        // coins, leaving 80 on the server and in the app, and no pay sheet appears.
        advance(GSYVideoManager.DURATION_MS)
        screen.awaitPlaying(101006)
        assertEquals("80", server.coins)
        assertTrue(101006 in server.unlocked)
        assertEquals(80.0, UserPreferences.getUserInfo()!!.money.toDouble(), 0.0)
        assertNull(screen.paySheet())
    }

    @Test
    fun withoutAutoBuyALockedEpisodeOpensThePaySheet() {
        UserPreferences.markFreeTrialDramaShown(101)
        val screen = open(101, 101006)
        await { screen.paySheet() != null }
        val sheet = screen.paySheet()!!
        // The price of one episode and the user's balance, here 0.
        assertEquals("20 coins", sheet.price.text.toString())
        assertEquals("My coins: 0", sheet.title.text.toString())
        // The rewarded option stays hidden while isOpenRewarded is off.
        assertEquals(View.GONE, sheet.rewardedption.visibility)
        assertNotEquals(GSYVideoView.CURRENT_STATE_PLAYING, screen.player.currentState)
    }

    /** Needs the profile module, which declares the recharge screen's route. */
    @Test
    fun paySheetSendsAShortBalanceToRecharge() {
        UserPreferences.markFreeTrialDramaShown(101)
        val screen = open(101, 101006)
        await { screen.paySheet() != null }
        // A balance of 0 against a price of 20 sends the user to recharge.
        tap(screen.paySheet()!!.payOne)
        assertEquals("com.obvovan.profile.recharge.RechargeActivity",
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }

    /** Needs the profile module, which declares the VIP screen's route. */
    @Test
    fun paySheetOffersVip() {
        UserPreferences.markFreeTrialDramaShown(101)
        val screen = open(101, 101006)
        await { screen.paySheet() != null }
        tap(screen.paySheet()!!.subscription)
        assertEquals("com.obvovan.profile.recharge.VipOpenActivity",
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }

    @Test
    fun unlockingWithCoinsFromThePaySheetPlaysTheEpisode() {
        server.coins = "50"
        refreshUser()
        UserPreferences.markFreeTrialDramaShown(101)
        val screen = open(101, 101006)
        await { screen.paySheet() != null }
        // 50 coins cover the 20-coin price, so 30 remain and the episode plays.
        tap(screen.paySheet()!!.payOne)
        screen.awaitPlaying(101006)
        assertEquals("30", server.coins)
        assertTrue(101006 in server.unlocked)
        assertNull(screen.paySheet())
    }

    @Test
    fun aRewardedAdUnlocksTheEpisodeAndNoCoinsAreSpentOnIt() {
        server.coins = "100"
        refreshUser()
        AppConfig.isOpenRewarded = true
        UserPreferences.markFreeTrialDramaShown(101)
        val screen = open(101, 101006)
        await { screen.paySheet() != null }
        val sheet = screen.paySheet()!!
        assertEquals(View.VISIBLE, sheet.rewardedption.visibility)
        // checkBoxLayout turns on auto-buy for later episodes.
        tap(sheet.checkBoxLayout)
        assertTrue(UserPreferences.autoBuyNextEpisode)
        tap(sheet.rewardedption)
        // The rewarded option opens an ad dialog; once it is dismissed, the episode is unlocked
        // and plays while the coins stay at 100.
        ShadowDialog.getLatestDialog().dismiss()
        screen.awaitPlaying(101006)
        assertTrue(101006 in server.unlocked)
        assertEquals("100", server.coins)
        assertEquals(100.0, UserPreferences.getUserInfo()!!.money.toDouble(), 0.0)
    }

    @Test
    fun aVipUserPlaysEveryEpisodeWithoutAds() {
        var vip = false
        // The lifetime transfer makes the user VIP before the screen opens.
        CommentRequestUtils.doTransferVip("", "", "purchase-token", "vip_lifetime") { vip = true }
        await { vip }
        refreshUser()
        val screen = open(101, 101003)
        screen.awaitPlaying(101003)
        // From 101004 through 101006, past the five free episodes, no ad and no pay sheet may
        // appear.
        for (next in 101004..101006) {
            advance(GSYVideoManager.DURATION_MS)
            screen.awaitPlaying(next)
        }
        assertEquals(0, adsShown())
        assertNull(screen.paySheet())
    }

    @Test
    fun theFreeTrialOfferShowsOncePerSeriesADay() {
        val screen = open(101, 101005)
        screen.awaitPlaying(101005)
        // The offer's data must have loaded before the episode ends.
        await { screen.controller.freeTrialBean != null }
        advance(GSYVideoManager.DURATION_MS)
        // The end of the last free episode shows the free-trial dialog instead of the pay sheet.
        await { screen.controller.freeTrialDialog?.isShowing == true }
        assertNull(screen.paySheet())
        // The store answers that the trial purchase failed: the offer gives way to the pay sheet.
        val failed = BillingResult::class.java.getDeclaredMethod("of", Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(null, BillingClient.BillingResponseCode.ERROR) as BillingResult
        // A BillingResult with ERROR is built through its private of method and fed to the
        // lifecycle as a failed purchase.
        ApplicationContext.billingClientLifecycle.onPurchasesUpdated(failed, null)
        await { screen.paySheet() != null }
        assertFalse(screen.controller.freeTrialDialog!!.isShowing)
        assertEquals("Google Play payment is not available right now.", lastToast())
        // The offer counts as shown for today once it has been displayed.
        assertTrue(UserPreferences.hasShownFreeTrialDramaToday(101))

        screen.controller.payBottomSheetFragment!!.dismiss()
        tap(screen.player.findViewById(R.id.start))
        await { screen.paySheet() != null }
        // Starting again after the sheet is dismissed opens the pay sheet once more, and the
        // free-trial dialog is still counted only once.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is CusDialog })
    }

    @Test
    fun aRemovedSeriesClosesWithANotice() {
        // The server reports album 113 as removed, so the screen finishes with a notice.
        val screen = open(113)
        await { screen.isFinishing }
        assertEquals("This series has been taken down.", lastToast())
    }

    @Test
    fun theServerRefusesAShortBalanceAndThePaySheetOpens() {
        // The app's balance is stale: the server holds none.
        UserPreferences.updateUserInfo(UserPreferences.getUserInfo()!!.apply { money = "100" })
        UserPreferences.autoBuyNextEpisode = true
        UserPreferences.markFreeTrialDramaShown(101)
        val screen = open(101, 101006)
        await { screen.paySheet() != null }
        // Auto-buy tries the purchase because the app's balance reads 100. The server refuses it,
        // so its balance stays 0, nothing is unlocked and the pay sheet opens.
        assertEquals("Unlocking with coins failed.", lastToast())
        assertEquals("0", server.coins)
        assertFalse(101006 in server.unlocked)
        assertNotEquals(GSYVideoView.CURRENT_STATE_PLAYING, screen.player.currentState)
    }

    @Test
    fun aLockedEpisodeOutOfOrderIsRefused() {
        val screen = open(101, 101001)
        screen.awaitPlaying(101001)
        tap(screen.player.findViewById(R.id.selections))
        // Row 7 is 101008. A locked episode past the first locked one is refused, so 101001 stays
        // current with no pay sheet.
        sheetRow(7).performClick()
        await { lastToast() == "Please unlock the earlier episodes first." }
        assertEquals(101001, VideoPlayingProvider.mediaPlayingItem?.eId)
        assertNull(screen.paySheet())
    }
}
