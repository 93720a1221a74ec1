/*
 * Picks one subscription offer by mode: the Play Billing extension passes offer-id and free-trial
 * tests to a generic selector, which returns null when no offer fits.
 */
package com.obvovan.base.billing

import com.android.billingclient.api.ProductDetails

fun List<ProductDetails.SubscriptionOfferDetails>.selectSubscriptionOffer(
    mode: SubscriptionOfferMode
): ProductDetails.SubscriptionOfferDetails? {
    return selectSubscriptionOffer(
        offers = this,
        mode = mode,
        offerId = ProductDetails.SubscriptionOfferDetails::getOfferId,
        hasFreeTrial = { offer ->
            offer.pricingPhases.pricingPhaseList.any {
                // An offer counts as a free trial when any of its pricing phases costs zero
                // micros.
                it.priceAmountMicros == 0L
            }
        }
    )
}

fun <T> selectSubscriptionOffer(
    offers: List<T>,
    mode: SubscriptionOfferMode,
    offerId: (T) -> String?,
    hasFreeTrial: (T) -> Boolean
): T? {
    return when (mode) {
        // Takes the first offer with a zero-priced phase, or null if none has one.
        SubscriptionOfferMode.FREE_TRIAL -> offers.firstOrNull(hasFreeTrial)
        SubscriptionOfferMode.STANDARD -> {
            // Prefer the base plan (no offer id), otherwise any offer without a free trial
            offers.firstOrNull { offer -> offerId(offer) == null && !hasFreeTrial(offer) }
                ?: offers.firstOrNull { offer -> !hasFreeTrial(offer) }
        }
    }
}
