/*
 * Declares the Retrofit endpoints for viewing history and for favorites. Clearing video logs
 * returns a Call that the caller must run itself. The other endpoints are suspend functions that
 * post a parameter map as the request body and return a NetResponse. The single shared instance
 * comes from the lazy factory in HistoryApiServiceKt.
 */
package com.obvovan.profile.net

import com.obvovan.base.base.OperationEntity
import com.obvovan.base.net.NetResponse
import com.obvovan.profile.history.HistoryModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HistoryApiService {

    /**
     * Retrofit leaves out a null query value, so the default uid sends no uid parameter, while the
     * default empty ids still sends an empty ids value.
     */
    @GET("api/video/clearvideolog")
    fun doDeleteHistory(@Query("ids") ids: String = "", @Query("uid") uid: Int? = null): Call<NetResponse<Any>>?

    @POST("goapi/album/view_history_list")
    suspend fun getHistory(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResponse<HistoryModel>

    @POST("goapi/album/favorite_list")
    suspend fun getShowFollow(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResponse<HistoryModel>

    @POST("goapi/album/cancel_favorite")
    suspend fun doDeleteFollow(@Body map: Map<String, @JvmSuppressWildcards Any>): NetResponse<Any>

    /**
     * With no argument, an empty map is posted as the body.
     */
    @POST("goapi/album/del_view_history")
    suspend fun doDeleteAll(@Body map: Map<String, @JvmSuppressWildcards Any>? = HashMap<String, Any>()): NetResponse<NetResponse<OperationEntity>>
}
