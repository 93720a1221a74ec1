/*
 * Turns any throwable from a network call into a CoreApiException, usually carrying one of the
 * codes below and a string-resource message. handleException checks connectivity first, then tests
 * exception types in a fixed order, so the first matching branch decides the result. HTTP errors
 * other than 401 are rebuilt from the server's JSON error body. needCache then classifies the
 * resulting code.
 */
package com.obvovan.base.net

import com.obvovan.base.R
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.rpc.CoreApiException
import com.obvovan.base.utils.NetWorkUtils
import com.google.gson.JsonParseException
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.TimeoutException
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

object FactoryException {
    /**
     * LOGIN_OUT is the only value compared against an HTTP status. handleException assigns the
     * others as its own codes.
     */
    const val NETWORD_ERROR = 504
    const val HTTP_ERROR = 400
    const val JSON_ERROR = 402
    const val UNKNOWN_ERROR = 500
    const val UNKOWNHOST_ERROR = 503
    const val TIMEOUT_ERROR = 408
    const val RUNTIME_ERROR = 501
    const val LOGIN_OUT = 401

    @JvmStatic
    fun handleException(e: Throwable): CoreApiException {
        var ex: CoreApiException
        e.printStackTrace()
        // Because connectivity is checked before type, every throwable raised while offline
        // becomes NETWORD_ERROR, including an existing CoreApiException.
        if (!NetWorkUtils.isConnected(ApplicationContext.getContext())) {
            ex = CoreApiException(
                e,
                NETWORD_ERROR,
                ApplicationContext.getContext().getString(R.string.network_error)
            )
        } else if (e is CoreApiException) {
            // A CoreApiException that is already built passes through unchanged.
            ex = e
        } else if (e is HttpException) {
            try {
                // HTTP 401 gives LOGIN_OUT with an empty message, without reading the body.
                if (e.code() == LOGIN_OUT) {
                    ex = CoreApiException(e, LOGIN_OUT, "")
                } else {
                    // The error body is read as JSON. For {"status":1001,"msg":"bad"} the
                    // exception is built from "1001" and "bad".
                    val body = e.response()?.errorBody()
                    val responseStr: String? = body?.string()
                    val resultObject = JSONObject(responseStr)
                    val status = resultObject.getInt("status")
                    val msg = resultObject.getString("msg")
                    ex = CoreApiException("${status}", msg)
                }
            } catch (e1: IOException) {
                e1.printStackTrace()
                ex = CoreApiException(e, RUNTIME_ERROR,
                    ApplicationContext.getContext().getString(R.string.service_error))
            } catch (e1: JSONException) {
                e1.printStackTrace()
                ex = CoreApiException(e, JSON_ERROR,
                    ApplicationContext.getContext().getString(R.string.service_error))
            }
        } else if (e is UnknownHostException) {
            ex = CoreApiException(e, UNKOWNHOST_ERROR,
                ApplicationContext.getContext().getString(R.string.service_error))
        } else if (e is SocketTimeoutException || e is TimeoutException || e is SocketException) {
            ex = CoreApiException(e, TIMEOUT_ERROR,
                ApplicationContext.getContext().getString(R.string.network_error))
        } else if (e is IllegalArgumentException || e is JsonParseException || e is JSONException || e is ParseException) {
            ex = CoreApiException(e, JSON_ERROR,
                ApplicationContext.getContext().getString(R.string.service_error))
        } else {
            ex = CoreApiException(e, UNKNOWN_ERROR,
                ApplicationContext.getContext().getString(R.string.service_error))
        }
        return ex
    }

    fun needCache(exception: CoreApiException): Boolean {
        // The code is compared with each constant's string form. "503", "408" and "504" give
        // false, while any other code, such as "402" or "1001", gives true.
        return !(exception.code == UNKOWNHOST_ERROR.toString() || exception.code == TIMEOUT_ERROR.toString()
                || exception.code == TIMEOUT_ERROR.toString() || exception.code == NETWORD_ERROR.toString())
    }
}
