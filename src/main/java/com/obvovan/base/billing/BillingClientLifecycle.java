/*
 * Keeps a single BillingClient holder, made by getInstance with the Application of its first call.
 * Each lifecycle ON_CREATE builds a new client, with this object as its purchase listener, and
 * starts its connection, and ON_DESTROY ends a ready one; a successful setup posts a
 * BillingConnectEvent on EventBus. Product lookups go through queryProductDetails and either merge
 * into skusWithSkuDetails or fill a VipBean with its free-trial offer. Purchase results, and the
 * paid but unacknowledged purchases that checkPurchases finds, go to the single listener set last.
 */
package com.obvovan.base.billing;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.obvovan.base.event.bean.BillingConnectEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The app's one Google Play billing client. It connects when the observing screen is created
 * (posting BillingConnectEvent(true) once connected), ends with it, keeps the details of the
 * products asked for, and hands billing results to the one listener a screen sets.
 */
public class BillingClientLifecycle implements LifecycleEventObserver, PurchasesUpdatedListener,
        BillingClientStateListener {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile BillingClientLifecycle instance;

    private final Application app;
    /**
     * Null until the first ON_CREATE, and replaced by a new client on each later one.
     */
    private BillingClient billingClient;
    private OnMyPurchasesUpdatedListener listener;

    /** Details of the products asked for with querySkuDetails, by product id. */
    public final MutableLiveData<Map<String, ProductDetails>> skusWithSkuDetails = new MutableLiveData<>();

    private BillingClientLifecycle(Application app) {
        this.app = app;
    }

    /**
     * The Application passed in is used only on the first call, and every later call returns that
     * same instance.
     */
    public static BillingClientLifecycle getInstance(Application app) {
        if (instance == null) {
            synchronized (BillingClientLifecycle.class) {
                if (instance == null) instance = new BillingClientLifecycle(app);
            }
        }
        return instance;
    }

    public BillingClient getBillingClient() {
        return billingClient;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // A newly built client is not yet connected, so the connection starts here and
        // onBillingSetupFinished reports the result.
        if (event == Lifecycle.Event.ON_CREATE) {
            billingClient = BillingClient.newBuilder(app).setListener(this).enablePendingPurchases().build();
            if (!billingClient.isReady()) billingClient.startConnection(this);
        } else if (event == Lifecycle.Event.ON_DESTROY && billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Only an OK setup posts an event; any other code posts nothing.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            EventBus.getDefault().post(new BillingConnectEvent(true));
        }
    }

    /**
     * A lost connection is not acted on here, and launchBillingFlow returns -1 while the client is
     * not ready.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }

    /** Asks the store for the one-time products with these ids and keeps their details. */
    public void querySkuDetails(List<String> productIds) {
        // Every id is asked for as a one-time product (INAPP).
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id).setProductType(BillingClient.ProductType.INAPP).build());
        }
        queryProductDetails(products, (result, detailsList) -> {
            // New details overwrite entries with the same id and keep the rest: with {a, b} known
            // and a reply of {b, c}, the map becomes {a, new b, c}. postValue allows this to run
            // off the main thread.
            Map<String, ProductDetails> map = new HashMap<>();
            Map<String, ProductDetails> known = skusWithSkuDetails.getValue();
            if (known != null) map.putAll(known);
            for (ProductDetails details : detailsList) map.put(details.getProductId(), details);
            skusWithSkuDetails.postValue(map);
            return Unit.INSTANCE;
        });
    }

    /** Asks the store for these products; the callback gets an empty list when it can't answer. */
    public void queryProductDetails(List<QueryProductDetailsParams.Product> products,
                                    Function2<BillingResult, List<ProductDetails>, Unit> callback) {
        // Without a client, or with an empty product list, this returns without calling the
        // callback.
        if (billingClient == null || products.isEmpty()) return;
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        billingClient.queryProductDetailsAsync(params, (result, details) ->
                callback.invoke(result, details.getProductDetailsList()));
    }

    /** Fills the subscription's store details and the token of its free-trial offer. */
    public void queryFreeTrialProduct(VipBean vipBean) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(vipBean.getThirdProductId()).setProductType(BillingClient.ProductType.SUBS).build());
        queryProductDetails(products, (result, detailsList) -> {
            for (ProductDetails details : detailsList) {
                // Only details whose id matches the VipBean's product are written into it.
                if (!details.getProductId().equals(vipBean.getThirdProductId())) continue;
                vipBean.setProductDetails(details);
                List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
                // With no offer details or no free-trial offer, the token stays as it was.
                ProductDetails.SubscriptionOfferDetails offer = offers == null ? null
                        : SubscriptionOfferSelectorKt.selectSubscriptionOffer(offers, SubscriptionOfferMode.FREE_TRIAL);
                if (offer != null) vipBean.setOfferToken(offer.getOfferToken());
            }
            return Unit.INSTANCE;
        });
    }

    /** Starts a billing flow; its result code, or -1 when there is no connected client. */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Returns -1 without calling the store when there is no client or it is not ready.
        if (billingClient == null || !billingClient.isReady()) return -1;
        return billingClient.launchBillingFlow(activity, params).getResponseCode();
    }

    /** Hands purchases that are paid but not yet acknowledged to the listener, to finish them. */
    public void checkPurchases() {
        if (billingClient == null) return;
        // One query runs per product type, and each reply calls the listener on its own, so
        // onSuccess may run twice.
        for (String type : new String[]{BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS}) {
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(),
                    (result, purchases) -> {
                        List<Purchase> open = new ArrayList<>();
                        for (Purchase purchase : purchases) {
                            // Only purchased, unacknowledged purchases are passed on; pending ones
                            // are left out.
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                                    && !purchase.isAcknowledged()) open.add(purchase);
                        }
                        // The listener is read when the reply arrives, so it is the one set at
                        // that moment.
                        if (!open.isEmpty() && listener != null) listener.onSuccess(open);
                    });
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // With no listener set, the result is dropped.
        if (listener == null) return;
        int code = billingResult.getResponseCode();
        // An OK result with purchases reaches onPurchasesUpdated and then onSuccess with the same
        // list. An OK result with a null list goes to onFailed.
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            listener.onPurchasesUpdated(purchases);
            listener.onSuccess(purchases);
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            listener.onCanceled();
        } else {
            listener.onFailed();
        }
    }

    /**
     * Replaces any earlier listener; only one screen receives results at a time.
     */
    public void setOnMyPurchasesUpdatedListener(OnMyPurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public void removeOnMyPurchasesUpdatedListener() {
        this.listener = null;
    }

    /** How a purchase the screen started ended. */
    public interface OnMyPurchasesUpdatedListener {
        /**
         * Empty defaults let a screen override only the outcomes it handles.
         */
        default void onPurchasesUpdated(List<Purchase> purchases) {
        }

        default void onSuccess(List<Purchase> purchases) {
        }

        default void onFailed() {
        }

        default void onCanceled() {
        }
    }
}
