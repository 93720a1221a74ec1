/*
 * Creates one home-tab network service on first use and shares it with every BaseViewModel through
 * an extension. Its three suspending POST calls return NetResponse wrappers, parsed by the custom
 * converter factory.
 */
package com.obvovan.home.ui.main

import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.dto.HomeConfigEntity
import com.obvovan.base.dto.HomeListEntity
import com.obvovan.base.net.CusConverterFactory
import com.obvovan.base.net.NetResponse
import com.obvovan.base.net.NetWorkManager
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Kotlin's default lazy is synchronized, so concurrent first calls still build the service only
 * once, and every later call reuses it.
 */
val homeApiLazy  = lazy { createHomeApiService() }
fun BaseViewModel.getHomeApiService() = homeApiLazy.value

private fun createHomeApiService(): HomeApiService{
    return NetWorkManager.createApi(HomeApiService::class.java, "https://api.example" ,CusConverterFactory.create())
}

/**
 * The home tab's calls; the list calls send their paging as a JSON body map.
 */
@JvmSuppressWildcards
interface HomeApiService {

    @POST("goapi/home/config")
    suspend fun getHomeConfigData(): NetResponse<HomeConfigEntity?>

    @POST("goapi/home/feed")
    suspend fun getHomeFeedList(@Body map: HashMap<String, Any>): NetResponse<HomeListEntity?>

    @POST("goapi/home/change")
    suspend fun doChangeHome(@Body map: HashMap<String, Any>): NetResponse<HomeListEntity?>
}
