package com.obvovan.base.net

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Reads a response body as JSON with the given Gson adapter; the whole body must be one value.
 */
class CusGsonResponseBodyConverter(
    private val gson: Gson,
    private val adapter: TypeAdapter<*>
) : Converter<ResponseBody, Any?> {

    override fun convert(value: ResponseBody): Any? {
        value.use {
            val reader = gson.newJsonReader(it.charStream())
            val result = adapter.read(reader)
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        }
    }
}
