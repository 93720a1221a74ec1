/*
 * Retrofit declarations for the search backend. Each suspend method POSTs to a fixed path and
 * returns a nullable NetResponse. The two list calls send the caller's map as the request body,
 * and the other two send no body.
 */
package com.obvovan.search.net

import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.base.net.NetResponse
import com.obvovan.search.dto.CategoryEntity
import com.obvovan.search.dto.VideoEntity
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Keeps the Map<String, Any?> body parameters from being exposed to Java as wildcard types, which
 * Retrofit's reflection would otherwise see.
 */
@JvmSuppressWildcards
interface SearchApiService {

    /**
     * 获取最新列表
     */
    @POST("/goapi/album/list")
    suspend fun getVideoList(
        @Body map: Map<String, Any?>
    ): NetResponse<VideoEntity>?

    /**
     * 获取搜索列表
     */
    @POST("/goapi/album/search")
    suspend fun getVideoSearch(
        @Body map: Map<String, Any?>
    ): NetResponse<VideoEntity>?

    /**
     * 获取分类列表
     */
    @POST("/goapi/album/label_list")
    suspend fun getCategoryList(): NetResponse<CategoryEntity>?

    /**
     * 获取所有人都爱看的列表
     */
    @POST("/goapi/album/every_watch")
    suspend fun getEveryOne(): NetResponse<List<BaseVideoInfo>>?
}
