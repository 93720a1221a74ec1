// Stand-in for the AppLovin MAX SDK (not available here): a banner view that loads at once and shows the word "Ad".
package com.applovin.mediation.ads;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxAdViewConfiguration;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean destroyed;

    /** Made on the application's context, as the call gives none. */
    public MaxAdView(String adUnitId, MaxAdViewConfiguration configuration) {
        super(StandInAds.application());
        this.adUnitId = adUnitId;
        StandInAds.trackActivities();
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /** On the next main-thread turn the view shows "Ad" and onAdLoaded gets the banner's adaptive size. */
    public void loadAd() {
        StandInAds.post(() -> {
            if (destroyed) {
                return;
            }
            if (getChildCount() == 0) {
                TextView text = new TextView(getContext());
                text.setText("Ad");
                text.setGravity(Gravity.CENTER);
                addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            if (listener != null) {
                listener.onAdLoaded(StandInAds.ad(MaxAdFormat.BANNER.getAdaptiveSize(getContext())));
            }
        });
    }

    /** Nothing refreshes in this stand-in. */
    public void startAutoRefresh() {
    }

    /** Nothing refreshes in this stand-in. */
    public void stopAutoRefresh() {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
