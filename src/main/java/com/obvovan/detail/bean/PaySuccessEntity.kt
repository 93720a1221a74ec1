/*
 * Gson-mapped episode unlock result; videoUrl may be null, and the class is Serializable.
 */
package com.obvovan.detail.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaySuccessEntity(
    @SerializedName("episode_id")
    val id : Int,
    val name : String,
    @SerializedName("video_url")
    val videoUrl : String?
): Serializable
