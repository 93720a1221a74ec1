/*
 * Asks the video API to buy one episode of an album with gold coins and returns the server's
 * wrapped payment result.
 */
package com.obvovan.detail.play

import android.app.Application

import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.net.NetResponse
import com.obvovan.detail.bean.PaySuccessEntity
import com.obvovan.detail.net.getVideoApiService

/**
 * @描述 用金币购买该资源
 */
internal suspend fun VideoController.toBuy(albumId: Int, episodeId: Int): NetResponse<PaySuccessEntity> {
    // A new BaseViewModel is built from the application context on every call; the VideoController
    // receiver itself is not used.
    return getVideoApiService(BaseViewModel(ApplicationContext.getContext() as Application))
            .getPayVideoByGold(hashMapOf("album_id" to albumId, "episode_id" to episodeId))
}
