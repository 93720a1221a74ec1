// Stand-in for the AppLovin MAX SDK (not available here): an interstitial that loads at once and shows as a full-screen "Ad" dialog.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends StandInFullScreenAd {

    public MaxInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** Shows in the given activity, or the resumed one when null. */
    public void showAd(Activity activity) {
        show(activity != null ? activity : StandInAds.resumedActivity(), null);
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        listener = null;
    }
}
