/*
 * Names the two ways a subscription offer is chosen.
 */
package com.obvovan.base.billing

enum class SubscriptionOfferMode {
    FREE_TRIAL,
    STANDARD
}
