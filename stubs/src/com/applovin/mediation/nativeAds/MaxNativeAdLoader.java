// Stand-in for the AppLovin MAX SDK (not available here): a native ad loader that loads at once into the given view.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdkUtils;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final MaxAd ad = new MaxAd() {
        private final MaxNativeAd nativeAd = new MaxNativeAd();

        @Override
        public AppLovinSdkUtils.Size getSize() {
            return null;
        }

        @Override
        public MaxNativeAd getNativeAd() {
            return nativeAd;
        }
    };
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private String placement;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    /** Kept; never called, as there is no revenue. */
    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    /** On the next main-thread turn onNativeAdLoaded gets the same view back (it already shows the ad) and an ad with native content. */
    public void loadAd(final MaxNativeAdView nativeAdView) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onNativeAdLoaded(nativeAdView, ad);
            }
        });
    }

    /** Releases one loaded ad; the stand-in's ads hold nothing. */
    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        revenueListener = null;
    }
}
