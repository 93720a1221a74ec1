// Stand-in for MVVMHabit's ConvertUtils: the real library is an Android archive (AAR) that this JVM build cannot use; this one converts with the display density of BaseApplication's resources.
package me.goldze.mvvmhabit.utils;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * Unit conversions.
 */
public final class ConvertUtils {

    private ConvertUtils() {
    }

    /** Density-independent pixels to pixels, rounded to the nearest pixel. */
    public static int dp2px(float dpValue) {
        float density = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        return Math.round(dpValue * density);
    }
}
