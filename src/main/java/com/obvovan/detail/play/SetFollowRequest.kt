/*
 * Follows the currently playing album by sending VideoPlayingProvider.playPid as album_id, a
 * single value rather than the list the unfollow call sends.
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
 * 功能：设置关注的网络请求。
 */
internal suspend fun VideoController.setFollowRequest(): NetResponse<Any> {
    val context = ApplicationContext.context as Application
    val service = BaseViewModel(context).getVideoApiService()
    return service.setFollow(hashMapOf("album_id" to VideoPlayingProvider.playPid))
}
