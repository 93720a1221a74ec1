/*
 * Builds the history API client on first access and shares that one instance with every
 * BaseViewModel through an extension property.
 */
@file:JvmName("HistoryApiServiceKt")

package com.obvovan.profile.net

import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.net.CusConverterFactory
import com.obvovan.base.net.NetWorkManager

//接口方法延时初始化
val historyApiLazy: Lazy<HistoryApiService> = lazy { createHistoryApi() }
val BaseViewModel.historyApiService: HistoryApiService get() = historyApiLazy.value

/**
 * Kotlin's lazy is synchronized by default, so this runs at most once.
 */
private fun createHistoryApi(): HistoryApiService =
    NetWorkManager.createApi(HistoryApiService::class.java, "https://api.example", CusConverterFactory.create())
