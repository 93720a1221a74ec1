/*
 * Declares the Retrofit GET for the video list search, mapping each argument to a query parameter.
 * Paging uses limit and offset, and Retrofit drops null typeid or lx values from the URL.
 */
package com.obvovan.search.service

import com.obvovan.search.dto.SearchResponseData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchServerApi {

    @GET("api/video/lists")
    fun getSearchPageData(
        @Query("limit") limit: Int,
        @Query("keytext") keytext: String? = "",
        @Query("simpkeytext") simpkeytext: String? = "",
        @Query("complexkeytext") complexkeytext: String? = "",
        @Query("offset") offset: Int = 0,
        @Query("typeid") type: Int? = null,
        @Query("lx") lx: Int? = null
    ): Call<SearchResponseData?>?
}
