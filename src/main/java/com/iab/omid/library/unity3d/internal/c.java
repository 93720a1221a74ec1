package com.iab.omid.library.unity3d.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class c {

    public static c 〇O8 = new c();
    // All registered sessions
    public final ArrayList O8〇oO8〇88 = new ArrayList();
    // Sessions that have been activated
    public final ArrayList 〇Ooo = new ArrayList();

    public static c c() {
        return 〇O8;
    }

    public Collection<com.iab.omid.library.unity3d.adsession.a_2> a() {
        // Read-only view; it still reflects later additions and removals.
        return Collections.unmodifiableCollection(〇Ooo);
    }

    public Collection<com.iab.omid.library.unity3d.adsession.a_2> b() {
        return Collections.unmodifiableCollection(O8〇oO8〇88);
    }

    public void a(com.iab.omid.library.unity3d.adsession.a_2 session) {
        O8〇oO8〇88.add(session);
    }

    public void b(com.iab.omid.library.unity3d.adsession.a_2 session) {
        // Captured before removal, so the last active session leaving can be detected.
        final boolean alreadyHadActiveSessions = d();

        O8〇oO8〇88.remove(session);
        〇Ooo.remove(session);

        // Tracking stops only on the change from some active sessions to none.
        if (alreadyHadActiveSessions && !d()) {
            h.c().e();
        }
    }

    public void c(com.iab.omid.library.unity3d.adsession.a_2 session) {
        final boolean alreadyHadActiveSessions = d();

        // A session activated twice is listed twice, and b(...) removes only one entry.
        〇Ooo.add(session);

        if (alreadyHadActiveSessions) {
            return;
        }

        // Tracking starts only for the first active session.
        h.c().d();
    }

    public boolean d() {
        return 〇Ooo.size() > 0;
    }
}
