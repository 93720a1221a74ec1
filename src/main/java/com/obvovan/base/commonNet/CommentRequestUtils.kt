/*
 * Wraps server calls for user info, the free-trial list, app config, push opt-in and VIP transfer.
 * Each call goes through the shared request helper, passing a fetch lambda, a success lambda and,
 * for some calls, an error lambda. Every call builds the commons API from a new BaseViewModel over
 * the global application context. Results return through callbacks, which get null or false on
 * handled errors. getUserInfoData also writes UserPreferences and the shared mStatus.
 */
package com.obvovan.base.commonNet

import android.app.Application
import com.obvovan.base.base.AppConfigEntity
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.base.UserInfoEntity
import com.obvovan.base.bean.FreeTriaEntity
import com.obvovan.base.billing.net.getCommonsApi
import com.obvovan.base.business.request
import com.obvovan.base.config.AppConfig
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.rpc.CoreApiException
import com.obvovan.base.utils.loge

object CommentRequestUtils {
    /**
     * Shared status flag: set to 1 whenever getUserInfoData succeeds and to 2 only when it fails
     * with code "7001"; other errors leave it unchanged.
     */
    var mStatus = 1

    fun getUserInfoData(
        subscribeOTid: String? = "",
        thirdToken: String?="",
          block: ((UserInfoEntity?) -> Unit)? = { }
    ) {
        val map = hashMapOf<String, Any>(
            "pay_type" to 2
        )
        // A null or empty argument falls back to the stored UserPreferences.subscribeOTid, and the
        // trailing ?: turns a null stored value into an empty string.
        map["subscribe_otid"] =  if (subscribeOTid.isNullOrEmpty()){UserPreferences.subscribeOTid}else{subscribeOTid}?:""
        map["permanent_vip_otid"]  =thirdToken  ?:""
        request(
            {
                getCommonsApi(BaseViewModel(ApplicationContext.context as Application)).getUserInfo(map)
            },
            {
                // Preferences are updated before block is invoked; a null result skips the update,
                // but block still receives null.
                it?.let { info ->
                    UserPreferences.updateUserInfo(info)
                }
                block?.invoke(it)
mStatus = 1
            },
            error = { e: CoreApiException ->
                e.message?.let { msg -> loge(msg) }
                if(e.code == "7001")
                {

                    mStatus = 2
                }
                block?.invoke(null)
            }
        )
    }
    /**
     * block only receives non-null results, and no error callback is passed, so failures are
     * handled only by request's own defaults.
     */
    fun getFreeTrialList(block: (FreeTriaEntity) -> Unit = { }) {
        request(
            { getCommonsApi(BaseViewModel(ApplicationContext.context as Application)).getFreeTrialList() },
            { it?.let { info -> block(info) } }
        )
    }



    /**
     * app配置信息
     */
    fun getAppConfig(block: ((AppConfigEntity?) -> Unit)? = { }) {
        request(
            { getCommonsApi(BaseViewModel(ApplicationContext.context as Application)).getAppConfig() },
            { block?.invoke(it) },
            error = { e: CoreApiException -> e.message?.let { msg -> loge(msg) }; block?.invoke(null) }
        )
    }

    /**
     * 上传推送状态
     */
    fun doOpenMsg(block: ((Boolean) -> Unit)? = { }) {
        val map = hashMapOf<String, Any>()
        map["push_notice"] = true
        request(
            { getCommonsApi(BaseViewModel(ApplicationContext.context as Application)).doOpenMsg(map) },
            { block?.invoke(true) },
            error = { e: CoreApiException -> e.message?.let { msg -> loge(msg) }; block?.invoke(false) }
        )
    }

    fun doTransferVip(
        subscribeToken:String,subscribeProductId:String,
        permanentToken:String,permanentProductId:String,
        block: () -> Unit = { }
    ){
        val map = hashMapOf<String,String>(
            "subscribe_token" to subscribeToken,
            "subscribe_product_id" to subscribeProductId,
            "permanent_token" to permanentToken,
            "permanent_product_id" to permanentProductId
        )
        request(
            { getCommonsApi(BaseViewModel(ApplicationContext.context as Application)).doTransfer(map.toMutableMap()) },
            {
                // The transfer flag is set before block runs, so block can already observe it.
                AppConfig.transferSyncVip = 1
                block()
            }
        )
    }
}
