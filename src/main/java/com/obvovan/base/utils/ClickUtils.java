package com.obvovan.base.utils;

import android.view.View;

/**
 * Click helpers.
 */
public class ClickUtils {

    /**
     * A click listener that ignores clicks coming sooner than the given interval after the last
     * accepted one, on any view of the app, so a double tap does not open a page twice.
     */
    public abstract static class OnDebouncingClickListener implements View.OnClickListener {
        private static final long DEFAULT_DURATION = 500L;
        private static long lastClickTime;
        private final long duration;

        public OnDebouncingClickListener() {
            this(DEFAULT_DURATION);
        }

        public OnDebouncingClickListener(long duration) {
            this.duration = duration;
        }

        @Override
        public final void onClick(View v) {
            long now = System.currentTimeMillis();
            if (now - lastClickTime < duration && now >= lastClickTime) return;
            lastClickTime = now;
            onDebouncingClick(v);
        }

        public abstract void onDebouncingClick(View v);
    }
}
