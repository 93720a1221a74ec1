package com.obvovan.base.base

import com.google.gson.annotations.SerializedName

/**
 *  海报
 */
data class Poster(
    var image: String,
    var content: String,
    @field:SerializedName("jump_type")
    var jumpType: Int,
    @field:SerializedName("album_type")
    var albumType: String
)
