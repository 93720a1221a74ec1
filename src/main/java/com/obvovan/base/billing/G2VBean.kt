package com.obvovan.base.billing

import com.google.gson.annotations.SerializedName

/**
 * VIP plans bought with coins.
 */
data class G2VBean(
    @SerializedName("vip_products")
    val vipProducts: List<VipProducts>?
)
