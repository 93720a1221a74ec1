// Stand-in for the AppLovin SDK (not available here): privacy choices are kept in memory and logged.
package com.applovin.sdk;

import android.util.Log;

public final class AppLovinPrivacySettings {
    private static volatile boolean hasUserConsent;
    private static volatile boolean doNotSell;

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean hasUserConsent) {
        AppLovinPrivacySettings.hasUserConsent = hasUserConsent;
        Log.d("AppLovinSdk", "setHasUserConsent " + hasUserConsent);
    }

    public static void setDoNotSell(boolean doNotSell) {
        AppLovinPrivacySettings.doNotSell = doNotSell;
        Log.d("AppLovinSdk", "setDoNotSell " + doNotSell);
    }
}
