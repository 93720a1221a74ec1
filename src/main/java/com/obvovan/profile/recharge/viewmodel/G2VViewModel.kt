/*
 * Sends an exchange request for one product id through the shared request helper. It reports the
 * outcome as a Boolean in isSuccess: true from the success callback, and false from the error
 * callback after the exception message is logged.
 */
package com.obvovan.profile.recharge.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.business.request
import com.obvovan.base.rpc.CoreApiException
import com.obvovan.base.utils.loge
import com.obvovan.profile.net.profileApiService

class G2VViewModel(application: Application) : BaseViewModel(application) {
    
    // 兑换成功状态
    var isSuccess = MutableLiveData<Boolean>()
    
    // 执行兑换
    fun doExchange(productId: Int) {
        request(
            block = {
                val params = hashMapOf<String, Any>(
                    "product_id" to productId
                )
                profileApiService.doExchange(params)
            },
            success = { response ->

                isSuccess.postValue(true)
            },
            error = { e: CoreApiException ->
                e.message?.loge()
                isSuccess.postValue(false)
            }
        )
    }
}
