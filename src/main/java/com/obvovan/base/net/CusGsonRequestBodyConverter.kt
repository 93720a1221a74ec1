/*
 * Retrofit calls convert for a body parameter; it serializes the value with the adapter into an
 * in-memory okio Buffer, then wraps the buffered bytes as a UTF-8 JSON request body.
 */
package com.obvovan.base.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter

/**
 * Writes a request body as JSON with the given Gson adapter.
 */
class CusGsonRequestBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<*>
) : Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = gson.newJsonWriter(OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8))
        // The cast is unchecked, so an adapter built for another type fails only once write runs.
        @Suppress("UNCHECKED_CAST")
        (adapter as TypeAdapter<T>).write(writer, value)
        // Closing flushes the OutputStreamWriter into the buffer; reading the bytes before it
        // would give a truncated body.
        writer.close()
        return RequestBody.create(MediaType.get("application/json; charset=UTF-8"), buffer.readByteString())
    }
}
