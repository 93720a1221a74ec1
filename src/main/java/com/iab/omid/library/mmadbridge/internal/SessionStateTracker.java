/*
 * Keeps the time of the last return to the foreground and pushes it to active sessions. initialize
 * wires a plain ActivityLifecycleTracker to this object once. After that, each
 * background-to-foreground change reads the clock, and if the time moved forward, hands a copy to
 * the state publisher of every active session.
 */
package com.iab.omid.library.mmadbridge.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import com.iab.omid.library.mmadbridge.adsession.a_2;
import com.iab.omid.library.mmadbridge.utils.f;

import java.util.Date;

public class SessionStateTracker implements ActivityLifecycleTracker.StateListener {
    public static SessionStateTracker instance = new SessionStateTracker(new ActivityLifecycleTracker());
    public ActivityLifecycleTracker lifecycleTracker;
    public boolean initialized;
    public boolean appForeground;
    public Date lastUpdate;
    protected f clock = new f();

    public SessionStateTracker(ActivityLifecycleTracker lifecycleTracker) {
        this.lifecycleTracker = lifecycleTracker;
    }

    public static SessionStateTracker getInstance() {
        return instance;
    }

    public void initialize(@NonNull Context context) {

        // Later calls, even with a different Context, are ignored.
        if (!initialized) {
            lifecycleTracker.register(context);
            lifecycleTracker.setListener(this);
            lifecycleTracker.start();
            // Read after start so the first state comes from the process check rather than the
            // default false.
            appForeground = lifecycleTracker.isInForeground();
            initialized = true;
        }
    }

    public void refreshLastUpdate() {
        Date now = clock.a();
        // A reading equal to or earlier than the stored one keeps the stored time and skips
        // publishing.
        if (lastUpdate == null || now.after(lastUpdate)) {
            lastUpdate = now;
            publishStateToSessions();
        }
    }

    public final void publishStateToSessions() {
        if (initialized && lastUpdate != null) {
            for (a_2 adSession : SessionRegistry.getInstance().getActiveSessions()) {
                adSession.getAdSessionStatePublisher().a(getLastUpdate());
            }
        }
    }

    // Refreshes the timestamp when the app comes back to the foreground
    @Override
    public void onStateChanged(boolean newAppForeground) {
        if (!appForeground && newAppForeground) {
            refreshLastUpdate();
        }
        appForeground = newAppForeground;
    }

    public Date getLastUpdate() {
        // Returns a clone so callers cannot alter the stored time.
        return lastUpdate != null ? (Date) lastUpdate.clone() : null;
    }

}
