/*
 * Retrofit declarations for the album endpoints: favorites, view history and completion, album
 * info, unlock checks, episode unlocks by ad or by coins, and order status checks. Every call is a
 * suspend POST that takes an untyped map as its JSON body and returns a NetResponse wrapper.
 */
package com.obvovan.detail.net

import com.obvovan.base.base.CheckOrderEntity
import com.obvovan.base.base.OperationEntity
import com.obvovan.base.bean.MediaEntry
import com.obvovan.base.net.NetResponse
import com.obvovan.detail.bean.PaySuccessEntity

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Keeps the generated Java signatures as Map<String, Object> without wildcards, so Retrofit sees
 * the body types as declared.
 */
@JvmSuppressWildcards
interface VideoPlayApi {
    /**
     * Removes a favorite, the counterpart of setFollow, despite the follow naming.
     */
    @POST("goapi/album/cancel_favorite")
    suspend fun cancelFollow(@Body map : Map<String,Any>) : NetResponse<Any>


    /**
     * The response body is untyped.
     */
    @POST("goapi/album/add_view_history")
    suspend fun addPlayRecord(@Body map : Map<String,Any>) : NetResponse<Any>

    @POST("goapi/album/favorite")
    suspend fun setFollow(@Body map : Map<String,Any>) : NetResponse<Any>

    @POST("goapi/album/info")
    suspend fun getVideoInfo(@Body map : Map<String,Any>) : NetResponse<MediaEntry>

    @POST("goapi/album/check_can_unlock_episode")
    suspend fun doCheckCanBuy(@Body map : Map<String,Any>) : NetResponse<OperationEntity>

    /**
     * The ad unlock and the coin unlock both return PaySuccessEntity.
     */
    @POST("goapi/album/ad_unlock_episode")
    suspend fun getPayVideoByAd(@Body map : Map<String,Any>) : NetResponse<PaySuccessEntity>

    @POST("goapi/payment/check_google_order_status")
    suspend fun notifyGoogleRelease(@Body map : Map<String,Any>) : NetResponse<CheckOrderEntity>

    @POST("goapi/album/coin_unlock_episode")
    suspend fun getPayVideoByGold(@Body map : Map<String,Any>) : NetResponse<PaySuccessEntity>

    @POST("goapi/album/add_view_complete")
    suspend fun doCompleteView(@Body map : Map<String,Any>) : NetResponse<Any>
}
