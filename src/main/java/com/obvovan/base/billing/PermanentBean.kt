/*
 * Wraps a nullable list of VIP items in one object.
 */
package com.obvovan.base.billing

data class PermanentBean(
    var list: ArrayList<VipItem>?
)
