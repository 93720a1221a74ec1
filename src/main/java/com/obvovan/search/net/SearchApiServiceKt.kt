/*
 * Creates one SearchApiService lazily on first use and exposes it to every BaseViewModel through
 * an extension property, so all view models share that instance.
 */
@file:JvmName("SearchApiServiceKt")

package com.obvovan.search.net

import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.net.CusConverterFactory
import com.obvovan.base.net.NetWorkManager

/**
 * 延迟加载的ViewModel网络请求服务
 */
private val searchApi by lazy {
    NetWorkManager.createApi(
        SearchApiService::class.java,
        "https://video-api.example",
        CusConverterFactory.create(),
    )
}

val BaseViewModel.searchApiService: SearchApiService
    get() = searchApi
