// Stand-in for the Facebook SDK (not available here): gives the application context, as the SDK does once it has started.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    /** The process's application (the real SDK captures it at start-up); null if there is none. */
    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    /** Starts the SDK's services; the stand-in has none to start. */
    public static void fullyInitialize() {
    }
}
