// Stand-in for the AppLovin MAX SDK (not available here): an interstitial that loads at once and shows as a full-screen "Ad" dialog.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final MaxAd ad = StandInAds.ad(null);
    private MaxAdListener listener;
    private boolean ready;
    private boolean destroyed;

    public MaxInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
        StandInAds.trackActivities();
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** Loaded on the next main-thread turn: isReady becomes true, then onAdLoaded. */
    public void loadAd() {
        StandInAds.post(() -> {
            if (destroyed) {
                return;
            }
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }

    /** True after a load until the ad is shown. */
    public boolean isReady() {
        return ready;
    }

    /** Shows in the given activity, or the resumed one when null. */
    public void showAd(Activity activity) {
        if (!ready) {
            if (listener != null) {
                listener.onAdDisplayFailed(ad, StandInAds.error(-1, "Ad " + adUnitId + " is not ready"));
            }
            return;
        }
        ready = false;
        StandInAds.show(activity != null ? activity : StandInAds.resumedActivity(), ad, listener, null);
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        listener = null;
    }
}
