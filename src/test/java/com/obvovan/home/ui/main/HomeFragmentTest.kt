/*
 * Drives the home tab under Robolectric. Each test opens a HomeHost, lets the main looper run
 * until the banner, four plates and the feed have rendered, then reads or taps views and checks
 * the started activity, toast or dialog. hosts collects every activity controller so that
 * closeHosts can tear them all down after each test. configs counts AppConfigSucEvent deliveries,
 * but only while the test object is registered on EventBus. logIn runs before every test, and each
 * check waits first, because RecyclerView rows exist only after layout passes have run.
 */
package com.obvovan.home.ui.main

import android.os.Bundle
import com.obvovan.base.loginToStandIn
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.fs.libapplovin.ApplovinUtils
import com.obvovan.base.TestServer
import com.obvovan.base.awaitMain
import com.obvovan.base.config.AppConfig
import com.obvovan.base.event.AppConfigSucEvent
import com.obvovan.base.preference.UserPreferences
import com.obvovan.home.R
import com.obvovan.home.ui.main.comp.VideoListManager
import com.obvovan.base.dto.BaseVideoInfo
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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

/** Hosts the home tab as the main screen does: the fragment from its route, ads set up for a user who is not VIP. */
class HomeHost : AppCompatActivity() {
    /**
     * Takes the first fragment in the manager, which is the one onCreate adds; if no fragment had
     * been added yet, first() would throw.
     */
    val home get() = supportFragmentManager.fragments.first() as HomeFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Native ads are set up only for a user who is not VIP; the ad test depends on this when
        // it looks for the ad view in the container.
        if (!UserPreferences.userIsVip) ApplovinUtils.getInstance().initNativeAd(this)
        // The generated id gives the transaction below a container it can target.
        val frame = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(frame)
        // commitNow adds the fragment at once, so home resolves as soon as setup() returns; a
        // plain commit would wait for the looper.
        supportFragmentManager.beginTransaction()
            .add(frame.id, ARouter.getInstance().build("/home/main").navigation() as Fragment)
            .commitNow()
    }
}

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * Filled by openHome, so a test that opens the screen twice still tears down both activities.
     */
    private val hosts = mutableListOf<ActivityController<HomeHost>>()
    /**
     * Counts only while this object is registered on EventBus, which happens only inside the
     * poster test.
     */
    private var configs = 0

    @Subscribe
    fun onConfig(event: AppConfigSucEvent) {
        configs++
    }

    @Before
    fun logIn() {
        loginToStandIn()
    }

    /**
     * Moves each activity through pause, stop and destroy, so its fragment, ads and dialogs end
     * their lifecycle before the next test starts.
     */
    @After
    fun closeHosts() = hosts.forEach { it.pause().stop().destroy() }

    /**
     * setup() runs create, start, resume and visible, so the fragment has a view by the time home
     * is read.
     */
    private fun openHome(): HomeFragment =
        Robolectric.buildActivity(HomeHost::class.java).also { hosts.add(it) }.setup().get().home

    /** Lets time pass on the main thread (layout, animations) until [done] holds. */
    private fun waitFor(done: () -> Boolean) = awaitMain {
        // Each poll moves the paused main looper 600 ms forward in virtual time, which runs posted
        // layout passes and delayed callbacks before the condition is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        done()
    }

    /** Taps past the app's click debounce, which counts wall-clock time. */
    private fun tap(view: View) {
        // Idling first lets layout and earlier click work finish. The real sleep is still needed,
        // because idling moves only the looper's virtual clock.
        waitFor { true }
        Thread.sleep(500)
        view.performClick()
    }

    /**
     * Plates are children of homeComp in display order, with titles "Trending now", "Editors'
     * picks", "New releases" and "Binge-worthy" at indices 0 to 3.
     */
    private fun plate(home: HomeFragment, index: Int): View = home.binding.homeComp.getChildAt(index)

    private fun plateList(home: HomeFragment, index: Int): RecyclerView =
        plate(home, index).findViewById(R.id.home_comp_list)

    /** The series names a list shows, in order; ad rows have none. */
    private fun names(list: RecyclerView): List<String> = (0 until list.childCount)
        .mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.search_item_text)?.text?.toString() }

    /**
     * Needs all four plates plus at least one laid-out feed row; the banner is not checked.
     */
    private fun loaded(home: HomeFragment) = home.binding.homeComp.childCount == 4 && names(home.binding.rvHomeFeed).isNotEmpty()

    /**
     * nextStartedActivity consumes the recorded intent, so each call checks the next start. A
     * missing extra reads as 0.
     */
    private fun assertOpensPlayer(albumId: Int) {
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.obvovan.detail.play.VideoPlayActivity", started?.component?.className)
        assertEquals(albumId, started.getIntExtra("player_video_id", 0))
    }

    /**
     * The six series that plate 0 shows before any change tap.
     */
    private val firstTrending = listOf("Second Chance CEO", "The Hidden Heiress", "Rise of the Outcast",
        "The Last Heir", "Midnight Contract", "Fated to the Alpha")
    /**
     * All thirteen feed series in order; the paging tests compare against slices of 5, 10 and 13.
     */
    private val feed = listOf("Midnight Contract", "Love After Divorce", "The Hidden Heiress", "Moonlit Vows",
        "Fated to the Alpha", "The Last Heir", "Return of the Dragon King", "Crown of Thorns", "Storm Chaser",
        "The Billionaire's Secret Twins", "Under the Same Roof", "Second Chance CEO", "Rise of the Outcast")

    @Test
    fun homeShowsTheBannerEachPlateInItsStyleAndTheFeed() {
        val home = openHome()
        waitFor { loaded(home) }
        assertEquals(3, home.binding.banner.realCount)
        assertEquals(listOf("Trending now", "Editors' picks", "New releases", "Binge-worthy"),
            (0 until 4).map { plate(home, it).findViewById<TextView>(R.id.home_comp_title).text.toString() })
        assertEquals(firstTrending, names(plateList(home, 0)))
        // The plate styles differ by grid width: three columns for trending, two for editors'
        // picks.
        assertEquals(3, (plateList(home, 0).layoutManager as GridLayoutManager).spanCount)
        assertEquals(2, (plateList(home, 1).layoutManager as GridLayoutManager).spanCount)
        // Plate 2 rows carry a des view and plate 3 rows a tvDes view, which tells their layouts
        // apart.
        assertNotNull(plateList(home, 2).getChildAt(0).findViewById(R.id.des))
        assertEquals(listOf("Taken Down", "Midnight Contract", "Crown of Thorns"), names(plateList(home, 3)))
        assertNotNull(plateList(home, 3).getChildAt(0).findViewById(R.id.tvDes))
        assertEquals("Recommended for you", home.binding.tvFeedTitle.text.toString())
        assertEquals(feed, names(home.binding.rvHomeFeed))
    }

    @Test
    fun pullToRefreshReloadsTheTab() {
        val home = openHome()
        waitFor { loaded(home) }
        // Keeps the old plate view, so the wait below passes only when the plates have been
        // rebuilt, not just redrawn.
        val trending = plate(home, 0)
        assertTrue(home.binding.refreshLayout.autoRefresh())
        // isRefreshing going false confirms that the header finished after the reload.
        waitFor { loaded(home) && plate(home, 0) !== trending && !home.binding.refreshLayout.isRefreshing }
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageUntilTheLast() {
        val home = openHome()
        waitFor { loaded(home) }
        // Set after the first load, so the refresh below fetches again in pages of five. The 13
        // feed items then arrive as 5, then 10, then 13.
        home.viewModel.pageSize = 5
        home.binding.refreshLayout.autoRefresh()
        val refresh = home.binding.refreshLayout
        // RefreshState.None means neither the header nor the footer is still animating.
        waitFor { names(home.binding.rvHomeFeed) == feed.take(5) && refresh.state == RefreshState.None }
        assertTrue(refresh.autoLoadMore())
        waitFor { names(home.binding.rvHomeFeed) == feed.take(10) && refresh.state == RefreshState.None }
        assertTrue(refresh.autoLoadMore())
        waitFor { names(home.binding.rvHomeFeed) == feed && refresh.state == RefreshState.None }
        // After the 13th item the layout declines to start another load, so autoLoadMore returns
        // false.
        assertFalse(refresh.autoLoadMore())
    }

    @Test
    fun aFailedNextPageEndsTheLoadingFooterAndIsAskedForAgain() {
        val home = openHome()
        waitFor { loaded(home) }
        home.viewModel.pageSize = 5
        val refresh = home.binding.refreshLayout
        refresh.autoRefresh()
        waitFor { names(home.binding.rvHomeFeed) == feed.take(5) && refresh.state == RefreshState.None }
        TestServer.whileDown {
            assertTrue(refresh.autoLoadMore())
            // Waiting for None checks that the failed load ends the footer rather than leaving it
            // spinning.
            waitFor { refresh.state == RefreshState.None }
        }
        loginToStandIn() // the stand-in serves again anew
        // The list still holds five items, so this load must fetch items 6 to 10; the failed page
        // does not count as loaded.
        assertTrue(refresh.autoLoadMore())
        waitFor { names(home.binding.rvHomeFeed) == feed.take(10) && refresh.state == RefreshState.None }
    }

    @Test
    fun theNextChunkOfAShortListWrapsToAFullChunk() {
        // Five albums with ids 1 to 5. The chunk comes back six long, wrapping to id 1 to fill the
        // last place.
        val manager = VideoListManager().apply { videoList = (1..5).map { BaseVideoInfo(it, null, null, null, null, 1, 1, null) } }
        assertEquals(listOf(1, 2, 3, 4, 5, 1), manager.getNextChunk()!!.map { it.albumId })
    }

    @Test
    fun changeSwapsInThePlatesNextItemsAndThenTheFirstAgain() {
        val home = openHome()
        waitFor { loaded(home) }
        // Only the trending plate offers the change button; editors' picks hides it.
        assertEquals(View.VISIBLE, plate(home, 0).findViewById<View>(R.id.home_cmp_btn_update).visibility)
        assertEquals(View.GONE, plate(home, 1).findViewById<View>(R.id.home_cmp_btn_update).visibility)
        val change = plate(home, 0).findViewById<View>(R.id.home_cmp_ly_update)
        tap(change)
        // The first tap swaps in six other series; the second wraps the plate back to its first
        // six.
        waitFor {
            names(plateList(home, 0)) == listOf("Crown of Thorns", "Under the Same Roof", "Return of the Dragon King",
                "The Billionaire's Secret Twins", "Love After Divorce", "Storm Chaser")
        }
        tap(change)
        waitFor { names(plateList(home, 0)) == firstTrending }
    }

    /** Fails until the player (com.obvovan.detail) is in the build: its route starts nothing before. */
    @Test
    fun tappingABannerAPlateItemOrAFeedItemOpensThePlayerWithThatSeries() {
        val home = openHome()
        waitFor { loaded(home) }
        val banner = home.binding.banner
        // Stopping autoplay keeps the page still, and jumping without smooth scroll makes page 1
        // current at once.
        banner.stop().setCurrentItem(1, false)
        waitFor { true }
        // ViewPager2 holds its pages in an inner RecyclerView as child 0, so a page is found by
        // its adapter position.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        tap(pages.findViewHolderForAdapterPosition(1)!!.itemView)
        // Banner page 1 opens album 104, plate 0 row 1 ("The Hidden Heiress") opens 101, and the
        // first feed row ("Midnight Contract") opens 102.
        assertOpensPlayer(104)
        tap(plateList(home, 0).getChildAt(1))
        assertOpensPlayer(101)
        tap(home.binding.rvHomeFeed.getChildAt(0))
        assertOpensPlayer(102)
    }

    @Test
    fun tappingATakenDownSeriesShowsItsToastInstead() {
        val home = openHome()
        waitFor { loaded(home) }
        // Row 0 of plate 3 is "Taken Down". Tapping it must show the removal toast and start no
        // activity.
        tap(plateList(home, 3).getChildAt(0))
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.obvovan.base.R.id.tv_toast_message)
        assertEquals(home.getString(com.obvovan.base.R.string.str_video_remove), toast.text.toString())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** Fails until the player (com.obvovan.detail) is in the build: its route starts nothing before. */
    @Test
    fun thePosterShowsOnceAndTappingItOpensItsSeries() {
        // isOpenTarget enables the poster, and registering lets onConfig count config events. Each
        // open waits for its own event, so the second screen has handled its config before the
        // dialogs are counted.
        AppConfig.isOpenTarget = true
        EventBus.getDefault().register(this)
        try {
            openHome()
            waitFor { configs == 1 }
            openHome()
            waitFor { configs == 2 }
        } finally {
            // Unregistering in finally stops a failed wait from leaving this test object
            // subscribed.
            EventBus.getDefault().unregister(this)
        }
        // distinct() merges repeated records of the same dialog, so a count of one means the
        // poster showed once across both openings.
        assertEquals(1, ShadowDialog.getShownDialogs().distinct().size)
        val poster = ShadowDialog.getLatestDialog()
        tap(poster.findViewById(R.id.img))
        // The tap must both close the poster and open album 109.
        assertFalse(poster.isShowing)
        assertOpensPlayer(109)
    }

    /** Fails until welfare (com.bratetec) and profile (com.obvovan.profile) are in the build. */
    @Test
    fun theBarsWelfareAndVipIconsOpenTheirScreens() {
        val home = openHome()
        waitFor { loaded(home) }
        // nextStartedActivity is consumed in order, so each tap is checked against its own start.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        tap(home.binding.include.ivWelfare)
        assertEquals("com.bratetec.module_welfare.WelfareActivity", app.nextStartedActivity?.component?.className)
        tap(home.binding.include.ivVip)
        assertEquals("com.obvovan.profile.recharge.VipOpenActivity", app.nextStartedActivity?.component?.className)
    }

    @Test
    fun aUserWhoIsNotVipSeesTheNativeAdAndAnAdAfterEveryFiveSeriesOfTheFeed() {
        val home = openHome()
        // The ad view is added separately from the feed, so the wait also needs the container's
        // child.
        waitFor { loaded(home) && home.binding.flNativeAdContainer.childCount == 1 }
        assertTrue(home.binding.flNativeAdContainer.getChildAt(0) is MaxNativeAdView)
        val rows = home.binding.rvHomeFeed
        // Rows with no title are ads. Index 5 follows series 0 to 4, and index 11 follows series 6
        // to 10.
        assertEquals(listOf(5, 11), (0 until rows.childCount).filter {
            rows.getChildAt(it).findViewById<View>(R.id.search_item_text) == null
        })
    }

    @Test
    fun anUnreachableServerShowsTheErrorViewAndRetryLoadsTheTabOnceItAnswers() {
        // lateinit because home is assigned inside the outage block. The retry lambda reads home
        // when called and looks the button up again each time, giving null once the error view is
        // gone.
        lateinit var home: HomeFragment
        val retry = { home.binding.homeErrorContainer.findViewById<View>(com.obvovan.base.R.id.common_btn_retry) }
        TestServer.whileDown {
            home = openHome()
            waitFor { retry() != null }
        }
        // Logs in again after the outage, just as the paging test does before asking again.
        logIn()
        tap(retry())
        waitFor { loaded(home) && retry() == null }
    }
}
