// Stand-in for ARouter's Postcard: the real one is resolved through generated route tables that this build does not have; this one carries the destination class found by ARouter.build and starts or creates it.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * A route path, its destination class and the extras to send.
 */
public final class Postcard {

    private static final String TAG = "ARouter";

    private final String path;
    private final Class<?> destination;
    private final Context applicationContext;
    private final Bundle extras = new Bundle();

    /**
     * Made by ARouter.build: destination is the class whose {@code @Route} declares path, or null
     * when none does; applicationContext is used when navigation gets no context.
     */
    public Postcard(String path, Class<?> destination, Context applicationContext) {
        this.path = path;
        this.destination = destination;
        this.applicationContext = applicationContext;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    /** {@link #navigation(Context)} with the application context. */
    public Object navigation() {
        return navigation(null);
    }

    /**
     * For an Activity destination, starts it with the extras (adding FLAG_ACTIVITY_NEW_TASK when
     * the context is not an Activity) and returns null. For a Fragment destination (androidx or
     * platform), returns a new instance with the extras as its arguments. Returns null after a
     * warning when no class declares the path or the class cannot be used.
     */
    public Object navigation(Context context) {
        final Context ctx = context != null ? context : applicationContext;
        if (destination == null) {
            Log.w(TAG, "There is no route matching the path [" + path + "]");
            return null;
        }
        if (Activity.class.isAssignableFrom(destination)) {
            final Intent intent = new Intent(ctx, destination);
            intent.putExtras(extras);
            if (!(ctx instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ctx.startActivity(intent);
                }
            });
            return null;
        }
        if (androidx.fragment.app.Fragment.class.isAssignableFrom(destination)
                || android.app.Fragment.class.isAssignableFrom(destination)) {
            return newFragment();
        }
        Log.w(TAG, "The route [" + path + "] leads to " + destination.getName()
                + ", which is neither an Activity nor a Fragment");
        return null;
    }

    /**
     * A new instance of the Fragment destination with a copy of the extras as its arguments.
     * setArguments is called through reflection because androidx and platform Fragments share
     * only its signature.
     */
    private Object newFragment() {
        try {
            Object fragment = destination.getConstructor().newInstance();
            destination.getMethod("setArguments", Bundle.class).invoke(fragment, new Bundle(extras));
            return fragment;
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.e(TAG, "Cannot create " + destination.getName() + " for [" + path + "]", e);
            return null;
        }
    }

    private static void runOnMainThread(Runnable action) {
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main) {
            action.run();
        } else {
            new Handler(main).post(action);
        }
    }
}
