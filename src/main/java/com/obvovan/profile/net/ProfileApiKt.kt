/*
 * Creates the profile API client once on first access and exposes that shared instance to every
 * BaseViewModel.
 */
@file:JvmName("ProfileApiKt")

package com.obvovan.profile.net

import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.net.CusConverterFactory
import com.obvovan.base.net.NetWorkManager

//接口方法延时初始化
val profileApiLazy: Lazy<ProfileApi> = lazy { createProfileApi() }
val BaseViewModel.profileApiService: ProfileApi get() = profileApiLazy.value

/**
 * It uses the same base address and converter factory as the history client.
 */
private fun createProfileApi(): ProfileApi =
    NetWorkManager.createApi(ProfileApi::class.java, "https://api.example", CusConverterFactory.create())
