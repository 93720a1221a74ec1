/*
 * Tests the money-detail list, which the detailType extra switches between coin records and VIP
 * records. Records are seeded on the server, the screen is built from an explicit intent, and the
 * assertions wait on adapter.items because pages arrive asynchronously.
 */
package com.obvovan.profile

import android.content.Intent
import android.widget.TextView
import com.obvovan.base.awaitMain
import com.obvovan.profile.recharge.MoneyDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.ServerUser

@RunWith(RobolectricTestRunner::class)
class MoneyDetailTest {

    /**
     * As the titles checked below show, 0 opens the coin records and 1 the VIP records.
     */
    private fun open(detailType: Int): MoneyDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MoneyDetailActivity::class.java)
            .putExtra("detailType", detailType)
        return Robolectric.buildActivity(MoneyDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun coinRecordsComeTwentyAPageAndTheNextPageLoadsAtTheEnd() {
        val token = login()
        // Twenty-five records make one full page of 20 and a second page of 5.
        ServerUser(server, token).spendRecords(25)
        val screen = open(0)
        assertEquals("Coin records", screen.findViewById<TextView>(com.obvovan.base.R.id.tvTitle).text.toString())
        awaitMain { screen.adapter.items.size == 20 }
        // Each seeded record has amount "1", so every row reads "-1 coins".
        assertEquals("-1 coins", (childAt(screen.binding.rvMoneyDetail, 0).findViewById<TextView>(R.id.tvDes)).text.toString())

        screen.binding.rvMoneyDetail.scrollToPosition(20)
        // The screen is idled on each poll so that the scroll's layout runs and triggers the next
        // page: 20 + 5 = 25.
        awaitMain { idle(); screen.adapter.items.size == 25 }
    }

    @Test
    fun aUserWithoutRecordsSeesTheEmptyView() {
        login()
        val screen = open(1)
        assertEquals("VIP records", screen.findViewById<TextView>(com.obvovan.base.R.id.tvTitle).text.toString())
        val list = screen.binding.rvMoneyDetail
        // The empty view is found inside the list itself, and the adapter still holds zero items.
        awaitMain { idle(); list.findViewById<TextView>(R.id.empty_tv) != null }
        assertEquals("No records yet", list.findViewById<TextView>(R.id.empty_tv).text.toString())
        assertEquals(0, screen.adapter.items.size)
    }
}
