/*
 * Sends a play record to the server, converting the request's vid and mid to integers as album and
 * episode ids and always reporting a view duration of 10.
 */
package com.obvovan.detail.play

import android.app.Application
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.net.NetResponse
import com.obvovan.base.net.req.VideoDetailReq
import com.obvovan.detail.net.getVideoApiService

/**
 *
 *  内部请求函数
 * 功能：发送播放记录的网络请求，将观看的专辑、剧集和时长发送给服务器。
 */
internal suspend fun VideoController.recordRequest(req: VideoDetailReq): NetResponse<Any> {
    val context = ApplicationContext.context as Application
    val service = BaseViewModel(context).getVideoApiService()
    return service.addPlayRecord(hashMapOf(
        "album_id" to req.vid.toInt(),
        "episode_id" to req.mid.toInt(),
        "view_duration" to 10))
}
