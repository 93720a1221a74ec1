// Stand-in for the AppLovin MAX SDK (not available here): a loaded ad as the listeners see it.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;

public interface MaxAd {
    /** The ad's size in dp; null where the ad has none (full-screen and native ads). */
    AppLovinSdkUtils.Size getSize();

    /** The native ad content; null for ads that are not native. */
    MaxNativeAd getNativeAd();
}
