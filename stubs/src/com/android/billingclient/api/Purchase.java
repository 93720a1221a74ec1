// Stand-in for Google Play Billing: a purchase. The stand-in store sells nothing, so nothing
// creates one; the members are those the app reads.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    private int purchaseState;
    private boolean acknowledged;
    private String orderId;
    private String purchaseToken;
    private List<String> products;

    private Purchase() {
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public List<String> getProducts() {
        return products;
    }
}
