/*
 * Reports a finished view of the currently playing album and episode to the server.
 */
package com.obvovan.detail.play

import android.app.Application
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.net.NetResponse
import com.obvovan.detail.net.getVideoApiService

/**
 *
 *  内部请求函数
 * 功能：完成观看后的数据服务请求。
 */
internal suspend fun VideoController.completeViewRequest(): NetResponse<Any> {
    val context = ApplicationContext.context as Application
    val service = BaseViewModel(context).getVideoApiService()
    // With no playing item the episode id goes out as 0, and the view duration is always 10.
    return service.doCompleteView(hashMapOf("album_id" to VideoPlayingProvider.playPid,
        "episode_id" to (VideoPlayingProvider.mediaPlayingItem?.eId ?: 0),
        "view_duration" to 10))
}
