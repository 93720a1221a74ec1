/*
 * Creates one WelfareApi on first use and exposes it to every BaseViewModel through an extension
 * property, so all view models share that instance.
 */
package com.bratetec.module_welfare.net

import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.net.CusConverterFactory
import com.obvovan.base.net.NetWorkManager

/**
 * Kotlin's default synchronized lazy builds the service only once, even if threads first reach it
 * at the same time.
 */
private val welfApiLazy = lazy { createWelfApiService() }

val BaseViewModel.welfApiService: WelfareApi
    get() = welfApiLazy.value


// 顶层apiService
fun createWelfApiService(): WelfareApi =
    NetWorkManager.createApi(
        WelfareApi::class.java,
        "https://api.example",
        CusConverterFactory.create()
    )
