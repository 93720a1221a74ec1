/*
 * Caches two product catalogs from the commons API in a singleton. Each getter calls back with the
 * cached data when its lists are present. Otherwise it requests the catalog, stores the response
 * and calls back only if the lists arrived, while errors are only logged.
 */
package com.obvovan.base.billing

import android.app.Application
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.billing.net.getCommonsApi
import com.obvovan.base.business.request
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.utils.loge

object GoogleGoodsUtils {

    var googleGoodsData: GooGoodsData? = null

    fun getGoogleGoodsList(block: ((GooGoodsData) -> Unit)? = {}) {
        // Both product lists must be non-null for the cached data to be used; otherwise a fresh
        // request is made.
        if (googleGoodsData != null && googleGoodsData?.coin_products != null && googleGoodsData?.vip_products != null) {
            block?.invoke(googleGoodsData!!)
            // Set to the thirdProductId of the first permanent VIP product, or to an empty string
            // if there is none.
            permanentVipProductId = googleGoodsData?.vip_products?.firstOrNull { it.isPermanent }?.thirdProductId ?: ""
            return
        }
        request(
            block = { getCommonsApi(BaseViewModel(ApplicationContext.getContext() as Application)).getGoogleGoods() },
            success = {
                googleGoodsData = it
                it?.let {
                    if (it.coin_products != null && googleGoodsData?.vip_products != null) {
                        block?.invoke(googleGoodsData!!)
                        permanentVipProductId = googleGoodsData?.vip_products?.firstOrNull { it.isPermanent }?.thirdProductId ?: ""
                    }
                }
            },
            error = { it.message?.let { message -> loge(message) } }
        )
    }

    var g2VData: G2VBean? = null

    fun getG2VList(block: ((G2VBean) -> Unit)? = {}) {
        // Only vipProducts is checked to decide whether the cached data is used.
        if (g2VData != null && g2VData?.vipProducts != null) {
            block?.invoke(g2VData!!)
            return

        }
        request(
            block = {
                getCommonsApi(BaseViewModel(ApplicationContext.getContext() as Application)).getG2VList()
            },
            success = {
                g2VData = it
                it?.let {
                    if (it.vipProducts != null) {
                        block?.invoke(g2VData!!)
                    }
                }
            },
            error = { it.message?.let { message -> loge(message) } }
        )
    }
    /**
     * Stays empty until getGoogleGoodsList delivers its data.
     */
    var permanentVipProductId = ""


}
