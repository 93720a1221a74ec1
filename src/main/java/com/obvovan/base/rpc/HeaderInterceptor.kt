/*
 * OkHttp interceptor that copies each outgoing request, adds client-identifying headers, and
 * passes the copy down the chain.
 */
package com.obvovan.base.rpc

import com.obvovan.base.config.AppConfig
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.global.Globals
import com.obvovan.base.preference.UserPreferences

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor: Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        val userToken = UserPreferences.mUserToken
        // A missing token is sent as an empty header instead of being left out. addHeader appends,
        // so any header of the same name that is already present stays.
        requestBuilder.addHeader("token", userToken ?: "")
            .addHeader("appversion", Globals.Package.getVersionName())
            .addHeader("appsourceversion", Globals.Package.getVersionCode().toString())
            .addHeader("appname", ApplicationContext.getContext().packageName)
            .addHeader("deviceuuid", AppConfig.uuid)
            .addHeader("isexamine", "0")
            .addHeader("isdeep",AppConfig.isDeep)
        // Proceeds with the rebuilt request, not the original.
        return chain.proceed(requestBuilder.build())
    }
}
