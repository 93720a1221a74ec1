// Stand-in for the AppLovin MAX SDK (not available here): the content of a loaded native ad; the code only checks that there is one.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
    MaxNativeAd() {
    }
}
