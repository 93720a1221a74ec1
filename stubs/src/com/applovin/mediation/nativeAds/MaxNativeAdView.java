// Stand-in for the AppLovin MAX SDK (not available here): a native ad view, the binder's layout with plain text ("Ad", "Sponsored") in its text views.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
        setText(binder.titleTextViewId, "Ad");
        setText(binder.advertiserTextViewId, "Sponsored");
        setText(binder.bodyTextViewId, "Sponsored");
        setText(binder.callToActionButtonId, "Open");
    }

    private void setText(int id, String text) {
        if (id == 0) {
            return;
        }
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
