/*
 * Holds an order-check response; Gson maps the user_identity, vip_expiry_time and coin_balance
 * JSON keys onto these properties.
 */
package com.obvovan.base.base

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckOrderEntity(
    @field:SerializedName("user_identity")
    val isPermanentVip: Int,
    @field:SerializedName("vip_expiry_time")
    val expiryTime: Long,
    @field:SerializedName("coin_balance")
    val money: String,
) : Serializable
