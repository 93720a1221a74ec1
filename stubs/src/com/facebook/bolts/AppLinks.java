// Stand-in for Facebook's Bolts AppLinks: reads the App Links data an opening intent carries.
package com.facebook.bolts;

import android.content.Intent;
import android.os.Bundle;

public final class AppLinks {
    private AppLinks() {
    }

    /** The "al_applink_data" bundle of the intent, or null when it came from no App Link. */
    public static Bundle getAppLinkData(Intent intent) {
        return intent.getBundleExtra("al_applink_data");
    }
}
