/*
 * Retrofit converter factory that builds request and response converters from one Gson instance.
 * Each method looks up a TypeAdapter for the declared type and wraps it in
 * CusGsonRequestBodyConverter or CusGsonResponseBodyConverter. Instances come only from create,
 * because the constructor is private.
 */
package com.obvovan.base.net

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class CusConverterFactory private constructor(
        private val gson: Gson) : Converter.Factory() {
    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? {
        // Both methods return a converter for any type, so Retrofit never asks converter factories
        // registered after this one.
        val adapter = gson.getAdapter(TypeToken.get(type))
        return CusGsonRequestBodyConverter<Any>(gson, adapter)
    }

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return CusGsonResponseBodyConverter(gson, adapter)
    }

    companion object {
        @JvmOverloads
        @JvmStatic
        fun create(gson: Gson? = Gson()): CusConverterFactory {
            // Defaults to a new Gson, and an explicit null throws NullPointerException.
            // @JvmOverloads also gives Java callers a no-argument create().
            return if (gson == null) throw NullPointerException("gson == null") else CusConverterFactory(gson)
        }
    }

}
