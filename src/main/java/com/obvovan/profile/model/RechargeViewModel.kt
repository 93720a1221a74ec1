/*
 * Starts Google Play purchases and reports finished ones to the server. buy looks up a product in
 * the details cached by the app-wide billing client, builds the purchase parameters and posts them
 * on buyEvent; if the product is unknown, it posts false on isGoogeServer instead. getNotifyGoogle
 * sends the purchase token and product id to the backend and delivers the outcome through
 * notifyGoogle.
 */
package com.obvovan.profile.model

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.base.CheckOrderEntity
import com.obvovan.base.base.GPayResult
import com.obvovan.base.billing.RechargeBean
import com.obvovan.base.business.request
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.rpc.ResultState
import com.obvovan.profile.net.profileApiService
import com.obvovan.base.utils.SingleLiveData

class RechargeViewModel(application : Application) : BaseViewModel(application) {
    var mRechargeBean: RechargeBean? = null
    var notifyGoogle = MutableLiveData<ResultState<CheckOrderEntity>>()

    var isGoogeServer = MutableLiveData<Boolean>()
    private var skusWithDetails = MutableLiveData<Map<String, ProductDetails>>()
    val buyEvent: SingleLiveData<BillingFlowParams> = SingleLiveData()

    fun buy(sku: String) {
        // The field is reassigned on each call, so the lookup uses the billing client's current
        // product map, and a sku not loaded yet yields null.
        skusWithDetails = ApplicationContext.billingClientLifecycle.skusWithSkuDetails
        val connectedSkuDetails = skusWithDetails.value?.get(sku);

        if (connectedSkuDetails != null) {
            // Build the billing flow params
            val productDetailsParamsList =
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(connectedSkuDetails)
                        .apply {
                            val offerDetails =
                                connectedSkuDetails.oneTimePurchaseOfferDetails?.offerToken
                            // When the product has no one-time offer, or its token is empty, no
                            // offer token is set.
                            if (!offerDetails.isNullOrEmpty()) {
                                setOfferToken(offerDetails)
                            }
                        }
                        .build()


                )
            val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                productDetailsParamsList
            ).setObfuscatedAccountId(UserPreferences.getUserInfo()?.userUUid ?: "")
                .build()
            buyEvent.postValue(billingFlowParams)
        } else {
            // False here means the sku had no loaded product details.
            isGoogeServer.postValue(false)
            Log.e("Billing", "Could not find ProductDetails to make purchase.")
        }
    }



    fun getNotifyGoogle(data: GPayResult, platform: String?) {
        val map = hashMapOf<String, String>()
        // The platform argument goes under transaction_id, sent as empty when it is null.
        map["transaction_id"] = platform ?: ""
        map["third_token"] = data.purchaseToken
        map["third_product_id"] = data.productId
        request(notifyGoogle) {
            profileApiService.notifyGoogleRelease(map.toMutableMap())
        }
    }
}
