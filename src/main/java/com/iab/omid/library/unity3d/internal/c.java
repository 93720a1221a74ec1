/*
 * Singleton registry of ad sessions kept in two lists, all and active, exposed read-only.
 * Activating the first session starts tracking through h.d(). Removing the last active one stops
 * it through h.e(). Changes in between start and stop nothing.
 */
package com.iab.omid.library.unity3d.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class c {

    public static c instance = new c();
    // All registered sessions
    public final ArrayList sessions = new ArrayList();
    // Sessions that have been activated
    public final ArrayList activeSessions = new ArrayList();

    public static c c() {
        return instance;
    }

    public Collection<com.iab.omid.library.unity3d.adsession.a_2> a() {
        return Collections.unmodifiableCollection(activeSessions);
    }

    public Collection<com.iab.omid.library.unity3d.adsession.a_2> b() {
        return Collections.unmodifiableCollection(sessions);
    }

    public void a(com.iab.omid.library.unity3d.adsession.a_2 session) {
        sessions.add(session);
    }

    public void b(com.iab.omid.library.unity3d.adsession.a_2 session) {
        final boolean alreadyHadActiveSessions = d();

        // Removing from both lists is harmless when the session is absent from one, since
        // ArrayList.remove then just returns false.
        sessions.remove(session);
        activeSessions.remove(session);

        if (alreadyHadActiveSessions && !d()) {
            h.c().e();
        }
    }

    public void c(com.iab.omid.library.unity3d.adsession.a_2 session) {
        final boolean alreadyHadActiveSessions = d();

        // Adding is not deduplicated, so activating a session twice lists it twice.
        activeSessions.add(session);

        if (alreadyHadActiveSessions) {
            return;
        }

        h.c().d();
    }

    public boolean d() {
        return activeSessions.size() > 0;
    }
}
