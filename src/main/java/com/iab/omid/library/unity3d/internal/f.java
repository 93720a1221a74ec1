/*
 * Singleton holding the application context derived from whatever context is passed; null clears
 * it.
 */
package com.iab.omid.library.unity3d.internal;

import android.content.Context;

public class f {

    public Context context;
    public static f instance = new f();

    public Context a() {
        return context;
    }

    public void a(Context context) {
        this.context = (context != null) ? context.getApplicationContext() : null;
    }

    public static f b() {
        return instance;
    }
}
