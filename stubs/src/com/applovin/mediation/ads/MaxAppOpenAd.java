// Stand-in for the AppLovin MAX SDK (not available here): an app-open ad that loads at once and shows as a full-screen "Ad" dialog.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd {
    private final String adUnitId;
    private final Context context;
    private final MaxAd ad = StandInAds.ad(null);
    private MaxAdListener listener;
    private boolean ready;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
        StandInAds.trackActivities();
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** Loaded on the next main-thread turn: isReady becomes true, then onAdLoaded. */
    public void loadAd() {
        StandInAds.post(() -> {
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

    /** Shows in the resumed activity, else in the context it was made with. */
    public void showAd() {
        if (!ready) {
            if (listener != null) {
                listener.onAdDisplayFailed(ad, StandInAds.error(-1, "Ad " + adUnitId + " is not ready"));
            }
            return;
        }
        ready = false;
        Activity activity = StandInAds.resumedActivity();
        StandInAds.show(activity != null ? activity : context, ad, listener, null);
    }
}
