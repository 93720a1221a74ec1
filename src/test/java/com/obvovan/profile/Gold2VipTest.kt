package com.obvovan.profile

import android.widget.TextView
import com.obvovan.base.awaitMain
import com.obvovan.base.disconnectBilling
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.tap
import com.obvovan.profile.recharge.Gold2VipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.ServerUser

@RunWith(RobolectricTestRunner::class)
class Gold2VipTest {

    /**
     * TabHost attaches the shared billing lifecycle to the tab's host, so it is disconnected after
     * every test rather than carried into the next one.
     */
    @After
    fun disconnect() = disconnectBilling()

    /** Opens the screen from the profile tab's gold to VIP row and confirms the exchange of the first plan (3-Day VIP, 300 coins). */
    private fun exchangeFirstPlan(): Gold2VipActivity {
        val (profile, tab) = openTab()
        // Index 1 is the coins-for-VIP row; the title check fails first if the row order changes.
        val entry = tab.itemActionContainer.getChildAt(1)
        assertEquals("Coins for VIP", entry.findViewById<TextView>(R.id.leftTx).text.toString())
        tap(entry)
        // Under Robolectric the tap only records the intent, so the screen is built by hand from
        // that same intent.
        val intent = shadowOf(profile.get()).nextStartedActivity
        assertEquals(Gold2VipActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(Gold2VipActivity::class.java, intent).setup().get()
        // childAt idles the main looper until the list has laid out at least one row.
        val row = childAt(screen.binding.rvGold2Vip, 0)
        assertEquals("3-Day VIP", row.findViewById<TextView>(R.id.tvTitle).text.toString())
        tap(row.findViewById(R.id.tvG2V))

        val sure = ShadowDialog.getLatestDialog()
        assertEquals("Exchange 300 coins for 3-Day VIP?", sure.findViewById<TextView>(R.id.tvG2VDes).text.toString())
        // Confirming starts the exchange without waiting for it; callers must wait for the dialog
        // that reports the result.
        tap(sure.findViewById(R.id.tvSure))
        return screen
    }

    @Test
    fun confirmedExchangeSpendsTheCoinsAndMakesTheUserVip() {
        val token = login()
        // Seeding the server alone is not enough: refreshUser pulls the new balance into the app
        // before the tab opens.
        ServerUser(server, token).coins = "1000"
        refreshUser()
        val screen = exchangeFirstPlan()
        awaitMain { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvVipTitle) != null }
        assertEquals("3-Day VIP", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvVipTitle).text.toString())
        // 1000 coins minus the 300-coin plan leaves 700, and the screen and the server must agree
        // on it.
        assertEquals("700", screen.binding.tvMyGold.text.toString())
        assertEquals("700", ServerUser(server, token).coins)
        // Identity changes from 1, the value a new login has in the refused case, to 2 once VIP is
        // granted.
        assertEquals(2, ServerUser(server, token).identity)
        assertTrue(UserPreferences.userIsVip)
    }

    @Test
    fun exchangeIsRefusedWhenTheCoinsDoNotCoverThePrice() {
        val token = login()
        // No coins are seeded here, so the new user's balance of 0 cannot cover the 300-coin
        // price.
        exchangeFirstPlan()
        // The refusal is a dialog holding tvHappyGet; the next line checks that it is not the VIP
        // dialog.
        awaitMain { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvHappyGet) != null }
        assertEquals(null, ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvVipTitle))
        assertEquals("0", ServerUser(server, token).coins)
        assertEquals(1, ServerUser(server, token).identity)
        assertFalse(UserPreferences.userIsVip)
    }
}
