// Stand-in for Google Mobile Ads (play-services-ads, not available here): the status of each ad adapter after initialising.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    /** Adapter class name to its status. */
    Map<String, AdapterStatus> getAdapterStatusMap();
}
