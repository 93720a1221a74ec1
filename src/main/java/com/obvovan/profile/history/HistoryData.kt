package com.obvovan.profile.history

import com.obvovan.base.dto.BaseVideoInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 观看记录
 */
data class HistoryData(
    val id: Int,
    /**
     * 创建时间
     */
    @SerializedName("create_time")
    val createTime: String,
    /**
     * 专辑信息
     */
    @SerializedName("album_info")
    val albumInfo: BaseVideoInfo,
    /**
     * 最后观看剧集
     */
    @SerializedName("last_watch_episode")
    var lastWatchEpisode: LastWatchEpisode? = null
) : Serializable
