// Stand-in for the AppLovin MAX SDK (not available here): revenue callback; the stand-ins keep it and never call it (there is no revenue).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
