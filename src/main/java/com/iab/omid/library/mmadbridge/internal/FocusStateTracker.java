/*
 * Foreground tracker that forwards each foreground change to the state publisher of every
 * registered session. It also treats the app as foreground when any active session's view has
 * window focus.
 */
package com.iab.omid.library.mmadbridge.internal;

import android.view.View;

import com.iab.omid.library.mmadbridge.adsession.a_2;

public class FocusStateTracker extends ActivityLifecycleTracker {
    public static FocusStateTracker instance = new FocusStateTracker();

    public static FocusStateTracker getInstance() {
        return instance;
    }

    @Override
    public void onForegroundChanged(boolean newForeground) {
        for (a_2 adSession : SessionRegistry.getInstance().getSessions()) {
            adSession.getAdSessionStatePublisher().a(newForeground);
        }
    }

    @Override
    public boolean isWindowFocused() {
        for (a_2 adSession : SessionRegistry.getInstance().getActiveSessions()) {
            View sessionView = adSession.c();
            // A session whose c() returns null is skipped rather than causing a failure.
            if (sessionView != null && sessionView.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }


}
