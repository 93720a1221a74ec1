// Stand-in for the AppsFlyer SDK (not available here): the outcome of an event request.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String message);
}
