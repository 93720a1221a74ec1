/*
 * Holds app-wide constants and mutable settings in one object, read and written directly by other
 * code. Login sends uuid as login_name and overwrites transferSyncVip from each response that
 * carries a token.
 */
package com.obvovan.base.config

import com.android.billingclient.api.Purchase
import com.obvovan.base.billing.RechargeBean
import com.obvovan.base.billing.VipBean
import com.obvovan.base.billing.VipProducts

object AppConfig {
    var mIsAudit: Boolean = false
    var mOpenOfferWall:Boolean =false
    var g2vList: List<VipProducts>? = null

    const val videoRemove = 0x2
    const val jumpRote = 0x3
    const val USD: String = "$"

    const val jumpVideo: Int = 0x1
    const val jumpWeb: Int = 0x2
    var targetUrl: String = ""
    var isOpenTarget: Boolean = true
    var isOpenRewarded: Boolean = false

    @JvmField var isPlanB:Boolean = false
    @JvmField var filmLibraryLastStatus:Boolean = false
    @JvmField var homeLastStatus:Boolean = false
    @JvmField var transferSyncVip:Int = 0


    const val useragreement = "https://policy.example/agreement"

    const val privacypolicy = "https://policy.example/privacy"

    const val shortVideo = "short"
    const val isSoapOpera = "long"
    const val isDuBo = "2"

    const val CODE_VIDEO_REMOVE = "4001"
    const val email = "support@contact.example"

    /**
     * User levels as integer codes, ordered from a normal user up to a permanent VIP.
     */
    const val normalUser = 1
    const val normalVip = 2
    const val permanentVip = 3


    var purchase: Purchase? = null


    val homeStyle1 = "1"
    val homeStyle2 = "2"
    val homeStyle3 = "3"

    @JvmField
    var isDeep = "0"

    var subscriptiongoods: List<VipBean>? = null

    var ordergoods: List<RechargeBean>? = null



    /**
     * LoginUtils.doLogin sends this as login_name, so it should be set before any login.
     */
    @JvmField
    var uuid:String =""

}
