package com.obvovan.base.net

import com.obvovan.base.rpc.HeaderInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Builds the Retrofit services. Every request carries the app's headers (HeaderInterceptor). The
 * system property "app.server" (e.g. "http://127.0.0.1:8080/"), when set, replaces every base URL,
 * so all services talk to that one server; unset, each service keeps its own host.
 */
object NetWorkManager {
    private const val SERVER_PROPERTY = "app.server"

    private val client by lazy { buildClient(30) }

    /** The reachability check answers fast or not at all. */
    private val checkClient by lazy { buildClient(10) }

    private fun buildClient(timeoutSeconds: Long): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(HeaderInterceptor())
        .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
        .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
        .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
        .build()

    fun <T> createApi(service: Class<T>, baseUrl: String, factory: Converter.Factory): T =
        create(client, service, baseUrl, factory)

    fun <T> createCheckApi(service: Class<T>, baseUrl: String, factory: Converter.Factory): T =
        create(checkClient, service, baseUrl, factory)

    private fun <T> create(client: OkHttpClient, service: Class<T>, baseUrl: String, factory: Converter.Factory): T {
        val url = System.getProperty(SERVER_PROPERTY)?.takeIf { it.isNotBlank() } ?: baseUrl
        return Retrofit.Builder()
            .baseUrl(if (url.endsWith("/")) url else "$url/")
            .client(client)
            .addConverterFactory(factory)
            .build()
            .create(service)
    }
}
