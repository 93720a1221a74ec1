/*
 * Handles billing results for a free-trial subscription started from the player. A failure reopens
 * the pay dialog, closes the trial dialog and shows an error toast, while a cancel only runs the
 * inherited handler. On success each purchase is stored and reported to analytics, then sent to
 * the server through controller.askServiceVip. Only a verified reply turns on local VIP, hides the
 * banner, shows a toast and posts SubjectGoodEvent(1).
 */
package com.obvovan.detail.play

import com.android.billingclient.api.Purchase
import com.obvovan.base.R
import com.obvovan.base.billing.BillingClientLifecycle
import com.obvovan.base.config.AppConfig
import com.obvovan.base.event.bean.SubjectGoodEvent
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.stringIdToText
import com.example.firebase.eventPoint.EventPointUtil
import org.greenrobot.eventbus.EventBus

/**
 * 免费试用订阅回调：上报购买后向服务端校验订单并开通 VIP。
 */
class FreeTrialPurchaseListener(
    private val controller: VideoController
) : BillingClientLifecycle.OnMyPurchasesUpdatedListener {

    override fun onCanceled() {
        super.onCanceled()
    }

    override fun onFailed() {
        controller.showPayDialog()
        controller.freeTrialDialog?.dismiss()
        AppToast.show(controller.context, stringIdToText(R.string.google_error))
    }

    override fun onSuccess(purchases: MutableList<Purchase>?) {
        controller.freeTrialDialog?.dismiss()
        purchases?.forEach { purchase ->
            AppConfig.purchase = purchase
            // Each purchase overwrites these shared values, so after several purchases the last
            // one remains.
            UserPreferences.subscribeOTid = purchase.purchaseToken
            // Firebase 数据统计
            val price = controller.freeTrialBean?.price?.toDoubleOrNull() ?: 0.0
            val thirdProductId = controller.freeTrialBean?.thirdProductId ?: ""
            EventPointUtil.inAppPurchase(price, "subscription", thirdProductId)

            val orderId = purchase.orderId ?: ""
            val purchaseToken = purchase.purchaseToken
            // Only the first product id of each purchase goes to the server.
            val product = purchase.products[0]
            controller.askServiceVip(orderId, purchaseToken, product) { verified ->
                // Local VIP is set only once the server verified the purchase, not when billing
                // reports success.
                if (!verified) return@askServiceVip
                EventPointUtil.subscribePay()
                UserPreferences.setUserVip(true)
                (controller.context as? VideoPlayActivity)?.hideBanner(true)
                AppToast.show(controller.context, stringIdToText(R.string.vip_success))
                EventBus.getDefault().post(SubjectGoodEvent(1))
            }
        }
    }
}
