/*
 * Process-wide lists of all registered sessions and of the active subset, both exposed as
 * read-only views. Callers register a session, then activate it. i.c().d() runs when the active
 * list goes from empty to non-empty, and i.c().e() runs when unregistering empties it.
 */
package com.iab.omid.library.mmadbridge.internal;

import com.iab.omid.library.mmadbridge.adsession.a_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class SessionRegistry {
    public static SessionRegistry instance = new SessionRegistry();
    public final ArrayList sessions = new ArrayList();
    public final ArrayList activeSessions = new ArrayList();

    public static SessionRegistry getInstance() {
        return instance;
    }

    public Collection<a_2> getActiveSessions() {
        return Collections.unmodifiableCollection(this.activeSessions);
    }

    public Collection<a_2> getSessions() {
        return Collections.unmodifiableCollection(this.sessions);
    }

    public boolean hasActiveSessions() {
        return this.activeSessions.size() > 0;
    }

    public void registerSession(a_2 adSession) {
        this.sessions.add(adSession);
    }

    public void unregisterSession(a_2 adSession) {
        // The flag is read before removal so the emptying transition can be detected. Removing a
        // session that was never active leaves the active count unchanged and triggers nothing.
        boolean wasActive = this.hasActiveSessions();
        this.sessions.remove(adSession);
        this.activeSessions.remove(adSession);
        if (wasActive && !this.hasActiveSessions()) {
            i.c().e();
        }

    }

    public void activateSession(a_2 adSession) {
        boolean wasActive = this.hasActiveSessions();
        this.activeSessions.add(adSession);
        if (!wasActive) {
            i.c().d();
        }
    }
}
