/*
 * Exposes two shared CommonsApi clients for the same host, one built by
 * NetWorkManager.createCheckApi and one by createApi, both using CusConverterFactory.
 */
package com.obvovan.base.billing.net

import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.net.CusConverterFactory
import com.obvovan.base.net.NetWorkManager

/**
 * Kotlin's default lazy is synchronized, so each client is built once on first access, even across
 * threads, and then reused.
 */
private val checkApiDelegate = lazy {
    NetWorkManager.createCheckApi(
        CommonsApi::class.java,
        "https://media-host.example",
        CusConverterFactory.create()
    )
}
private val commonsApiDelegate = lazy {
    NetWorkManager.createApi(
        CommonsApi::class.java,
        "https://media-host.example",
        CusConverterFactory.create()
    )
}

fun getCheckApi(vm: BaseViewModel): CommonsApi = checkApiDelegate.value
fun getCommonsApi(vm: BaseViewModel): CommonsApi = commonsApiDelegate.value
