package com.obvovan.base.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The activity on top, kept by the Application as activities resume.
 */
public class ActivityUtils {
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    public static void setTopActivity(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    public static Activity getTopActivity() {
        return topActivity.get();
    }
}
