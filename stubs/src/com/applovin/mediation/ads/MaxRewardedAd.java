// Stand-in for the AppLovin MAX SDK (not available here): a rewarded ad that loads at once, shows as a full-screen "Ad" dialog and rewards when closed.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd {
    private final String adUnitId;
    private final MaxAd ad = StandInAds.ad(null);
    private final MaxReward reward = new MaxReward() {
    };
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
        StandInAds.trackActivities();
    }

    /** A new ad object each call (nothing is shared between calls in this stand-in). */
    public static MaxRewardedAd getInstance(String adUnitId) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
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

    /** Shows in the resumed activity; closing it calls onUserRewarded, then onAdHidden. */
    public void showAd() {
        final MaxRewardedAdListener shown = listener;
        if (!ready) {
            if (shown != null) {
                shown.onAdDisplayFailed(ad, StandInAds.error(-1, "Ad " + adUnitId + " is not ready"));
            }
            return;
        }
        ready = false;
        StandInAds.show(StandInAds.resumedActivity(), ad, shown, () -> {
            if (shown != null) {
                shown.onUserRewarded(ad, reward);
            }
        });
    }
}
