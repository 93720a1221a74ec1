package com.obvovan.base.net

import java.io.Serializable

abstract class BaseResponse<T> : Serializable {

    var code: String = "";
    var data: T? = null;
    var msg: String?= null;

    fun getResponseCode(): String {
        return code
    }

    fun getResponseMsg(): String {
        return msg ?: ""
    }

    fun isSuccess(): Boolean {
        // Success only when code is exactly "0". The default "" counts as failure.
        return code.equals("0")
    }

    abstract fun getResponseData(): T?
}
