// Stand-in helper for the AppLovin MAX SDK (not available here; not an SDK class): what the
// full-screen ads share. A load finishes on the next main-thread turn; a shown ad is a full-screen
// "Ad" dialog.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public abstract class StandInFullScreenAd {
    private final String adUnitId;
    final MaxAd ad = StandInAds.ad(null);
    MaxAdListener listener;
    boolean destroyed;
    boolean ready;

    StandInFullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
        StandInAds.trackActivities();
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

    /** Shows in the context; closing runs beforeHidden, then onAdHidden. Not loaded: display fails. */
    void show(Context context, Runnable beforeHidden) {
        MaxAdListener shown = listener;
        if (!ready) {
            if (shown != null) {
                shown.onAdDisplayFailed(ad, StandInAds.error(-1, "Ad " + adUnitId + " is not ready"));
            }
            return;
        }
        ready = false;
        StandInAds.show(context, ad, shown, beforeHidden);
    }
}
