/*
 * Extension and top-level helpers that run suspend network blocks in coroutines and route their
 * outcome either into a MutableLiveData of ResultState or into plain callbacks. The ViewModel
 * helpers publish a Loading value first, then hand the result or exception to the pares* helpers.
 * Activities and fragments observe that LiveData through subscribe or parseState, which show or
 * dismiss the loading UI around the callbacks. The top-level helpers skip LiveData and check
 * NetResponse.isSuccess themselves, falling back to the error callback with a CoreApiException.
 */
package com.obvovan.base.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovan.base.base.BaseActivity
import com.obvovan.base.base.BaseViewFragment
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.global.BaseScope
import com.obvovan.base.net.FactoryException
import com.obvovan.base.net.NetResponse
import com.obvovan.base.rpc.CoreApiException
import com.obvovan.base.rpc.ResultState
import com.obvovan.base.rpc.paresAllResult
import com.obvovan.base.rpc.paresException
import com.obvovan.base.rpc.paresResult
import com.obvovan.base.utils.loge
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Pure dispatch on the state type with no UI side effects, so it suits ViewModel code; each branch
 * calls exactly one callback.
 */
fun <T> BaseViewModel.parseState(
    resultState: ResultState<T>,
    onSuccess: (T?) -> Unit = {},
    onError: (CoreApiException) -> Unit = {},
    onLoading: (msg: String) -> Unit = {}
) {
    when (resultState) {
        is ResultState.Loading -> onLoading.invoke(resultState.loadingMessage)
        is ResultState.Success -> onSuccess.invoke(resultState.data)
        is ResultState.Error -> onError.invoke(resultState.error)
    }
}

fun <T> BaseViewModel.request(
    resultState: MutableLiveData<ResultState<T>>,
    showLoading: Boolean = false,
    isFirstLoading: Boolean = false,
    loadingMessage: String = "",
    planB: () -> Unit = {},
    block: suspend () -> NetResponse<T>
) {
    // Launching on Main lets the Loading value be set with value rather than postValue, and the
    // onSuccess and onFailure handlers run back on the main thread after withContext returns.
    viewModelScope.launch(Dispatchers.Main) {
        runCatching {
            //请求体
            resultState.value = ResultState.isLoading(loadingMessage,showLoading)
            //等待请求结果
            withContext(Dispatchers.IO) { block.invoke() }
        }.onSuccess {
            //网络请求成功 返回给主线程渲染UI
            resultState.paresResult(it, showLoading, isFirstLoading)
        }.onFailure {
            //网络请求异常 关闭弹窗
            it.message?.loge()
            // For an HttpException with code 403, only planB runs and this call sends no further
            // value to resultState, so observers keep the Loading state. Any other failure, for
            // example code 500 or an IO error, goes to paresException.
            if ((it as? HttpException)?.code() == 403) {
                planB.invoke()
            } else {
                resultState.paresException(it, isFirstLoading)
            }
        }
    }
}

/**
 * The block runs in viewModelScope's default main context, not on IO, so it must switch threads
 * itself if it blocks. The raw value goes to paresAllResult without a NetResponse check. Returns
 * the Job.
 */
fun <T> BaseViewModel.requestNoFilter(
    resultState: MutableLiveData<ResultState<T?>>,
    showLoading: Boolean = false,
    loadingMessage: String = "",
    block: suspend () -> T
) = viewModelScope.launch {
    runCatching {
        //请求体
        resultState.value = ResultState.isLoading(loadingMessage,showLoading)
        //等待请求结果
        block()
    }.onSuccess {
        //网络请求成功 返回给主线程渲染UI
        resultState.paresAllResult(it, showLoading)
    }.onFailure {
        //网络请求异常 关闭弹窗
        it.message?.loge()
        // The second argument here is showLoading, whereas the request variant above passes
        // isFirstLoading.
        resultState.paresException(it, showLoading)
    }
}

/**
 * If BaseScope.baseScope is null nothing is launched and the call returns null. Otherwise it
 * returns the Job.
 */
fun <T> request(
    block: suspend () -> NetResponse<T>,
    success: (T?) -> Unit,
    planB: () -> Unit = {},
    error: (CoreApiException) -> Unit = {}
) = BaseScope.baseScope?.launch(Dispatchers.Main) {
    runCatching {
        withContext(Dispatchers.IO) { block.invoke() }
    }.onSuccess {
        //网络请求成功 返回给主线程
        if (it.isSuccess()) {
            // responseData may be null even on success, which is why the callback takes T?.
            success.invoke(it.responseData)
        } else {
            //返回码不对 走错误回调
            error.invoke(CoreApiException(it.responseCode, it.responseMsg))
        }
    }.onFailure {
        //网络请求异常
        if ((it as? HttpException)?.code() == 403) {
            // Unlike the ViewModel request, a 403 runs planB and then still falls through to the
            // error callback.
            planB.invoke()
        }
        // The error is built from the throwable directly, without the FactoryException mapping
        // that requestRes uses.
        error.invoke(CoreApiException(it))
    }
}

/**
 * This is the same flow as the top-level request but with no 403 handling.
 */
fun <T> requestRes(
    block: suspend () -> NetResponse<T>,
    success: (T?) -> Unit,
    error: (CoreApiException) -> Unit = {}
) = BaseScope.baseScope?.launch(Dispatchers.Main) {
    runCatching {
        //获取数据
        withContext(Dispatchers.IO) { block() }
    }.onSuccess {
        if (it.isSuccess()) {
            success.invoke(it.responseData)
        } else {
            error.invoke(CoreApiException(it.responseCode, it.responseMsg))
        }
    }.onFailure {
        // Every thrown exception, HTTP or otherwise, is converted through
        // FactoryException.handleException before reaching the callback.
        error.invoke(FactoryException.handleException(it))
    }
}

/**
 * There is no NetResponse check, so any returned value, including null, goes to success.
 */
fun <T> requestAny(
    block: suspend () -> T,
    success: (T?) -> Unit,
    planB: () -> Unit = {},
    error: (CoreApiException) -> Unit = {}
) = BaseScope.baseScope?.launch(Dispatchers.Main) {
    runCatching {
        withContext(Dispatchers.IO) { block.invoke() }
    }.onSuccess {
        success.invoke(it)
    }.onFailure {
        //网络请求异常
        if ((it as? HttpException)?.code() == 403) {
            planB.invoke()
        }
        error.invoke(CoreApiException(it))
    }
}

/**
 * The fallback scope expression is evaluated per call, so when baseScope is null each call creates
 * its own SupervisorJob scope. Because the default dispatcher is IO, success and error run on an
 * IO thread, and UI callers must switch threads themselves.
 */
fun <T> executeResponse(
    coroutineScope: CoroutineScope = BaseScope.baseScope ?: CoroutineScope(SupervisorJob()),
    dispatcher: CoroutineContext = Dispatchers.IO,
    block: suspend () -> NetResponse<T?>,
    success: (T?) -> Unit,
    error: (CoreApiException) -> Unit = {}
) = coroutineScope.launch(dispatcher) {
    //调用协程体代码块 并返回结果
    runCatching { block() }
        .onSuccess {
            //网络请求成功
            if (it.isSuccess()) {
                // A response with isSuccess false, for example responseCode 401 with a message,
                // becomes CoreApiException(401, message) on the error path.
                success(it.responseData)
            } else {
                //返回码不对 走错误回调
                error.invoke(CoreApiException(it.responseCode, it.responseMsg))
            }
        }.onFailure {
            //抛异常 走错误回调
            error.invoke(FactoryException.handleException(it))
        }
}

/**
 * This version launches nothing, so it runs in the caller's coroutine and thread. It returns the
 * Result of the block so the caller can also inspect it.
 */
suspend fun <T> executeRun(
    block: suspend () -> NetResponse<T?>,
    success: (T?) -> Unit,
    error: (CoreApiException) -> Unit = {}
) = runCatching { block() }
    .onSuccess {
        //网络请求成功
        if (it.isSuccess()) {
            success(it.responseData)
        } else {
            //返回码不对 走错误回调
            error.invoke(CoreApiException(it.responseCode, it.responseMsg))
        }
    }.onFailure {
        //抛异常 走错误回调
        error.invoke(FactoryException.handleException(it))
    }

fun <T> BaseActivity.subscribe(
    resultState: MutableLiveData<ResultState<T>>?,
    onLoading: (String) -> Unit = {},
    onError: (CoreApiException) -> Unit = {
        it.toast()
    },
    onSuccess: (T?) -> Unit = {},
){
    // observe binds to this activity's lifecycle. A null resultState means no observer is
    // registered and no callback ever fires.
    resultState?.observe(this) {
        when (it) {
            is ResultState.Loading -> {
                if(it.showLoading) {
                    // The dialog is shown only when the Loading state asks for it.
                    this.showDialog(it.loadingMessage)
                }
                onLoading(it.loadingMessage)
            }
            is ResultState.Success -> {
                // Here the dialog is dismissed on every Success or Error, even when no dialog was
                // shown.
                this.dismissDialog()
                onSuccess(it.data)
            }
            is ResultState.Error -> {
                this.dismissDialog()
                onError(it.error)
            }
        }
    }
}
fun <T> BaseActivity.subscribe2(
    resultState: MutableLiveData<ResultState<T>>?,
    onLoading: (String) -> Unit = {},
    onError: (CoreApiException) -> Unit = {
        it.toast()
    },
    onSuccess: (data: T?, msg: String?) -> Unit = { _, _ -> },
){
    resultState?.observe(this) {
        when (it) {
            is ResultState.Loading -> {
                if(it.showLoading) {
                    this.showDialog(it.loadingMessage)
                }
                onLoading(it.loadingMessage)
            }
            is ResultState.Success -> {
                // Unlike subscribe, this dismisses only when the state carries showLoading, and it
                // also forwards the state's msg.
                if(it.showLoading) {
                    this.dismissDialog()
                }
                onSuccess(it.data, it.msg)
            }
            is ResultState.Error -> {
                if(it.showLoading){
                    this.dismissDialog()
                }
                onError(it.error)
            }
        }
    }
}

fun <T> BaseViewFragment.subscribe(
    resultState: MutableLiveData<ResultState<T>>?,
    onLoading: (String) -> Unit = {},
    onError: (CoreApiException) -> Unit = {
        it.toast()
    },
    onSuccess: (T?) -> Unit = {},
){
    resultState?.observe(this) {
        when (it) {
            is ResultState.Loading -> {
                if(it.showLoading) {
                    this.showLoading(it.loadingMessage)
                }
                onLoading(it.loadingMessage)
            }
            is ResultState.Success -> {
                // In fragments the callback runs before dismissLoading, the reverse of the
                // activity order.
                onSuccess(it.data)
                this.dismissLoading()
            }
            is ResultState.Error -> {
                onError(it.error)
                this.dismissLoading()
            }
        }
    }
}

fun <T> BaseViewFragment.subscribe1(
    resultState: MutableLiveData<ResultState<T>>?,
    onLoading: (String) -> Unit = {},
    onError: (CoreApiException) -> Unit = {
        it.toast()
    },
    onSuccess: (T?, isFirstLoading:Boolean) -> Unit = { _, _ -> },
){
    resultState?.observe(this) {
        when (it) {
            is ResultState.Loading -> {
                if(it.showLoading) {
                    this.showLoading(it.loadingMessage)
                }
                onLoading(it.loadingMessage)
            }
            is ResultState.Success -> {
                // This passes the state's isLoadFirst flag so the caller can tell a first load
                // from a later one.
                onSuccess(it.data,it.isLoadFirst)
                this.dismissLoading()
            }
            is ResultState.Error -> {
                onError(it.error)
                this.dismissLoading()
            }
        }
    }
}
/**
 * This works on a single state value rather than registering an observer. The default onError
 * shows a toast.
 */
fun <T> BaseActivity.parseState(
    resultState: ResultState<T?>,
    onSuccess: (T?) -> Unit = {},
    onError: (CoreApiException) -> Unit = {
        it.toast()
    },
    onLoading: (String) -> Unit = {}
) {
    when (resultState) {
        is ResultState.Loading -> {
            if(resultState.showLoading) {
                this.showDialog(resultState.loadingMessage)
            }
            onLoading.invoke(resultState.loadingMessage)
        }
        is ResultState.Success -> {
            if(resultState.showLoading) {
                this.dismissDialog()
            }
            onSuccess.invoke(resultState.data)
        }
        is ResultState.Error -> {
            if(resultState.showLoading){
                this.dismissDialog()
            }
            onError.invoke(resultState.error)
        }
    }
}
/**
 * The default onError does nothing here, unlike the activity version, so errors are silent unless
 * a handler is passed.
 */
fun <T> BaseViewFragment.parseState(
    resultState: ResultState<T?>,
    onSuccess: (T?) -> Unit = {},
    onError: (CoreApiException) -> Unit = {},
    onLoading: (msg: String) -> Unit = {}
) {
    when (resultState) {
        is ResultState.Loading -> {
            if(resultState.showLoading){
                this.showLoading(resultState.loadingMessage)
            }
            onLoading.invoke(resultState.loadingMessage)
        }
        is ResultState.Success -> {
            if(resultState.showLoading){
                this.dismissLoading()
            }
            onSuccess.invoke(resultState.data)
        }
        is ResultState.Error -> {
            if(resultState.showLoading){
                this.dismissLoading()
            }
            onError.invoke(resultState.error)
        }
    }
}
