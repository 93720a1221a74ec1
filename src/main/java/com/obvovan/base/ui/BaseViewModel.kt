/*
 * A subclass supplies the call; loadData enqueues it, posts the body or null to liveResponseData,
 * and then posts false to showLoading.
 */
package com.obvovan.base.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A ViewModel that loads one Retrofit call; loadData runs it again, e.g. on an error page's retry.
 */
abstract class BaseViewModel<T>(application: Application) : AndroidViewModel(application) {
    val showLoading = MutableLiveData<Boolean>()
    val liveResponseData = MutableLiveData<T?>()

    /**
     * Returning null makes loadData do nothing, leaving showLoading as it was; a Retrofit Call can
     * be enqueued only once, so each load needs a fresh one.
     */
    abstract fun getNetworkCall(): Call<T>?

    fun setShowLoading(show: Boolean) {
        // setValue must run on the main thread, unlike the postValue calls below.
        showLoading.value = show
    }

    open fun loadData() {
        getNetworkCall()?.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // A non-2xx response has a null body, so it posts null just like a failure.
                liveResponseData.postValue(response.body())
                showLoading.postValue(false)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                liveResponseData.postValue(null)
                showLoading.postValue(false)
            }
        })
    }
}
