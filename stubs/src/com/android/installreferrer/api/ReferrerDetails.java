// Stand-in for the Play Install Referrer library (not available here): the referrer details type; never made, as there is no Play Store to give any.
package com.android.installreferrer.api;

public class ReferrerDetails {
    private final String installReferrer;

    private ReferrerDetails(String installReferrer) {
        this.installReferrer = installReferrer;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }
}
