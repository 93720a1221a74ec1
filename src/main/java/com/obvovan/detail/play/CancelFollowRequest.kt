/*
 * Unfollows the currently playing album, reading VideoPlayingProvider.playPid at call time and
 * sending it as a one-element list under album_ids.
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
 * 功能：取消关注的网络请求。
 */
internal suspend fun VideoController.cancelFollowRequest(): NetResponse<Any> {
    val context = ApplicationContext.context as Application
    val service = BaseViewModel(context).getVideoApiService()
    return service.cancelFollow(hashMapOf("album_ids" to arrayListOf(VideoPlayingProvider.playPid)))
}
