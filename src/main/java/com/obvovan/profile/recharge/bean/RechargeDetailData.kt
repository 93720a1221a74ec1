/*
 * One recharge detail record; every field is mutable, and it is serializable so it can travel
 * inside its page.
 */
package com.obvovan.profile.recharge.bean

import java.io.Serializable

data class RechargeDetailData(
    var id: String,
    var desc: String,
    var amount: String,
    var charge_type: Int,
    var create_time: Long,
    var product_name: String,
    var order_amount: String,
) : Serializable
