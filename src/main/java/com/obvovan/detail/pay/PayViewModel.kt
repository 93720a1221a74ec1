/*
 * Buys an album episode with gold through the video API service and reports every outcome through
 * one optional callback. Success, an empty body and a CoreApiException all reach that same
 * callback, the exception as a response whose msg holds its message.
 */
package com.obvovan.detail.pay

import android.app.Application
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.business.requestAny
import com.obvovan.base.net.NetResponse
import com.obvovan.base.rpc.CoreApiException
import com.obvovan.detail.bean.PaySuccessEntity
import com.obvovan.detail.net.getVideoApiService

class PayViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The default callback discards the response; passing null skips delivery, since both helpers
     * invoke the block with a safe call.
     */
    fun toBuy(
        albumId: Int, episodeId: Int, isPlanB: Boolean = false, block:((NetResponse<PaySuccessEntity>)->Unit)? = {
            ignoreResponse(it)
        }
    ) {
        requestAny(suspend {
            getVideoApiService().getPayVideoByGold(map = hashMapOf("album_id" to albumId, "episode_id" to episodeId))
        }, { response: NetResponse<PaySuccessEntity>? ->
            // An empty body reaches the callback as a response without a code, that is a failure.
            deliverResponse(block, response ?: NetResponse())
        }, error = {
            reportError(block, it)
        })
    }

    companion object {
        private fun <T> ignoreResponse(response: NetResponse<T>) {}
        private fun <T> deliverResponse(block: ((NetResponse<T>) -> Unit)?, response: NetResponse<T>) {
            block?.invoke(response)
        }
        private fun <T> reportError(block: ((NetResponse<T>) -> Unit)?, error: CoreApiException) {
            // Only msg is set here, so a caller reads the failure from the message alone.
            block?.invoke(NetResponse<T>().apply {
                msg = error.message
            })
        }
    }
}
