package com.iab.omid.library.unity3d.internal;

import android.content.Context;

public class f {

    public Context O8〇oO8〇88;
    public static f 〇Ooo = new f();

    public Context a() {
        return O8〇oO8〇88;
    }

    public void a(Context context) {
        // Keeps only the application context, so no activity context is held; null clears it.
        this.O8〇oO8〇88 = (context != null) ? context.getApplicationContext() : null;
    }

    public static f b() {
        return 〇Ooo;
    }
}
