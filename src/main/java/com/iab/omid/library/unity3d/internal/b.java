/*
 * Singleton lifecycle tracker that fans foreground changes out to registered sessions. It counts
 * the app as in front while any active session's view has window focus.
 */
package com.iab.omid.library.unity3d.internal;

import android.view.View;

public class b extends d {

    public static b instance = new b();

    public static b g() {
        return instance;
    }

    @Override
    public void b(boolean foreground) {
        // Goes over all registered sessions from c.b(), not only the active ones.
        for (com.iab.omid.library.unity3d.adsession.a_2 session : c.c().b()) {
            session.getAdSessionStatePublisher().a(foreground);
        }
    }

    // True when the view of any active session has window focus
    @Override
    public boolean d() {
        for (com.iab.omid.library.unity3d.adsession.a_2 session : c.c().a()) {
            final View view = session.c();
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }

        return false;
    }
}
