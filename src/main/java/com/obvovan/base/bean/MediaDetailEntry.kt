/*
 * Gson-mapped episode record with price and unlock flags; the video_url field stays encrypted and
 * is decrypted through AESUtils each time videoUrl is read.
 */
package com.obvovan.base.bean

import com.obvovan.base.interfaces.TypeInterfaces
import com.obvovan.base.utils.AESUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MediaDetailEntry : Serializable, TypeInterfaces {

    @SerializedName("episode_id")
    var eId: Int = 0
    @SerializedName("charge_type")
    var pays: Int = 0
    var cover: String = ""
    @SerializedName("episode_name")
    var name: String = ""

    // Stored encrypted; decrypted on read
    @SerializedName("video_url")
    private var videourl: String = ""

    /**
     * Decrypts on every access rather than caching, so setVideoUrl must be given the encrypted
     * form.
     */
    val videoUrl:String?
        get() = AESUtils.decrypt(videourl)

    fun setVideoUrl(url: String) {
        videourl = url
    }

    @SerializedName("charge_price")
    var price: String = ""
    @SerializedName("user_vip_unlock")
    var userVipUnlock = false
    @SerializedName("user_pay_unlock")
    var userPayUnlock = false
    /**
     * Gson still fills this despite the private setter, because it writes fields reflectively.
     */
    @SerializedName("is_first_charge")
    var is_first = false
        private set


    override fun getType(): Int = 0
    override fun toString(): String = ""
}
