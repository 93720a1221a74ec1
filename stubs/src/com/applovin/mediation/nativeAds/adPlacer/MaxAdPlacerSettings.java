// Stand-in for the AppLovin MAX SDK (not available here): where a list's native ads go (every N items).
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacerSettings {
    private final String adUnitId;
    private int repeatingInterval;

    public MaxAdPlacerSettings(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** 0 (the default) places no ads; N places one ad after every N items. */
    public int getRepeatingInterval() {
        return repeatingInterval;
    }

    public void setRepeatingInterval(int repeatingInterval) {
        this.repeatingInterval = repeatingInterval;
    }

    /** No fixed positions can be set in this stand-in, so there are none to clear. */
    public void resetFixedPositions() {
    }
}
