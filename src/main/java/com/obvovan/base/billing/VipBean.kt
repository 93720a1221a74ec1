package com.obvovan.base.billing

import com.android.billingclient.api.ProductDetails
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Vip配置表数据
 */
data class VipBean(
    /**
     * 名称
     */
    var name: String?,
    /**
     * 内容
     */
    var intro: String?,
    /**
     * 标识
     */
    var tag: String,
    /**
     * 原价
     */
    @SerializedName("original_price")
    var originalPrice: Double?,
    /**
     * google play站内显示
     */
    var googlePrice: String?,
    /**
     * 站外价格
     */
    var price: String?,
    @SerializedName("third_product_id")
    val thirdProductId: String,
    /**
     * offer_token
     */
    var offerToken: String?,
    /**
     * google play 可获取的基础信息
     */
    var productDetails: ProductDetails? = null,
    var extendkey: String? = "",//订单号
    /**
     * 是否为永久
     */
    @SerializedName("is_permanent")
    var isPermanent: Boolean = false,
    /**
     * 价格前缀
     */
    @SerializedName("price_prefix")
    var pricePrefix: String? = null,


    /**
     * 期限数量
     */
    @SerializedName("time_num")
    val timeNum: Int,
    /**
     * 期限类型
     */
    @SerializedName("time_type")
    var timeType: Int,
    /**
     * 免费体验天数
     */
    var freeDay: Int,
) : Serializable
