// Stand-in for the AppLovin SDK (not available here): initialising answers at once; nothing is fetched or sent.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public final class AppLovinSdk {
    private static AppLovinSdk instance;

    private final Context context;
    private volatile boolean initialized;

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    /** One instance per application context. */
    public static synchronized AppLovinSdk getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new AppLovinSdk(app);
        }
        return instance;
    }

    /** Marks the SDK initialised and calls the listener at once, on the calling thread. */
    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        initialized = true;
        Log.d("AppLovinSdk", "initialize (stand-in): ready at once");
        if (listener != null) {
            listener.onSdkInitialized(new AppLovinSdkConfiguration());
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** There are no ad networks to debug here, so this only logs. */
    public void showMediationDebugger() {
        Log.d("AppLovinSdk", "showMediationDebugger (stand-in): no mediation debugger here");
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
