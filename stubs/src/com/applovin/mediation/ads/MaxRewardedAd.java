// Stand-in for the AppLovin MAX SDK (not available here): a rewarded ad that loads at once, shows as a full-screen "Ad" dialog and rewards when closed.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends StandInFullScreenAd {
    private final MaxReward reward = new MaxReward() {
    };

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    /** A new ad object each call (nothing is shared between calls in this stand-in). */
    public static MaxRewardedAd getInstance(String adUnitId) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    /** Shows in the resumed activity; closing it calls onUserRewarded, then onAdHidden. */
    public void showAd() {
        final MaxRewardedAdListener shown = (MaxRewardedAdListener) listener;
        show(StandInAds.resumedActivity(), () -> {
            if (shown != null) {
                shown.onUserRewarded(ad, reward);
            }
        });
    }
}
