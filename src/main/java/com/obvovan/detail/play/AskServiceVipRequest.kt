/*
 * Forwards an order map to the server's Google purchase notification endpoint and returns its
 * order check result, passing a mutable copy rather than the caller's map.
 */
package com.obvovan.detail.play

import android.app.Application
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.base.CheckOrderEntity
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.net.NetResponse
import com.obvovan.detail.net.getVideoApiService

/**
 *
 *  内部请求函数
 * 功能：服务器申请 VIP 的网络请求。
 */
internal suspend fun VideoController.askServiceVipRequest(req: HashMap<String, String>
): NetResponse<CheckOrderEntity> {
    val context = ApplicationContext.context as Application
    val service = BaseViewModel(context).getVideoApiService()
    return service.notifyGoogleRelease(req.toMutableMap())
}
