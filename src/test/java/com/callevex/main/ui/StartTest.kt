/*
 * Drives the app's start path in Robolectric against the server that TestServer starts before each
 * test. The splash activity logs in and asks for MainActivity; each test then builds that activity
 * from the Intent the application recorded. nextStarted takes that recorded Intent, startMain
 * checks that it names MainActivity and builds it, and launchMain chains the two with the splash
 * ad turned off. The page and dialog helpers read the fragments in flContainer and the dialogs
 * that ShadowDialog saw. After each test the billing connection is ended, so a later test does not
 * find a connected client.
 */
package com.callevex.main.ui

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.obvovan.base.TestServer
import com.obvovan.base.awaitMain
import com.obvovan.base.config.AppConfig
import com.obvovan.base.disconnectBilling
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.tap
import com.obvovan.main.R
import com.fs.libapplovin.ApplovinUtils
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Read through a getter, so each use asks Robolectric for the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() = TestServer.start()

    @After
    fun endBilling() = disconnectBilling()

    /** The activity the app asked to start next, waited for. */
    private fun nextStarted(): Intent {
        // Starting an activity happens after network and main-thread hops, so this polls with
        // peek, which leaves the Intent queued. Only then does it take the Intent with
        // nextStartedActivity, which removes it, so a second call waits for the next start.
        awaitMain { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    private fun startSplash(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!) =
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()

    private fun startMain(intent: Intent): ActivityController<MainActivity> {
        // Fails early if the splash or a launch target asked for some other screen.
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { awaitMain { true } }
    }

    /** The launcher path without the splash ad: the splash logs in and asks for MainActivity. */
    private fun launchMain(extras: Intent.() -> Unit = {}): ActivityController<MainActivity> {
        // With isOpenAD off, the splash skips its ad and goes straight on to login and
        // MainActivity.
        UserPreferences.isOpenAD = false
        // extras lets a test add launch extras such as targetActivity to the launcher Intent; the
        // video target test relies on them reaching MainActivity through the splash.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extras)
        startSplash(launcher)
        return startMain(nextStarted())
    }

    /**
     * Each tab page is a fragment placed in flContainer, and other fragments the activity holds
     * are left out.
     */
    private fun pages(main: MainActivity) = main.supportFragmentManager.fragments.filter { it.id == R.id.flContainer }

    /**
     * single throws unless exactly one page is not hidden, so this also checks that switching tabs
     * hides the other pages.
     */
    private fun visiblePage(main: MainActivity): String? = pages(main).single { !it.isHidden }.javaClass.simpleName

    /** The ad stand-in's full-screen ads on screen: dialogs with its "Close" button. */
    private fun showingAds() = ShadowDialog.getShownDialogs().filter { dialog ->
        dialog.isShowing && ArrayList<View>().also {
            // FIND_VIEWS_WITH_TEXT matches text that contains "Close", ignoring case, so any
            // showing dialog with such a view counts as an ad.
            dialog.window!!.decorView.findViewsWithText(it, "Close", View.FIND_VIEWS_WITH_TEXT)
        }.isNotEmpty()
    }

    /**
     * Also asserts that the newest dialog is still showing, so a dismissed dialog fails here
     * rather than on the click.
     */
    private fun shownDialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    @Test
    fun launcherShowsSplashAdLogsInAndOpensThreeTabsWithAds() {
        val splash = startSplash()
        assertEquals(View.VISIBLE, splash.get().findViewById<View>(R.id.ivSplashLogo).visibility)
        // The splash waits on its ad; dismissing the one ad lets it go on and ask for
        // MainActivity.
        awaitMain { showingAds().size == 1 }
        showingAds().single().dismiss()

        val controller = startMain(nextStarted())
        val main = controller.get()
        assertEquals(
            listOf("HomeFragment", "SearchFragment", "ProfileFragment"),
            pages(main).map { it.javaClass.simpleName }
        )
        assertEquals("HomeFragment", visiblePage(main))
        // Three tab buttons, and one view placed in the banner frame.
        assertEquals(3, main.findViewById<android.view.ViewGroup>(R.id.navView).childCount)
        assertEquals(1, main.findViewById<android.view.ViewGroup>(com.obvovan.base.R.id.flBanner).childCount)

        // Back from the background, the open ad shows.
        splash.pause().stop()
        // Pausing and stopping both activities puts the app in the background; bringing main back
        // must show a fresh open ad.
        controller.pause().stop()
        controller.restart().start().resume()
        awaitMain { showingAds().size == 1 }
    }

    @Test
    fun splashGoesOnWhenTheAdNeverLoadsAndLoginEndsAfterTheFallbackTimer() {
        UserPreferences.isOpenAD = true
        // Only create runs; nothing past it is needed for the splash to ask for MainActivity.
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create()
        ApplovinUtils.getInstance().interstitialADCancel() // the ad never loads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9)) // the eight-second timer ends
        Thread.sleep(8_500) // the login's answer waits on the main thread until the timer has ended
        startMain(nextStarted())
    }

    @Test
    fun refusedLoginShowsErrorViewAndRetryLogsInAndGoesOn() {
        UserPreferences.isOpenAD = false
        // Kept so the real install id can be restored before the retry; an empty uuid makes the
        // server refuse the login.
        val deviceId = AppConfig.uuid
        AppConfig.uuid = ""
        val splash = startSplash().get()
        val error = splash.findViewById<View>(R.id.home_error_container)
        awaitMain { error.visibility == View.VISIBLE }
        // No MainActivity is asked for while the login is refused.
        assertTrue(shadowOf(app).peekNextStartedActivity() == null)

        // Restoring the id before the tap makes the retried login succeed.
        AppConfig.uuid = deviceId
        tap(splash.findViewById(R.id.common_btn_retry))
        startMain(nextStarted())
        // The error view hides once the retry has logged in.
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun tappingATabShowsItsPage() {
        val main = launchMain().get()
        val navView = main.findViewById<android.view.ViewGroup>(R.id.navView)
        // Child 1 of navView is the second tab; tap waits out the click debounce first.
        tap(navView.getChildAt(1))
        assertEquals("SearchFragment", visiblePage(main))
    }

    @Test
    fun backOpensExitDialogWhoseButtonsLeaveOrOpenWelfare() {
        UserPreferences.isOpenAD = false
        val splash = startSplash()
        val main = startMain(nextStarted())

        // Both the right-hand coin text and the dialog's body open WelfareActivity. Each pass
        // presses back again to show a fresh exit dialog.
        for (welfareView in listOf(R.id.tv_gold_coin_right, R.id.layout_content)) {
            main.get().onBackPressed()
            shownDialog().findViewById<View>(welfareView).performClick()
            assertEquals("com.bratetec.module_welfare.WelfareActivity", nextStarted().component?.className)
        }

        main.get().onBackPressed()
        // The left-hand button leaves: it finishes MainActivity and the splash beneath it.
        shownDialog().findViewById<View>(R.id.tv_gold_coin_left).performClick()
        awaitMain { main.get().isFinishing && splash.get().isFinishing }
    }

    @Test
    fun launchTargetsOpenTheirScreens() {
        // The number after the colon reaches the player as player_video_id.
        launchMain { putExtra("targetActivity", "videoPlay:104") }
        val player = nextStarted()
        assertEquals("com.obvovan.detail.play.VideoPlayActivity", player.component?.className)
        assertEquals(104, player.getIntExtra("player_video_id", 0))

        for ((target, screen) in listOf(
            "recharge" to "com.obvovan.profile.recharge.RechargeActivity",
            "vipOpen" to "com.obvovan.profile.recharge.VipOpenActivity"
        )) {
            // These Intents go straight to MainActivity, without the splash.
            val intent = Intent(app, MainActivity::class.java).putExtra("targetActivity", target)
            Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            assertEquals(screen, nextStarted().component?.className)
        }
    }

    @Test
    fun videoTargetWithoutANumberOpensNothing() {
        // A part after the colon that is not a number opens no screen at all.
        startMain(Intent(app, MainActivity::class.java).putExtra("targetActivity", "videoPlay:new"))
        assertTrue(shadowOf(app).peekNextStartedActivity() == null)
    }

    @Test
    fun deepLinkOpensThePlayer() {
        // The videoid value becomes player_video_id, and type=long sets is_long_video.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("pinball://open?videoid=107&type=long"))
        intent.setClass(app, MainActivity::class.java)
        startMain(intent)
        val player = nextStarted()
        assertEquals("com.obvovan.detail.play.VideoPlayActivity", player.component?.className)
        assertEquals(107, player.getIntExtra("player_video_id", 0))
        assertTrue(player.getBooleanExtra("is_long_video", false))
    }

    @Test
    fun recreatedMainShowsTheTabItSaved() {
        val main = launchMain()
        // Child 2 is the profile tab.
        tap(main.get().findViewById<android.view.ViewGroup>(R.id.navView).getChildAt(2))
        // recreate saves and restores the activity's state; the restored currentIndex must bring
        // back PAGE_USERINFO with ProfileFragment as the page shown.
        main.recreate()
        awaitMain { true }
        assertEquals(MainActivity.PAGE_USERINFO, main.get().currentIndex)
        assertEquals("ProfileFragment", visiblePage(main.get()))
    }
}
