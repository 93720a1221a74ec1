/*
 * Exposes one lazily built, process-wide VideoPlayApi to view models through several accessors.
 */
package com.obvovan.detail.net

import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.net.CusConverterFactory
import com.obvovan.base.net.NetWorkManager

/**
 * Built once on first use; every accessor below returns this same instance.
 */
private val videoApi: VideoPlayApi by lazy { createVideoApi() }
val BaseViewModel.videoApiService: VideoPlayApi get() = videoApi
@JvmName("videoApiServiceOf") fun BaseViewModel.getVideoApiService(): VideoPlayApi = videoApi
@JvmName("videoApiServiceFor") fun getVideoApiService(viewModel: BaseViewModel): VideoPlayApi = viewModel.videoApiService
/**
 * Direct calls skip the cached instance and call createApi again.
 */
fun createVideoApi(): VideoPlayApi = NetWorkManager.createApi(VideoPlayApi::class.java, "https://media.example", CusConverterFactory.create())
