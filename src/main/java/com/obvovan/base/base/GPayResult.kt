/*
 * Carries a purchase's order, product, package, token, state, time and acknowledgement flag as a
 * serializable model; only orderId may be null.
 */
package com.obvovan.base.base

import me.goldze.mvvmhabit.base.BaseModel
import java.io.Serializable

data class GPayResult(
    val acknowledged: Boolean,
    val orderId: String?,
    val packageName: String,
    val productId: String,
    val purchaseState: Int,
    val purchaseTime: Long,
    val purchaseToken: String,
) : BaseModel(), Serializable
