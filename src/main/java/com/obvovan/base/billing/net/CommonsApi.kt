/*
 * Declares the Retrofit endpoints for login, user info and settings, app config, free-trial,
 * product and coin listings, VIP transfer and a ping check. Every call is a suspend function, so
 * callers must invoke it from a coroutine. All calls but the ping return a NetResponse envelope
 * around a typed payload.
 */
package com.obvovan.base.billing.net

import com.obvovan.base.base.AppConfigEntity
import com.obvovan.base.base.LoginEntity
import com.obvovan.base.base.UserInfoEntity
import com.obvovan.base.bean.FreeTriaEntity
import com.obvovan.base.billing.G2VBean
import com.obvovan.base.billing.GooGoodsData
import com.obvovan.base.net.NetResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Kotlin would otherwise emit wildcard value types for the Map body parameters in the Java
 * signatures that Retrofit reads.
 */
@JvmSuppressWildcards
interface CommonsApi {

    @POST("goapi/login")
    suspend fun doLogin(@Body requestBody: Map<String, Any>): NetResponse<LoginEntity>

    @POST("goapi/user/info")
    suspend fun getUserInfo(@Body requestBody: Map<String, Any> = hashMapOf()): NetResponse<UserInfoEntity>

    @POST("goapi/app/config")
    suspend fun getAppConfig(): NetResponse<AppConfigEntity>

    @POST("goapi/product/vip_free_trial_list")
    suspend fun getFreeTrialList(): NetResponse<FreeTriaEntity>

    /**
     * Declared as Any, so this response is not unwrapped as a NetResponse.
     */
    @GET("goapi/ping")
    suspend fun doCheckPing(): Any

    @POST("goapi/user/transfer_vip")
    suspend fun doTransfer(@Body map: MutableMap<String, Any>): NetResponse<Any>

    @POST("goapi/user/settings")
    suspend fun doOpenMsg(@Body requestBody: Map<String, Any> = hashMapOf()): NetResponse<Any>

    /**
     * The leading slash makes Retrofit resolve the path from the host root; with a bare-host base
     * URL the result matches the other endpoints.
     */
    @POST("/goapi/product/list")
    suspend fun getGoogleGoods(): NetResponse<GooGoodsData>

    @POST("/goapi/coin_product/list")
    suspend fun getG2VList(): NetResponse<G2VBean>

}
