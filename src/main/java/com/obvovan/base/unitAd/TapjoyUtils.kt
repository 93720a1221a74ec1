package com.obvovan.base.unitAd

/**
 * The offer wall. It is an outside ad service that is not here, so it reports itself unavailable:
 * nothing is shown and the listener hears false.
 */
object TapjoyUtils {
    interface RequestOfferWallListener {
        /** Whether the offer wall was shown. */
        fun onState(isShow: Boolean)
    }

    fun initUnit() {}

    fun requestAndShowUnitOfferWall(listener: RequestOfferWallListener) = listener.onState(false)
}
