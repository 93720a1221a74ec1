package com.obvovan.base.billing

/**
 * Every field is nullable; money stays a String, not a number.
 */
data class VipItem(
    //商品ID
    val id: String?,
    //商品名
    val memo: String?,
    //商品创建时间
    val createtime: String?,
    //商品价格
    val money: String?
)
