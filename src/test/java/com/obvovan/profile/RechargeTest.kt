package com.obvovan.profile

import com.android.billingclient.api.TestStore
import com.obvovan.base.awaitMain
import com.obvovan.base.disconnectBilling
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.tap
import com.obvovan.profile.recharge.RechargeActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.ServerUser

@RunWith(RobolectricTestRunner::class)
class RechargeTest {

    @After
    fun disconnect() {
        disconnectBilling()
    }

    private fun open(): RechargeActivity {
        val screen = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        // The screen is usable only after its three coin packs have loaded.
        awaitMain { screen.rechargeAdapter?.items?.size == 3 }
        return screen
    }

    @Test
    fun listsTheCoinPacksAndPayingEndsCancelledGrantingNothing() {
        val token = login()
        connectBilling()
        val screen = open()
        assertEquals(listOf("100 Coins", "550 Coins", "1200 Coins"), screen.rechargeAdapter?.items?.map { it.name })
        awaitMain { screen.binding.tvMoney.text.toString() == "My coins: 0" }

        // The stand-in store sells nothing, so Google Play cannot be opened and nothing is paid.
        tap(screen.binding.tvPay)
        // An empty store means the Google Play flow cannot start, so the screen shows a toast.
        assertEquals("Google Play payment is not available right now.", lastToast())
        // The user is reloaded so that both the server balance and the screen reflect any change
        // that happened.
        refreshUser()
        assertEquals("0", ServerUser(server, token).coins)
        assertEquals("My coins: 0", screen.binding.tvMoney.text.toString())
    }

    @Test
    fun aPaidPurchaseIsCheckedByTheServerAndAddsItsCoins() {
        val token = login()
        val store = connectBilling()
        // The 550-coin product must be on sale before the screen opens, or paying is refused as in
        // the first test.
        TestStore.sell(store, TestStore.oneTime("coins_550", "$4.99"))
        val screen = open()
        // Row 1 is the 550-coin pack in the order checked by the first test.
        tap(childAt(screen.findViewById(R.id.rvRecharge), 1))
        tap(screen.binding.tvPay)
        // The flow Google Play opened ended cancelled: nothing was granted.
        assertEquals("0", ServerUser(server, token).coins)

        // Delivering the paid purchase to the shared billing lifecycle is what grants the 550
        // coins.
        TestStore.paid(ApplicationContext.billingClientLifecycle, TestStore.purchase("GPA.1", "coins_550", "token-550"))
        awaitMain { screen.binding.tvMoney.text.toString() == "My coins: 550" }
        assertEquals("550", ServerUser(server, token).coins)
    }
}
