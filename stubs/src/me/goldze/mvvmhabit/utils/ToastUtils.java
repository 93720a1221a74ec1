// Stand-in for MVVMHabit's ToastUtils: the real library is an Android archive (AAR) that this JVM build cannot use; this one shows a plain android.widget.Toast on the main thread.
package me.goldze.mvvmhabit.utils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * Short toasts with the application from {@link BaseApplication}.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    /** Shows the string resource resId as a short toast, posting to the main thread if needed. */
    public static void showShort(final int resId) {
        show(BaseApplication.getInstance().getString(resId));
    }

    /** Shows the text as a short toast, posting to the main thread if needed. */
    public static void showShort(final String text) {
        show(text);
    }

    private static void show(final String text) {
        final Application app = BaseApplication.getInstance();
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
            }
        };
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main) {
            show.run();
        } else {
            new Handler(main).post(show);
        }
    }
}
