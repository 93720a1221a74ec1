// Stand-in for MVVMHabit's BaseApplication: the real library is an Android archive (AAR) that this JVM build cannot use; this one only keeps the application for static access.
package me.goldze.mvvmhabit.base;

import android.app.Application;

/**
 * Holds the running Application so that code without a Context can reach it.
 */
public class BaseApplication extends Application {

    private static volatile Application sInstance;

    /** Records the application; call it from Application.onCreate. */
    public static synchronized void setApplication(Application application) {
        if (application == null) {
            throw new IllegalArgumentException("BaseApplication.setApplication: application is null");
        }
        sInstance = application;
    }

    /** The application given to {@link #setApplication(Application)}. */
    public static Application getInstance() {
        Application app = sInstance;
        if (app == null) {
            throw new IllegalStateException(
                    "BaseApplication.getInstance: call BaseApplication.setApplication(application) first");
        }
        return app;
    }
}
