/*
 * Tracks whether requests must use the fallback (plan B) mode by comparing the VPN state with its
 * last seen value and otherwise pinging a check endpoint. A successful ping clears the fallback
 * flags and an HTTP 403 sets them, and a change event is posted only when the stored home status
 * actually flips.
 */
package com.obvovan.base.commonNet

import android.app.Application
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.billing.net.getCheckApi
import com.obvovan.base.business.requestAny
import com.obvovan.base.config.AppConfig
import com.obvovan.base.event.EventPost
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.rpc.HttpCheckUtils
import com.obvovan.base.utils.loge
import me.goldze.mvvmhabit.base.BaseApplication
import retrofit2.HttpException

object CheckCloudflareUtils {

    /**
     * Starts false, so the first call made with a VPN on only records the state and posts a change
     * without pinging.
     */
    var defHomeVpn = false

    fun checkCloudflare() {
        //VPN状态变化后
        if (defHomeVpn!=HttpCheckUtils.vpnStatus(BaseApplication.getInstance())) {
            // Reads the VPN state a second time, so it stores whatever the second call returns.
            defHomeVpn = HttpCheckUtils.vpnStatus(BaseApplication.getInstance())
            EventPost.changeNetStatus(true)
            return
        }
        requestAny(
            { getCheckApi(BaseViewModel(ApplicationContext.getContext() as Application)).doCheckPing() },
            success = {
                it.toString().loge("pingSuccess")
                AppConfig.isPlanB = false

                if (AppConfig.homeLastStatus) {
                    // Fires only on a switch from fallback back to normal.
                    EventPost.changeNetStatus(true)
                }
                //存储上次状态

                AppConfig.homeLastStatus = false
                AppConfig.filmLibraryLastStatus = false

            },
            error = {
                (it.cause as? HttpException)?.code().toString().loge()
                if (it.cause is HttpException && (it.cause as HttpException).code() == 403) {
                    // Only a 403 enables fallback; any other failure leaves every flag and event
                    // untouched.
                    AppConfig.isPlanB = true

                    // Fires only on a switch from normal to fallback.
                    if (!AppConfig.homeLastStatus) {
                        EventPost.changeNetStatus(true)
                    }

                    AppConfig.homeLastStatus = true
                    AppConfig.filmLibraryLastStatus = true
                }
            },
        )
    }
}
