/*
 * Tracks whether the app is in the foreground, using activity lifecycle callbacks and the
 * process's importance. register hooks it into the Application, and start marks it active and
 * takes the first reading. After that, each activity start forces the state to foreground and each
 * stop re-checks the process. Changes reach onForegroundChanged, a hook for subclasses, and then
 * the StateListener, but only between start and stop.
 */
package com.iab.omid.library.mmadbridge.internal;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public interface StateListener {
        void onStateChanged(boolean newState);
    }

    public StateListener listener;
    protected boolean inForeground;
    public boolean registered;

    public final void updateForegroundState(boolean newForeground) {
        // Equal values are ignored, so repeated activity starts notify only once.
        if (inForeground != newForeground) {
            inForeground = newForeground;
            if (registered) {
                onForegroundChanged(inForeground);
                if (listener != null) {
                    listener.onStateChanged(inForeground);
                }
            }
        }
    }

    public void register(@NonNull Context context) {
        // Only an Application can take lifecycle callbacks here; any other Context leaves the
        // tracker receiving no activity events from it.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }
    }

    public void onForegroundChanged(boolean newForeground) {
    }

    public boolean isInForeground() {
        return inForeground;
    }

    public boolean isWindowFocused() {
        return false;
    }

    public ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo() {
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        return appProcessInfo;
    }

    public final boolean isAppInForeground() {
        // True when the process reports IMPORTANCE_FOREGROUND or when the isWindowFocused hook
        // says so; that hook returns false in this class.
        return getRunningAppProcessInfo().importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || isWindowFocused();
    }

    public void start() {
        registered = true;
        inForeground = isAppInForeground();
        onForegroundChanged(inForeground);
    }

    public void stop() {
        // The lifecycle callbacks stay attached, so later events still update inForeground but
        // reach no one.
        registered = false;
        listener = null;
    }

    public void setListener(StateListener listener1) {
        listener = listener1;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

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
