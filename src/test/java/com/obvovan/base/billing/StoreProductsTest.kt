/*
 * Fetches the store product list from the test server through GoogleGoodsUtils and checks the
 * three coin products and the lifetime VIP id. A second call must then hand back an equal result.
 */
package com.obvovan.base.billing

import com.obvovan.base.TestServer
import com.obvovan.base.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreProductsTest {

    @Test
    fun productListIsFetchedCachedAndNamesThePermanentPlan() {
        TestServer.start()
        // Clearing the cached data makes the first call go to the server.
        GoogleGoodsUtils.googleGoodsData = null
        var goods: GooGoodsData? = null
        GoogleGoodsUtils.getGoogleGoodsList { goods = it }
        awaitMain { goods != null }
        assertEquals(3, goods?.coin_products?.size)
        assertEquals("vip_lifetime", GoogleGoodsUtils.permanentVipProductId)

        var cached: GooGoodsData? = null
        GoogleGoodsUtils.getGoogleGoodsList { cached = it }
        // The second call's callback has already run by this point, with no idling.
        assertEquals(goods, cached)
    }
}
