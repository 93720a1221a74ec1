/*
 * Keeps user state in an MMKV store named "UserPreferences", with each property read and written
 * through a delegate keyed by its string. The user info is held as a JSON string, parsed anew on
 * each getUserInfo call and rewritten whole by updateUserInfo, so the VIP check and setUserVip
 * work on a fresh copy. Free-trial drama records are kept as one JSON list. The two synchronized
 * methods read that list, check or append with the top-level helpers, and the marking method saves
 * it back, so those two calls never interleave.
 */
package com.obvovan.base.preference

import com.obvovan.base.base.UserInfoEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

object UserPreferences {
    private val mmkv by lazy { MMKV.mmkvWithID("UserPreferences") }

    private val gson = Gson()
    /**
     * Runtime type for a mutable list of records, so Gson knows the element type that a plain
     * class token cannot carry.
     */
    private val freeTrialDramaHistoryType =
        TypeToken.getParameterized(
            MutableList::class.java,
            FreeTrialDramaRecord::class.java
        ).type

    var userInfoJson: String? by mmkv.string("userInfoJson", "")
    var toCart: Int by mmkv.int("cart", 0)
    var isOpenAD : Boolean by mmkv.boolean("isOpen" , true)
    var isAnz : String? by mmkv.string("anz", "0")
    var adLotteryErrorNum : Int by mmkv.int("adLotteryErrorNum",0)
    var adWelfareWatchErrorNum : Int by mmkv.int("adWelfareWatchErrorNum",0)
    var mUserToken : String? by mmkv.string("mUserToken", "")
    var autoBuyNextEpisode: Boolean by mmkv.boolean("autoBuyNextEpisode", false)
    //记录当前订阅信息在后台的订阅id
    var subscribeOTid : String? by mmkv.string("subscribe_otid_p", "")
    var freeTrialTime : Long by mmkv.long("freeTrialTime",0)
    private var freeTrialDramaHistoryJson: String? by mmkv.string("freeTrialDramaHistoryJson", "")


    fun getUserInfo(): UserInfoEntity? {
        return Gson().fromJson(userInfoJson,UserInfoEntity::class.java)
    }
    /**
     * 判断用户是否是VIP（isPermanent 为 2 或 3）
     */
    val userIsVip : Boolean
        get() {
            // Only values 2 and 3 count as VIP; with no stored user info this is false.
            if (getUserInfo()?.isPermanent == 3) return true
            if (getUserInfo()?.isPermanent == 2) return true
            return false
        }

    @Synchronized
    fun hasShownFreeTrialDramaToday(
        albumId: Int,
        currentTime: Long = System.currentTimeMillis()
    ): Boolean {
        // Non-positive ids are never recorded, so they always read as not shown.
        if (albumId <= 0) return false
        return containsFreeTrialDramaRecord(
            records = readFreeTrialDramaHistory(),
            albumId = albumId,
            dayKey = currentTime.toLocalDayKey()
        )
    }

    @Synchronized
    fun markFreeTrialDramaShown(
        albumId: Int,
        currentTime: Long = System.currentTimeMillis()
    ) {
        if (albumId <= 0) return

        val recordList = appendFreeTrialDramaRecord(
            records = readFreeTrialDramaHistory(),
            albumId = albumId,
            dayKey = currentTime.toLocalDayKey(),
            shownAt = currentTime
        )
        freeTrialDramaHistoryJson = gson.toJson(recordList)
    }


    fun setUserVip(googleIsVip : Boolean , type : Int = 2) {
        if (googleIsVip) {
            // A stored 3 is kept as is and never replaced by type.
            if (getUserInfo()?.isPermanent == 3) return
            val userInfo = getUserInfo()
            userInfo?.isPermanent = type
            userInfo.updateUserInfo()
        }
    }

    @JvmName("saveUserInfo")
    fun updateUserInfo(info: UserInfoEntity?) = info.updateUserInfo()

    fun UserInfoEntity?.updateUserInfo() {
        if (this == null) {
            return
        }
        userInfoJson = Gson().toJson(this)
    }

    private fun readFreeTrialDramaHistory(): List<FreeTrialDramaRecord> {
        val json = freeTrialDramaHistoryJson
        if (json.isNullOrBlank()) return emptyList()

        // Stored JSON that fails to parse reads as an empty history instead of throwing, so the
        // next mark overwrites it.
        return runCatching {
            gson.fromJson<List<FreeTrialDramaRecord>>(json, freeTrialDramaHistoryType)
                ?: emptyList()
        }.getOrDefault(emptyList())
    }
}
