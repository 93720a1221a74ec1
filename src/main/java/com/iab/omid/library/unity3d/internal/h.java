/*
 * Singleton that starts and stops session tracking and relays two kinds of events to sessions.
 * Foreground changes from tracker b pause or resume the TreeWalker. Volume changes from the
 * settings observer are stored and forwarded to each active session. a(Context) must build the
 * observer before c's first activation calls d(), and e() undoes d().
 */
package com.iab.omid.library.unity3d.internal;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.unity3d.walking.TreeWalker;

public class h implements d.a_2, com.iab.omid.library.unity3d.devicevolume.c {

    public c sessionRegistry;
    public com.iab.omid.library.unity3d.devicevolume.d volumeObserver;
    public static h instance;
    // Last reported device volume
    public float lastVolume = 0.0f;
    public final com.iab.omid.library.unity3d.devicevolume.b volumeSettingsProvider;
    public final com.iab.omid.library.unity3d.devicevolume.e volumeObserverFactory;

    /**
     * Falls back to the c singleton only while the field is still null.
     */
    public final c getSessionRegistry() {
        if (sessionRegistry == null) {
            sessionRegistry = c.c();
        }

        return sessionRegistry;
    }

    @Override
    public void a(float currentVolume) {
        // Saved so b() returns the latest volume; before any report it is 0.
        lastVolume = currentVolume;
        for (com.iab.omid.library.unity3d.adsession.a_2 session : getSessionRegistry().a()) {
            session.getAdSessionStatePublisher().a(currentVolume);
        }
    }

    public void a(Context context) {
        final com.iab.omid.library.unity3d.devicevolume.a_2 volumeCalculator = volumeSettingsProvider.a();
        // The no-argument Handler binds to the calling thread's Looper, and the observer's
        // onChange events arrive through it.
        volumeObserver = volumeObserverFactory.a(new Handler(), context, volumeCalculator, this);
    }

    @Override
    public void a(boolean isForeground) {
        if (isForeground) {
            TreeWalker.getInstance().h();
        } else {
            TreeWalker.getInstance().g();
        }
    }

    public h(com.iab.omid.library.unity3d.devicevolume.e volumeObserverFactory, com.iab.omid.library.unity3d.devicevolume.b volumeSettingsProvider) {
        this.volumeObserverFactory = volumeObserverFactory;
        this.volumeSettingsProvider = volumeSettingsProvider;
    }

    public static h c() {
        if (instance == null) {
            final com.iab.omid.library.unity3d.devicevolume.b volumeSettingsProvider = new com.iab.omid.library.unity3d.devicevolume.b();
            final com.iab.omid.library.unity3d.devicevolume.e volumeObserverFactory = new com.iab.omid.library.unity3d.devicevolume.e();
            instance = new h(volumeObserverFactory, volumeSettingsProvider);
        }

        return instance;
    }

    public float b() {
        return lastVolume;
    }

    // Starts state and volume tracking once the first session is active
    public void d() {
        // The listener is set before e(), but e() only calls b's hook, so this listener first
        // hears of the next real transition.
        b.g().a(this);
        b.g().e();
        // Resumes the walker right away instead of waiting for a foreground event.
        TreeWalker.getInstance().h();
        // Requires a(Context) to have created the observer; otherwise volumeObserver is null here.
        volumeObserver.c();
    }

    // Stops tracking when no active session is left
    public void e() {
        // Reverses d(): stops the walker, turns off foreground reporting and drops this listener,
        // then unregisters the volume observer.
        TreeWalker.getInstance().j();
        b.g().f();
        volumeObserver.d();
    }
}
