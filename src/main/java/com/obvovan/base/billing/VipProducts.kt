/*
 * Gson-parsed VIP product; time_num and time_type map to camelCase fields, and every field may be
 * null.
 */
package com.obvovan.base.billing

import com.google.gson.annotations.SerializedName

data class VipProducts(
    val id: Int?,
    val name: String?,
    val price: Int?,
    @SerializedName("time_num") val timeNum: Int?,
    @SerializedName("time_type") val timeType: Int?,
)
