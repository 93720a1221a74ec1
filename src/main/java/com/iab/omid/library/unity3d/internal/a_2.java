package com.iab.omid.library.unity3d.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Date;

public class a_2 implements d.a_2 {

    public d 〇O8;
    // Whether the app was last seen in the foreground
    public boolean 〇o0〇o0;
    // Whether a(Context) has already run
    public boolean 〇Ooo;
    public Date O8〇oO8〇88;
    /**
     * Shared singleton returned by a().
     */
    public static a_2 〇oO = new a_2(new d());

    protected com.iab.omid.library.unity3d.utils.f a = new com.iab.omid.library.unity3d.utils.f();

    public static a_2 a() {
        return 〇oO;
    }

    // Passes the stored date on to all active sessions
    public final void O8〇oO8〇88() {
        // Nothing is sent before a(Context) has run or while no date is set.
        if (〇Ooo && O8〇oO8〇88 != null) {
            for (com.iab.omid.library.unity3d.adsession.a_2 session : c.c().a()) {
                session.getAdSessionStatePublisher().a(b());
            }
        }
    }

    public void a(@NonNull Context context) {
        // Runs once; later calls are ignored, even with another context.
        if (!〇Ooo) {
            〇O8.a(context);
            〇O8.a(this);
            // Reporting is switched on before the starting foreground state is read.
            〇O8.e();
            〇o0〇o0 = 〇O8.c();
            〇Ooo = true;
        }
    }

    @Override
    public void a(boolean foreground) {
        // Refresh the date when the app comes back to the foreground
        if (!〇o0〇o0 && foreground) {
            d();
        }
        〇o0〇o0 = foreground;
    }

    public a_2(d monitor) {
        this.〇O8 = monitor;
    }

    public Date b() {
        // Returns a copy, so callers can't change the stored date.
        return O8〇oO8〇88 != null ? (Date) O8〇oO8〇88.clone() : null;
    }

    public void d() {
        Date now = a.a();
        // The date only moves forward; an earlier or equal time is ignored and not republished.
        if (O8〇oO8〇88 == null || now.after(O8〇oO8〇88)) {
            O8〇oO8〇88 = now;
            O8〇oO8〇88();
        }
    }
}
