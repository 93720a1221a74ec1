/*
 * Reads the Play Store install referrer to recover a deferred deep link after install. A single
 * shared instance comes from a double-checked getter. checkDeferredDeepLink opens an
 * InstallReferrerClient connection and reports asynchronously through onResult, passing the
 * referrer string on success. It passes null when the feature is unsupported, the service is
 * unavailable or the read fails.
 */
package com.obvovan.base.cdeeplink

import android.content.Context
import android.os.RemoteException

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.obvovan.base.utils.LogUtils

class CustomizationDeepLinkUtils private constructor() {

    companion object {
        private const val TAG = "CustomizationDeepLink"

        /**
         * Volatile makes an instance published inside the synchronized block visible to threads
         * that read it on the unlocked fast path.
         */
        @Volatile
        private var INSTANCE: CustomizationDeepLinkUtils? = null

        fun getInstance(): CustomizationDeepLinkUtils {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: CustomizationDeepLinkUtils().also { INSTANCE = it }
            }
        }
    }

    /**
     * onResult runs on the listener callback, not before return. Response codes other than the
     * three handled, and a service disconnect, never invoke it.
     */
    fun checkDeferredDeepLink(context: Context, onResult: (String?) -> Unit) {
        val referrerClient = InstallReferrerClient.newBuilder(context).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            // This read can throw RemoteException, which is mapped to a null
                            // result below.
                            val response: ReferrerDetails = referrerClient.installReferrer
                            val referrerUrl = response.installReferrer
                            LogUtils.eTag(TAG, "Install Referrer: $referrerUrl")
                            onResult(referrerUrl)
                        } catch (e: RemoteException) {
                            LogUtils.eTag(TAG, "Failed to get install referrer", e)
                            onResult(null)
                        } finally {
                            // Closes the connection after the OK branch, whether the read
                            // succeeded or threw.
                            referrerClient.endConnection()
                        }
                    }

                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        LogUtils.eTag(TAG, "Feature not supported")
                        onResult(null)
                    }

                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        LogUtils.eTag(TAG, "Service unavailable")
                        onResult(null)
                    }
                }
            }

            // Only logs; a pending caller receives no onResult from this path.
            override fun onInstallReferrerServiceDisconnected() {
                LogUtils.eTag(TAG, "Service disconnected")
            }
        })
    }
}
