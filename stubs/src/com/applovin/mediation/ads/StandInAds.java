// Stand-in helper for the AppLovin MAX SDK (not available here; not an SDK class): main-thread posts, the full-screen "Ad" dialog, and the app/activity the ads show in.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;

import java.lang.ref.WeakReference;

final class StandInAds {
    private static Application trackedApplication;
    private static WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    private StandInAds() {
    }

    /** The process's application (the SDK finds it on its own, since some ad classes take no context). */
    static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    /** Starts following which activity is resumed, once per application; ads without an activity show there. */
    static synchronized void trackActivities() {
        final Application app = application();
        if (app == null || app == trackedApplication) {
            return;
        }
        trackedApplication = app;
        resumedActivity = new WeakReference<>(null);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                synchronized (StandInAds.class) {
                    if (trackedApplication == app) {
                        resumedActivity = new WeakReference<>(activity);
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (StandInAds.class) {
                    if (resumedActivity.get() == activity) {
                        resumedActivity = new WeakReference<>(null);
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /** The last resumed activity that is not destroyed, or null. */
    static synchronized Activity resumedActivity() {
        trackActivities();
        return resumedActivity.get();
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static MaxAd ad(final AppLovinSdkUtils.Size size) {
        return new MaxAd() {
            @Override
            public AppLovinSdkUtils.Size getSize() {
                return size;
            }

            @Override
            public MaxNativeAd getNativeAd() {
                return null;
            }
        };
    }

    static MaxError error(final int code, final String message) {
        return new MaxError() {
            @Override
            public int getCode() {
                return code;
            }

            @Override
            public String getMessage() {
                return message;
            }
        };
    }

    /**
     * Shows a full-screen dialog with "Ad" and a "Close" button in the context (the application when
     * null), then calls onAdDisplayed. Closing it (button or back) runs beforeHidden, then onAdHidden.
     * If the dialog cannot be shown, onAdDisplayFailed is called instead.
     */
    static void show(Context context, final MaxAd ad, final MaxAdListener listener, final Runnable beforeHidden) {
        try {
            Context target = context != null ? context : application();
            final Dialog dialog = new Dialog(target, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            LinearLayout layout = new LinearLayout(target);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            TextView text = new TextView(target);
            text.setText("Ad");
            text.setGravity(Gravity.CENTER);
            layout.addView(text);
            Button close = new Button(target);
            close.setText("Close");
            close.setOnClickListener(v -> dialog.dismiss());
            layout.addView(close);
            dialog.setContentView(layout);
            dialog.setOnDismissListener(d -> {
                if (beforeHidden != null) {
                    beforeHidden.run();
                }
                if (listener != null) {
                    listener.onAdHidden(ad);
                }
            });
            dialog.show();
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onAdDisplayFailed(ad, error(-1, "The ad could not be shown: " + e));
            }
            return;
        }
        if (listener != null) {
            listener.onAdDisplayed(ad);
        }
    }
}
