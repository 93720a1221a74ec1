// Stand-in for the AppsFlyer SDK (not available here): the conversion listener type of init(); the code passes null, so it has no methods here.
package com.appsflyer;

public interface AppsFlyerConversionListener {
}
