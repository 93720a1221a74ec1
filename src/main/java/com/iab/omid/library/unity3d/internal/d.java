/*
 * Tracks whether the app is in the foreground from activity lifecycle callbacks. It pushes changes
 * to the subclass hook b(boolean) and one listener. a(Context) registers the callbacks. e() turns
 * reporting on and seeds the state from the process importance. f() turns reporting off and drops
 * the listener. A start event sets the state to true, while a stop event rechecks the process,
 * because another activity may still be visible.
 */
package com.iab.omid.library.unity3d.internal;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class d implements Application.ActivityLifecycleCallbacks {

    public interface a_2 {
        void a(boolean isForeground);
    }

    /**
     * Last known foreground state; it changes only through updateForegroundState or e().
     */
    protected boolean b;
    // Whether changes are currently reported
    public boolean registered;
    public a_2 listener;

    private void updateForegroundPlaceholder() {
    }

    // Stores a new foreground state and reports it while reporting is on
    public final void updateForegroundState(boolean foreground) {
        // Identical states are dropped, so two start events in a row report once. While reporting
        // is off, the new state is stored but not sent.
        if (this.b != foreground) {
            this.b = foreground;
            if (registered) {
                b(foreground);
                if (this.listener != null) {
                    this.listener.a(foreground);
                }
            }
        }
    }

    public void a(@NonNull Context context) {
        // Only an Application context can register lifecycle callbacks. Any other context leaves
        // this tracker without events.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }
    }

    public boolean d() {
        return false;
    }

    public void b(boolean foreground) {
    }

    public void e() {
        registered = true;
        this.b = isAppInForeground();
        // e() calls the hook but not the listener, so the listener hears only later transitions.
        b(this.b);
    }

    public void f() {
        registered = false;
        listener = null;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public boolean c() {
        return b;
    }

    public final boolean isAppInForeground() {
        ActivityManager.RunningAppProcessInfo appProcessInfo = getRunningAppProcessInfo();
        // The app counts as foreground when the process importance is IMPORTANCE_FOREGROUND or
        // when the subclass d() returns true, as b does for window focus.
        return appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || d();
    }

    public ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo() {
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        return appProcessInfo;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        updateForegroundState(true);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        updateForegroundState(isAppInForeground());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
