package com.obvovan.base.billing

/**
 * The store's products: coin packs and VIP plans. Gson fills the fields by their own names.
 */
data class GooGoodsData(
    val coin_products: List<RechargeBean>?,
    val vip_products: List<VipBean>?
)
