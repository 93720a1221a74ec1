/*
 * Checks the user's Google Play purchases, reports them to the backend and signals the UI through
 * the openVip and refUserInfo LiveData. query() asks for subscriptions, and its callback always
 * goes on to queryPermanentVipPurchase(), which looks for the permanent one-time product. That
 * result either moves VIP over through a transfer call or fetches user info directly, and both
 * paths end by posting true to refUserInfo. paySuc() handles a finished purchase: it logs
 * analytics, notifies the backend, marks the user VIP and refreshes user info. AppConfig.purchase
 * holds the subscription shared across these steps.
 */
package com.obvovan.profile.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.base.CheckOrderEntity
import com.obvovan.base.base.UserInfoEntity
import com.obvovan.base.billing.GoogleGoodsUtils
import com.obvovan.base.billing.VipBean
import com.obvovan.base.business.request
import com.obvovan.base.commonNet.CommentRequestUtils
import com.obvovan.base.config.AppConfig
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.rpc.CoreApiException
import com.obvovan.base.utils.loge
import com.obvovan.profile.net.profileApiService
import com.example.firebase.eventPoint.EventPointUtil
import kotlinx.coroutines.launch

class VipViewModel(application: Application):BaseViewModel(application){
companion object {
    private fun handlePermanentPurchases(model: VipViewModel, result: com.android.billingclient.api.BillingResult, purchases: MutableList<com.android.billingclient.api.Purchase>) {
    // Only a purchase that includes the permanent product and is in the PURCHASED state counts, so
    // pending purchases are skipped.
    val pur = purchases.firstOrNull { it.products.contains(GoogleGoodsUtils.permanentVipProductId) && it.purchaseState == Purchase.PurchaseState.PURCHASED }
    val t = pur?.purchaseToken ?: ""
    // p holds the permanent product id only when a token exists, so t and p are either both filled
    // or both "".
    val p = pur?.products?.let { if(t.isNotEmpty()){GoogleGoodsUtils.permanentVipProductId}else{""} } ?: ""
    // The response code only decides what gets logged, and the transfer or fetch below still runs
    // after a failed query.
    if (result.responseCode == com.android.billingclient.api.BillingClient.BillingResponseCode.OK) {
        if (pur != null) {
            loge("token__${pur.purchaseToken}_____productId${GoogleGoodsUtils.permanentVipProductId}")
        }
    } else { loge("Error querying current in-app purchases: ${result.debugMessage}") }
    // Move the VIP state over to the permanent purchase before refreshing user info
    if (AppConfig.transferSyncVip == 2 &&
        (AppConfig.purchase != null || t.isNotEmpty())
    ) {
        // Sends the cached subscription's token and first product as the old pair, and t and p as
        // the new pair. For example, with no cached purchase and t equal to "", the else branch
        // runs instead.
        CommentRequestUtils.doTransferVip(
            AppConfig.purchase?.purchaseToken?:"",
            AppConfig.purchase?.products?.getOrNull(0) ?: "",
            t,
            p
        ) {
            // After the transfer, user info is fetched again using the permanent token.
            fetchUserInfoByToken(t, model)
        }
    } else {
        // The cached token may be null here, and t may be "".
        CommentRequestUtils.getUserInfoData(AppConfig.purchase?.purchaseToken, t) {
            onUserInfoLoaded(model, it)
        }
    }
}

    /**
     * The entity is ignored; the refresh is only signalled, and postValue allows this to run from
     * any thread.
     */
    private fun onUserInfoLoaded(model: VipViewModel, entity: UserInfoEntity?) {
        model.refUserInfo.postValue(true)
    }

    private fun fetchUserInfoByToken(
    token: String,
    model: VipViewModel
) {
    CommentRequestUtils.getUserInfoData(AppConfig.purchase?.purchaseToken, token) {
        markVipRefreshed(model, it)
    }
}

    private fun markVipRefreshed(model: VipViewModel, entity: UserInfoEntity?) {
    model.refUserInfo.postValue(true)
}

    /**
     * The cached purchase is cleared and false is posted only on an OK result with no
     * subscriptions, so an error keeps the cached purchase. The permanent-product check runs in
     * every case.
     */
    private fun onPurchasesQueried(model: VipViewModel, result: BillingResult, listOf: MutableList<Purchase>) {
    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
        if (listOf.isEmpty()) {
            AppConfig.purchase = null
            model.refUserInfo.postValue(false)
        }
    }
    model.queryPermanentVipPurchase()
}

    private fun refreshUserInfoAfterOrder(model: VipViewModel, it: CheckOrderEntity?) {
    // The CheckOrderEntity is not used; only the cached subscription token is sent.
    CommentRequestUtils.getUserInfoData(AppConfig.purchase?.purchaseToken) {
        markUserInfoRefreshed(model, it)
    }
}

    private fun markUserInfoRefreshed(model: VipViewModel, entity: UserInfoEntity?) {
    model.refUserInfo.postValue(true)
}

    private fun logApiError(cie: CoreApiException) {
    cie.message?.let { loge(it) }
}

}
    /**
     * Must be set before paySuc() for the purchase event to be logged; when it is null, that event
     * is skipped.
     */
    var mVipBean: VipBean? = null
    var openVip = MutableLiveData<Boolean>()
    var refUserInfo = MutableLiveData<Boolean>()

    /**
     * On success, the local VIP flag is set before openVip is posted and user info is refreshed.
     * On error, only the message is logged.
     */
    fun getNotifyGoogle(transactionId:String, token: String, productId: String) {
        val map = hashMapOf<String, String>("transaction_id" to transactionId, "third_token" to token, "third_product_id" to productId)
        request( { profileApiService.notifyGoogleRelease(map.toMutableMap()) },
            {
                UserPreferences.setUserVip(true)
                openVip.postValue(true)
                refreshUserInfoAfterOrder(this@VipViewModel, it)
            },
            error = { logApiError(it) }
        )
    }

    fun paySuc(purchase: Purchase) {
        // A null or non-numeric price is reported as 0.0, while "4.99" becomes 4.99.
        mVipBean?.let {EventPointUtil.inAppPurchase(it.price?.toDoubleOrNull()?:0.0, "subscription", it.thirdProductId)  }
        EventPointUtil.subscribePay()
        // A missing order id is sent as "".
        val token_id = purchase.orderId ?: ""
        val token = purchase.purchaseToken
        // Only the first product id of the purchase is reported.
        val productId = purchase.products[0]
        getNotifyGoogle(
            token_id,
            token,
            productId
        )
    }

    fun queryPermanentVipPurchase() {
        viewModelScope.launch {
            val params =
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                    .build()
            // If there is no billing client, nothing is queried and no LiveData gets posted.
            val billingClient = ApplicationContext.billingClientLifecycle.billingClient
            billingClient?.queryPurchasesAsync(params) { result, purchases ->
                handlePermanentPurchases(this@VipViewModel, result, purchases)
            }
        }
    }

    /**
     * Starting point of the purchase check chain described above.
     */
    fun query() {
        viewModelScope.launch {
            val billingClient = ApplicationContext.billingClientLifecycle.billingClient
            billingClient?.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                    .build()
            ) { result, listOf ->
                onPurchasesQueried(this@VipViewModel, result, listOf)
            }
        }
    }


}
