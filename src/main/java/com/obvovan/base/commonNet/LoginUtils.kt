/*
 * Logs in with AppConfig.uuid as the login name and reports the result through the callback. A
 * response with a token stores that token in UserPreferences, copies transferSyncVip into
 * AppConfig and reports success. A null response, a missing token or a CoreApiException falls back
 * to any token already saved. If one exists the result is success; if not, a toast is shown and
 * the result is failure.
 */
package com.obvovan.base.commonNet

import android.app.Application
import com.obvovan.base.R
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.base.LoginEntity
import com.obvovan.base.billing.net.getCommonsApi
import com.obvovan.base.business.request
import com.obvovan.base.config.AppConfig
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.rpc.CoreApiException
import me.goldze.mvvmhabit.utils.ToastUtils

object LoginUtils {
    fun doLogin(block: (success: Boolean) -> Unit = {}) {
        val paramsMap: HashMap<String, Any> = HashMap()
        paramsMap["login_name"] = AppConfig.uuid

        request({ getCommonsApi(BaseViewModel(ApplicationContext.getContext() as Application)).doLogin(paramsMap) },
            { loginEntity: LoginEntity? ->
                val token = loginEntity?.token
                // A failed login still counts as success when an earlier token is saved, so the
                // caller keeps using the old token.
                if (loginEntity == null || token == null) {
                    if (UserPreferences.mUserToken.isNullOrEmpty()) {
                        block(false)
                        ToastUtils.showShort(R.string.str_login_error)
                    } else {
                        block(true)
                    }
                } else {
                    UserPreferences.mUserToken = token
                    AppConfig.transferSyncVip = loginEntity.transferSyncVip
                    block(true)
                }
            }) { _: CoreApiException ->
                if (UserPreferences.mUserToken.isNullOrEmpty()) {
                    block(false)
                    ToastUtils.showShort(R.string.str_login_error)
                } else {
                    block(true)
                }
            }

    }
}
