package com.obvovan.base.dto

import com.google.gson.annotations.SerializedName
import com.obvovan.base.bean.Category
import java.io.Serializable

/**
 * A series as lists show it. albumStatus 2 means the series was taken down; albumType "2" is a
 * long video.
 */
data class BaseVideoInfo(
    @SerializedName("album_id")
    val albumId: Int,
    @SerializedName("album_name")
    val albumName: String?,
    val cover: String?,
    @SerializedName("album_type")
    val albumType: String?,
    val story: String?,
    @SerializedName("album_status")
    val albumStatus: Int,
    @SerializedName("last_episode")
    val lastEpisode: Int,
    val category: List<Category>?
) : Serializable
