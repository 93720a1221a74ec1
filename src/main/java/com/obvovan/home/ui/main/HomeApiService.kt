package com.obvovan.home.ui.main

import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.net.CusConverterFactory
import com.obvovan.base.net.NetWorkManager

/**
 * Built on first use, then shared by every BaseViewModel calling getHomeApiService.
 */
val homeApiLazy  = lazy { createHomeApiService() }
fun BaseViewModel.getHomeApiService() = homeApiLazy.value

private fun createHomeApiService(): HomeApiService{
    return NetWorkManager.createApi(HomeApiService::class.java, "https://api.example" ,CusConverterFactory.create())
}
