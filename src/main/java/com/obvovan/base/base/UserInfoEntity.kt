/*
 * Maps a user record from JSON, each property bound to its JSON key by @SerializedName, so Gson
 * can read and write it under the server's field names. It extends BaseModel and implements
 * Serializable, so a whole instance can go through Java serialization.
 */
package com.obvovan.base.base

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import me.goldze.mvvmhabit.base.BaseModel

/**
 * Only money, expireTime and the last three fields are var and can change after construction. Of
 * the fields, only userUUid and the last three are nullable, and those three default to 0 or
 * false.
 */
data class UserInfoEntity(
    @SerializedName("user_id") val id:Int,
    @SerializedName("group_id") val groupId:Int,
    @SerializedName("username") val username:String,
    @SerializedName("nickname") val nickname:String,
    @SerializedName("mobile") val mobile:String,
    @SerializedName("avatar") val avatar:String,
    @SerializedName("gender") val gender:Int,
    @SerializedName("birthday") val birthday:String,
    @SerializedName("coin_balance") var money:String, // 金币余额
    @SerializedName("score") val score:Int, // 积分
    @SerializedName("isrz") val isRZ:Int,
    @SerializedName("pid") val pid:Int,
    @SerializedName("dtime") val dTime:String, // 到期时间
    @SerializedName("stime") val sTime:Int,
    @SerializedName("token") val token:String,
    @SerializedName("createtime") val createTime:Long, // 时间戳
    @SerializedName("vip_expiry_time") var expireTime:Long, // 会员过期时间
    @SerializedName("expires_in") val expiresIn:Int, // 离过期还有多少秒
    @SerializedName("user_uuid") val userUUid: String?, // 用户uuid
    @SerializedName("dqts") val dQts:Int,  // 到期天数
    // 用户身份
    @SerializedName("user_identity") var isPermanent: Int? = 0,
    // 会员身份来源
    @SerializedName("vip_source") var vipSource: Int? = 0,
    // 第三方订阅 true:有，false:无
    @SerializedName("exist_third_subscribe") var existThirdSubscribe: Boolean? = false,

):BaseModel(),Serializable
