package com.iab.omid.library.unity3d.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Date;

public class a_2 implements d.a_2 {

    public d lifecycleTracker;
    // Whether the app was last seen in the foreground
    public boolean appForeground;
    // Whether a(Context) has already run
    public boolean initialized;
    public Date lastUpdate;
    /**
     * Shared singleton returned by a().
     */
    public static a_2 instance = new a_2(new d());

    protected com.iab.omid.library.unity3d.utils.f a = new com.iab.omid.library.unity3d.utils.f();

    public static a_2 a() {
        return instance;
    }

    // Passes the stored date on to all active sessions
    public final void publishStateToSessions() {
        // Nothing is sent before a(Context) has run or while no date is set.
        if (initialized && lastUpdate != null) {
            for (com.iab.omid.library.unity3d.adsession.a_2 session : c.c().a()) {
                session.getAdSessionStatePublisher().a(b());
            }
        }
    }

    public void a(@NonNull Context context) {
        // Runs once; later calls are ignored, even with another context.
        if (!initialized) {
            lifecycleTracker.a(context);
            lifecycleTracker.a(this);
            // Reporting is switched on before the starting foreground state is read.
            lifecycleTracker.e();
            appForeground = lifecycleTracker.c();
            initialized = true;
        }
    }

    @Override
    public void a(boolean foreground) {
        // Refresh the date when the app comes back to the foreground
        if (!appForeground && foreground) {
            d();
        }
        appForeground = foreground;
    }

    public a_2(d monitor) {
        this.lifecycleTracker = monitor;
    }

    public Date b() {
        // Returns a copy, so callers can't change the stored date.
        return lastUpdate != null ? (Date) lastUpdate.clone() : null;
    }

    public void d() {
        Date now = a.a();
        // The date only moves forward; an earlier or equal time is ignored and not republished.
        if (lastUpdate == null || now.after(lastUpdate)) {
            lastUpdate = now;
            publishStateToSessions();
        }
    }
}
