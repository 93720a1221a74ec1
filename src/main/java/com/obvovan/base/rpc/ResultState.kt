/*
 * Sealed set of request states that screens observe: Loading, Success and Error. The companion
 * factories return the widened ResultState<T> type. Loading and Error extend ResultState<Nothing>,
 * and because T is covariant, they fit a LiveData of any data type.
 */
package com.obvovan.base.rpc

/**
 * @description 请求结果封装
 */
sealed class ResultState<out T> {

    companion object {
        fun <T> isLoading(loadingMessage: String, showLoading: Boolean = false): ResultState<T> =
            Loading(
                loadingMessage,
                showLoading
            )

        /**
         * isLoadFirst defaults to true here, unlike the false default in loadSuccess.
         */
        fun <T> isSuccess(
            data: T?,
            showLoading: Boolean = false,
            isLoadFirst: Boolean = true,
            msg: String? = ""
        ): ResultState<T> = Success(
            data,
            showLoading,
            isLoadFirst,
            msg
        )

        fun <T> isError(
            error: CoreApiException,
            showLoading: Boolean = false
        ): ResultState<T> = Error(error, showLoading)
    }

    //加载中
    data class Loading(
        val loadingMessage: String,
        var showLoading: Boolean = false
    ) : ResultState<Nothing>()

    //成功
    data class Success<out T>(
        val data: T?,
        var showLoading: Boolean = false,
        var isLoadFirst: Boolean,
        var msg: String? = ""
    ) : ResultState<T>()

    //失败
    data class Error(
        val error: CoreApiException,
        var showLoading: Boolean = false
    ) : ResultState<Nothing>()

}
