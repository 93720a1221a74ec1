/*
 * Checks that an in-app purchase is logged to AppsFlyer as af_purchase, with the product id under
 * af_content_id and currency USD. It reads the Logcat lines Robolectric captured under the
 * AppsFlyer tag.
 */
package com.example.firebase.eventPoint

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class EventPointUtilTest {

    @Test
    fun purchaseEventSendsProductIdAndCurrencyUnderTheirOwnKeys() {
        EventPointUtil.inAppPurchase(4.99, "subscription", "vip_monthly")
        val purchase = ShadowLog.getLogsForTag("AppsFlyer").map { it.msg }.first { it.startsWith("logEvent af_purchase") }
        assertTrue(purchase, purchase.contains("af_content_id=vip_monthly"))
        assertTrue(purchase, purchase.contains("af_currency=USD"))
    }
}
