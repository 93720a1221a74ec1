/*
 * Serializable response envelope with a string code, payload and message. Success means the code
 * equals "0" exactly, and each subclass defines responseData.
 */
package com.obvovan.base.net

import java.io.Serializable

abstract class BaseResponse<T> : Serializable {

    var code: String = "";
    var data: T? = null;
    var msg: String?= null;

    val responseCode: String
        get() = code

    val responseMsg: String
        get() = msg ?: ""

    fun isSuccess(): Boolean {
        return code.equals("0")
    }

    abstract val responseData: T?
}
