/*
 * Banner item that Gson reads from JSON, mapping the snake_case keys album_type and jump_type onto
 * camelCase fields; it is Serializable.
 */
package com.obvovan.base.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BannerInfo(
    var image: String? = null,
    var content: String? = null,
    @SerializedName("album_type")
    var albumType: String? = null,
    @SerializedName("jump_type")
    var jumpType: Int
) : Serializable {

}
