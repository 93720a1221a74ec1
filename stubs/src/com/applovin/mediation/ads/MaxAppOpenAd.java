// Stand-in for the AppLovin MAX SDK (not available here): an app-open ad that loads at once and shows as a full-screen "Ad" dialog.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd extends StandInFullScreenAd {
    private final Context context;

    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId);
        this.context = context;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** Shows in the resumed activity, else in the context it was made with. */
    public void showAd() {
        Activity activity = StandInAds.resumedActivity();
        show(activity != null ? activity : context, null);
    }
}
