package com.obvovan.profile.history

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 上一集观看集数
 */
data class LastWatchEpisode(
    /**
     * 剧集id
     */
    @SerializedName("episode_id")
    var episodeId: Int = 0,
    /**
     * 剧集名
     */
    @SerializedName("episode_name")
    var episodeName: String? = null,
    /**
     * 剧集序号
     */
    @SerializedName("episode_index")
    var episodeIndex: Int = 0
) : Serializable
