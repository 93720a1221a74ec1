/*
 * Process-wide holder for one Context. setContext keeps the application context of whatever it is
 * given, and null clears it.
 */
package com.iab.omid.library.mmadbridge.internal;

import android.content.Context;

public class ContextHolder {
    public static ContextHolder instance = new ContextHolder();
    public Context context;

    public Context getContext() {
        return this.context;
    }

    public void setContext(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }

    public static ContextHolder getInstance() {
        return instance;
    }
}
