/*
 * Asks the server to unlock an episode after an ad, sending album and episode ids, a seconds
 * timestamp and an MD5 signature over those same values plus the user id.
 */
package com.obvovan.detail.play

import android.app.Application
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.net.NetResponse
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.utils.MD5Util
import com.obvovan.detail.bean.PaySuccessEntity
import com.obvovan.detail.net.getVideoApiService

/**
 *
 *  内部请求函数
 * 功能：广告购买视频的网络请求。
 */
internal suspend fun VideoController.adToBuyRequest(aid: Int, episodeId: Int): NetResponse<PaySuccessEntity>{
    // Seconds, not milliseconds; this one value feeds both the timestamp field and the signature.
    val timeInSeconds = System.currentTimeMillis() /1000
    val context = ApplicationContext.context as Application
    val service = BaseViewModel(context).getVideoApiService()
    // With no stored user this is null, and string concatenation then writes the text null into
    // the signed string, e.g. prefix + "null_1000_5_3".
    var uid: Int? = UserPreferences.getUserInfo()?.id
    return service.getPayVideoByAd(
        hashMapOf(
            "album_id" to aid,
            "episode_id" to episodeId,
            "timestamp" to timeInSeconds,
            "sign" to MD5Util.encode(
                "YOUR_SIGN_SALT_" + uid + "_" + timeInSeconds
                        + "_" + aid + "_" + episodeId
            )
        )
    )
}
