package com.iab.omid.library.unity3d.internal;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.unity3d.walking.TreeWalker;

public class h implements d.a_2, com.iab.omid.library.unity3d.devicevolume.c {

    public c 〇oO;
    public com.iab.omid.library.unity3d.devicevolume.d 〇o0〇o0;
    public static h Oo0;
    // Last reported device volume
    public float O8〇oO8〇88 = 0.0f;
    public final com.iab.omid.library.unity3d.devicevolume.b 〇O8;
    public final com.iab.omid.library.unity3d.devicevolume.e 〇Ooo;

    /**
     * Looks up the session registry singleton lazily on first use.
     */
    public final c O8〇oO8〇88() {
        if (〇oO == null) {
            〇oO = c.c();
        }

        return 〇oO;
    }

    @Override
    public void a(float currentVolume) {
        // Stored before publishing, so b() returns the value the sessions received.
        O8〇oO8〇88 = currentVolume;
        // Only active sessions receive the volume.
        for (com.iab.omid.library.unity3d.adsession.a_2 session : O8〇oO8〇88().a()) {
            session.getAdSessionStatePublisher().a(currentVolume);
        }
    }

    public void a(Context context) {
        final com.iab.omid.library.unity3d.devicevolume.a_2 volumeCalculator = 〇O8.a();
        〇o0〇o0 = 〇Ooo.a(new Handler(), context, volumeCalculator, this);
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
        this.〇Ooo = volumeObserverFactory;
        this.〇O8 = volumeSettingsProvider;
    }

    public static h c() {
        if (Oo0 == null) {
            final com.iab.omid.library.unity3d.devicevolume.b volumeSettingsProvider = new com.iab.omid.library.unity3d.devicevolume.b();
            final com.iab.omid.library.unity3d.devicevolume.e volumeObserverFactory = new com.iab.omid.library.unity3d.devicevolume.e();
            Oo0 = new h(volumeObserverFactory, volumeSettingsProvider);
        }

        return Oo0;
    }

    public float b() {
        return O8〇oO8〇88;
    }

    // Starts state and volume tracking once the first session is active
    public void d() {
        // The listener is set before e(), so foreground changes after reporting starts reach
        // a(boolean).
        b.g().a(this);
        b.g().e();
        // The walker starts right away instead of waiting for a foreground change.
        TreeWalker.getInstance().h();
        // Requires a(Context) to have created the observer; otherwise 〇o0〇o0 is null here.
        〇o0〇o0.c();
    }

    // Stops tracking when no active session is left
    public void e() {
        // The reverse of d(): the walker stops, then reporting and the listener are dropped, then
        // the volume observer unregisters.
        TreeWalker.getInstance().j();
        b.g().f();
        〇o0〇o0.d();
    }
}
