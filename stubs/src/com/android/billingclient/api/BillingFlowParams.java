// Stand-in for Google Play Billing: what a billing flow buys. The stand-in's flows never reach
// payment, so it keeps nothing.
package com.android.billingclient.api;

public final class BillingFlowParams {
}
