/*
 * Turns request failures into a Throwable that carries a string code and a user-facing message.
 * Three constructors cover a bare cause, a code with a message, and a cause with an int code and a
 * message. Only the cause-only constructor picks the message itself, choosing the network-error
 * string or the generic error string.
 */
package com.obvovan.base.rpc

import com.obvovan.base.R
import com.obvovan.base.utils.MyResUtils

import java.io.EOFException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLHandshakeException

/**
 * 请求返回的错误
 */
class CoreApiException : Throwable {
    /**
     * Stays empty for the cause-only constructor. Int codes become their decimal text, so 404
     * becomes "404".
     */
    var code: String = ""
    var displayMessage: String? = null

    constructor(e: Throwable?) : super(e) {
        code = ""
        if (isNetErrorException(e)) {
            displayMessage = MyResUtils.getString(R.string.network_error)
        } else {
            displayMessage = MyResUtils.getString(R.string.str_error_happen)
        }
    }

    /**
     * 网络连接错误
     */
    fun isNetErrorException(e: Throwable?): Boolean {
        // A null argument fails every check and falls to the generic message. ConnectException is
        // a subclass of SocketException, so it would match either way.
        return (e is SocketTimeoutException
                || e is UnknownHostException
                || e is ConnectException
                || e is SocketException
                || e is EOFException
                || e is SSLHandshakeException)
    }

    constructor(code: String, showMsg: String?) : super() {
        this.code = code
        this.displayMessage = showMsg
    }

    /**
     * showMsg also becomes the Throwable's own message, next to displayMessage.
     */
    constructor(throwable: Throwable?, code: Int, showMsg: String?) : super(showMsg, throwable) {
        this.code = code.toString()
        displayMessage = showMsg
    }

    fun toast() {
    }

}
