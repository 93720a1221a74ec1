package com.obvovan.base.utils

import android.text.TextUtils
import com.obvovan.base.bean.VideoChangeDto

/**
 * Packs playback-record or follow-state values into a VideoChangeDto and passes it to the matching
 * MonitorUtils update method, dropping incomplete input first.
 */
class BusinessUtils {
    companion object {
        /**
         * 播放记录改变事件分发
         * [id] VodId
         * [watchIndex] 观看位置
         * [episodeId] 剧集ID
         */
        fun postRecordChange(id: String?, watchIndex: Int, episodeId: Int) {
            // Nothing is sent for an empty or null id or for either index equal to -1. This early
            // return also guarantees id is non-null at the !! below.
            if (TextUtils.isEmpty(id) || watchIndex == -1 || episodeId== -1) return
            MonitorUtils.updateRecordChangeListeners(VideoChangeDto().apply {
                this.id = id!!
                this.watchIndex = watchIndex
                this.episodeId = episodeId
            })
        }

        /**
         * 追剧改变事件分发
         * [id] VodId
         * [isTrack] 追剧状态
         */
        fun postTrackChange(id: String?, isTrack: Boolean) {
            // Only empty or null ids are dropped; isTrack is passed through as given, whether true
            // or false.
            if (TextUtils.isEmpty(id)) return
            MonitorUtils.updateTrackChangeListeners(VideoChangeDto().apply {
                this.id = id!!
                this.isTrack = isTrack
            })
        }
    }
}
