package com.obvovan.base.utils;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * Status bar helpers for screens drawn under a transparent status bar.
 */
public class BarUtils {
    private static final String KEY_OFFSET = "KEY_OFFSET";

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }

    /** Moves the view down by the status bar's height, once. */
    public static void addMarginTopEqualStatusBarHeight(View view) {
        if (view == null || view.getTag(KEY_OFFSET.hashCode()) != null) return;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams)) return;
        view.setTag(KEY_OFFSET.hashCode(), true);
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
        margins.topMargin += getStatusBarHeight();
        view.setLayoutParams(margins);
    }
}
