/*
 * Extension functions that turn request outcomes into Loading, Success or Error states on a
 * MutableLiveData. loadSuccess, loading and paresException use postValue, so they can run off the
 * main thread and are delivered later. paresAllResult and paresResult assign value directly, so
 * LiveData requires them to run on the main thread.
 */
package com.obvovan.base.rpc

import androidx.lifecycle.MutableLiveData

import com.obvovan.base.net.NetResponse

/**
 * A null result becomes an Error with code "503". isLoadFirst defaults to false here, while
 * ResultState.isSuccess defaults it to true.
 */
fun <T> MutableLiveData<ResultState<T>>.loadSuccess(
    result: T?,
    showLoading: Boolean = false,
    isLoadFirst: Boolean = false
) {
    if(result==null){
        postValue(
            ResultState.isError(
                CoreApiException("503", "result empty"),
                showLoading
            )
        )
    } else{
        postValue(
            ResultState.isSuccess(
                result,
                showLoading,
                isLoadFirst
            )
        )
    }
}

fun <T> MutableLiveData<ResultState<T>>.loading(
    msg: String = "",
    showLoading: Boolean = false
) {
    postValue(
        ResultState.isLoading(
            msg,
            showLoading
        )
    )
}

fun <T> MutableLiveData<ResultState<T>>.paresAllResult(
    result: T,
    showLoading: Boolean = false
) {
    // isLoadFirst is not passed, so it takes the factory default of true.
    value = ResultState.isSuccess(
        result,
        showLoading
    )
}

fun <T> MutableLiveData<ResultState<T>>.paresException(
    e: Throwable?,
    showLoading: Boolean = false
) {
    // A null throwable becomes code "500". Otherwise CoreApiException(e) leaves the code empty and
    // picks a network or generic message.
    if (e == null) {
        postValue(
            ResultState.isError(
                CoreApiException("500", "Interface Error"),
                showLoading
            )
        )
    } else {
        postValue(
            ResultState.isError(
                CoreApiException(e),
                showLoading
            )
        )
    }
}

fun <T> MutableLiveData<ResultState<T>>.paresResult(
    result: NetResponse<T>,
    showLoading: Boolean,
    isLoadFirst: Boolean = false
) {
    // On success, responseData and msg go into Success. On failure, responseCode and responseMsg
    // become the CoreApiException.
    value = if (result.isSuccess()) {
        ResultState.isSuccess(
            result.responseData,
            showLoading,
            isLoadFirst,
            result.msg
        )
    } else {
        ResultState.isError(
            CoreApiException(
                result.responseCode,
                result.responseMsg
            ),
            showLoading
        )
    }
}
