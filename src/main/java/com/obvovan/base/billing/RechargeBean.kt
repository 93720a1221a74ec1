/*
 * Serializable recharge product with price, name and coin fields. The price_prefix JSON key maps
 * to pricePrefix, and intro, coin_num and currency default to empty strings.
 */
package com.obvovan.base.billing

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RechargeBean(
    var sku: String?,
    var tag: String,
    var price: String?,
    var googlePrice: String?,
    var original_price: Double?,
    var name: String?,
    var intro: String = "",
    val third_product_id: String,
    var coin_num: String = "",
    var currency: String = "",
    @SerializedName("price_prefix")
    var pricePrefix: String? = ""
) : Serializable
