// Stand-in for Firebase Cloud Messaging (not available here): without Google Play services there is no token.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private volatile boolean autoInitEnabled;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    /** A task that has already failed: there is no token without Google Play services. */
    public Task<String> getToken() {
        return new Task<>(null, new IOException("SERVICE_NOT_AVAILABLE: no FCM token without Google Play services"));
    }
}
