/*
 * Declares the Retrofit endpoints for profile billing: subscription and coin-spending detail
 * lists, checking a Google order's status, and a coin product exchange. Each is a suspend call
 * that posts a parameter map built by the caller. Each returns a NetResponse whose data type
 * matches its purpose.
 */
package com.obvovan.profile.net

import com.obvovan.base.base.CheckOrderEntity
import com.obvovan.base.net.NetResponse
import com.obvovan.profile.recharge.bean.RechargeDetailBean
import retrofit2.http.Body
import retrofit2.http.POST

interface ProfileApi {
    //获取vip明细
    @POST("goapi/user/subscribe_list")
    suspend fun getVipDetail(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResponse<RechargeDetailBean>

    //获取消费明细
    @POST("goapi/user/coin_cost_list")
    suspend fun getRechargeDetail(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResponse<RechargeDetailBean>

    /**
     * Which fields the server needs in the map is decided by the caller, not by this declaration.
     */
    @POST("goapi/payment/check_google_order_status")
    suspend fun notifyGoogleRelease(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResponse<CheckOrderEntity>

    /**
     * The response data is untyped, so callers can rely only on the NetResponse wrapper fields.
     */
    @POST("goapi/coin_product/exchange")
    suspend fun doExchange(@Body map: Map<String, @JvmSuppressWildcards  Any>): NetResponse<Any>
}
