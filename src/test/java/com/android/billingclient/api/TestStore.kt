package com.android.billingclient.api

/** Test-only: products in the stand-in store and a purchase as Google Play reports it. */
object TestStore {
    fun sell(client: BillingClient, vararg products: ProductDetails) {
        client.products = products.toList()
    }

    fun oneTime(id: String, price: String) =
        ProductDetails(id, ProductDetails.OneTimePurchaseOfferDetails(price, "offer-$id"), null)

    fun subscription(id: String, price: String) = ProductDetails(id, null, listOf(
        ProductDetails.SubscriptionOfferDetails(null, "offer-$id", listOf(ProductDetails.PricingPhase(price, 4_990_000)))))

    fun purchase(orderId: String, productId: String, token: String) = Purchase(
        """{"orderId":"$orderId","packageName":"com.dradavo.pinball","productId":"$productId","purchaseState":0,""" +
            """"purchaseTime":1760000000000,"purchaseToken":"$token","acknowledged":false}""")

    /** Google Play telling the app's listener that the purchase is paid. */
    fun paid(listener: PurchasesUpdatedListener, purchase: Purchase) =
        listener.onPurchasesUpdated(BillingResult.of(BillingClient.BillingResponseCode.OK), listOf(purchase))
}
