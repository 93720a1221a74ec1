/*
 * Checks the profile tab inside TabHost: the user's details, where each row and icon leads, the
 * auto-buy switch, clearing the cache, and unsubscribing on recreation. Started intents are read
 * from the shadow application in order, one per nextStarted call. Tests that count intents first
 * clear the ones recorded while the tab opened. Shared static state, such as
 * CommentRequestUtils.mStatus and UserPreferences, is set and read directly.
 */
package com.obvovan.profile

import android.content.Intent
import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.obvovan.base.disconnectBilling
import com.obvovan.base.tap
import org.robolectric.RuntimeEnvironment
import com.obvovan.base.awaitMain
import com.obvovan.base.commonNet.CommentRequestUtils
import com.obvovan.base.preference.UserPreferences
import com.obvovan.profile.databinding.FragmentProfileBinding
import com.obvovan.profile.profile.ui.ShortPlayFeedbackActivity
import com.obvovan.profile.follow.ShowFollowActivity
import com.obvovan.profile.history.ShortPlayShowHistoryActivity
import com.obvovan.profile.profile.ui.ShortPlayAboutActivity
import com.obvovan.profile.recharge.RechargeActivity
import com.obvovan.profile.recharge.VipOpenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.ServerUser
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {

    /**
     * The tab's host attaches the billing lifecycle, so it is disconnected after each test.
     */
    @After
    fun disconnect() {
        disconnectBilling()
    }

    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** The rows in the order the tab lists them: rewards, gold to VIP, follows, history, auto-buy, cache, about. */
    private fun row(tab: FragmentProfileBinding, index: Int): View = tab.itemActionContainer.getChildAt(index)

    /**
     * Each call consumes one recorded intent and returns null when none is left, so the taps and
     * the checks must alternate.
     */
    private fun nextStarted(): String? = app.nextStartedActivity?.component?.className

    @Test
    fun showsTheUsersIdCoinsAndVipState() {
        val token = login()
        ServerUser(server, token).coins = "250"
        // Reloading the user after seeding is what makes the tab show 250.
        refreshUser()
        val (_, tab) = openTab()
        val id = UserPreferences.getUserInfo()?.id
        // The ID label is filled in asynchronously, so the test waits for it instead of asserting
        // at once.
        awaitText(tab.userName, "ID:$id")
        assertEquals("Balance: 250", tab.goldCoinView.des.text.toString())
        assertEquals("Become VIP", tab.vipView.name.text.toString())
        assertEquals(View.GONE, tab.icVip.visibility)
        assertEquals(7, tab.itemActionContainer.childCount)
    }

    @Test
    fun rowsAndIconsOpenTheirScreens() {
        login()
        val (_, tab) = openTab()
        // Intents recorded while the tab opened are dropped, so only the taps below are counted.
        app.clearNextStartedActivities()
        tap(row(tab, 2))
        assertEquals(ShowFollowActivity::class.java.name, nextStarted())
        tap(row(tab, 3))
        assertEquals(ShortPlayShowHistoryActivity::class.java.name, nextStarted())
        tap(row(tab, 6))
        assertEquals(ShortPlayAboutActivity::class.java.name, nextStarted())
        tab.icFeedback.performClick()
        assertEquals(ShortPlayFeedbackActivity::class.java.name, nextStarted())

        tap(tab.icShare)
        val chooser = app.nextStartedActivity
        // The share icon starts a chooser, and the intent it wraps carries the store page as its
        // text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertEquals("https://play.google.com/store/apps/details?id=com.dradavo.pinball",
            share?.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun coinAndVipCardsOpenRechargeAndVipUnlessTheAccountCheckFailed() {
        login()
        val (_, tab) = openTab()
        app.clearNextStartedActivities()
        tap(tab.goldCoinView.root)
        assertEquals(RechargeActivity::class.java.name, nextStarted())
        tap(tab.vipView.root)
        assertEquals(VipOpenActivity::class.java.name, nextStarted())

        // With mStatus set to 2, the VIP card must start nothing and show a toast instead.
        CommentRequestUtils.mStatus = 2
        tap(tab.vipView.root)
        assertNull(nextStarted())
        assertEquals("Your account could not be checked. Please try again later.", lastToast())
        // It is put back to 1 so that the tests run after this one find the value they expect.
        CommentRequestUtils.mStatus = 1
    }

    @Test
    fun autoBuySwitchIsKept() {
        login()
        val (host, tab) = openTab()
        val switch = row(tab, 4).findViewById<Switch>(R.id.switchBtn)
        assertEquals(View.VISIBLE, switch.visibility)
        assertFalse(switch.isChecked)
        switch.performClick()
        // The click writes the preference at once; nothing has to be saved later.
        assertTrue(UserPreferences.autoBuyNextEpisode)

        // The first host is stopped before a second tab opens, and that second tab can only learn
        // the state from the preference.
        host.pause().stop()
        val (_, again) = openTab()
        assertTrue(row(again, 4).findViewById<Switch>(R.id.switchBtn).isChecked)
    }

    @Test
    fun clearingTheCacheEmptiesTheCacheFolder() {
        login()
        val (host, tab) = openTab()
        val cached = File(host.get().cacheDir, "poster.jpg").apply { writeText("x") }
        tap(row(tab, 5))
        // Clearing runs asynchronously, so the test waits for the file to disappear.
        awaitMain { !cached.exists() }
        // Only the folder's contents are removed; the cache folder itself must remain.
        assertTrue(host.get().cacheDir.exists())
    }

    /** Fails until the welfare module is in the build: its WelfareActivity declares the route. */
    @Test
    fun rewardsRowOpensWelfare() {
        login()
        val (_, tab) = openTab()
        app.clearNextStartedActivities()
        tap(row(tab, 0))
        assertEquals("com.bratetec.module_welfare.WelfareActivity", nextStarted())
    }

    @Test
    fun aRecreatedTabLeavesTheOldOneUnsubscribed() {
        login()
        val (host, _) = openTab()
        // The only fragment in the host is the tab that TabHost.onCreate added.
        val old = host.get().supportFragmentManager.fragments.first()
        host.recreate()
        // If the old tab were still registered, EventBus would keep delivering events to a
        // destroyed fragment.
        assertFalse(EventBus.getDefault().isRegistered(old))
    }

    private fun awaitText(view: TextView, text: String) = awaitMain { view.text.toString() == text }
}
