// Stand-in for Google Mobile Ads (play-services-ads, not available here): one ad adapter's status.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
