/*
 * Fetches album details for the play screen. loadVideoDetail puts albumId under "album_id" and
 * calls videoApiService.getVideoInfo inside request, which publishes the outcome to
 * videoDetailRsLD as a ResultState.
 */
package com.obvovan.detail.play

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.bean.MediaEntry
import com.obvovan.base.business.request
import com.obvovan.base.rpc.ResultState
import com.obvovan.detail.net.videoApiService

class VideoPlayViewModel(application: Application) : BaseViewModel(application) {

    //视频详情
    var videoDetailRsLD = MutableLiveData<ResultState<MediaEntry>>()

    fun loadVideoDetail(albumId: Int, isShowLoading: Boolean = true) {
        request(videoDetailRsLD, isShowLoading) {
            val params = mutableMapOf<String, Any>()
            params["album_id"] = albumId
            videoApiService.getVideoInfo(params)
        }
    }

}
