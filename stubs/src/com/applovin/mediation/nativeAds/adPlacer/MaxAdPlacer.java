// Stand-in for the AppLovin MAX SDK (not available here): makes the "Ad" views a MaxRecyclerAdapter puts in its list.
package com.applovin.mediation.nativeAds.adPlacer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdPlacer {
    private MaxNativeAdViewBinder binder;
    private int widthDp = ViewGroup.LayoutParams.MATCH_PARENT;
    private int heightDp = ViewGroup.LayoutParams.WRAP_CONTENT;
    Listener listener;

    MaxAdPlacer() {
    }

    public void setNativeAdViewBinder(MaxNativeAdViewBinder binder) {
        this.binder = binder;
    }

    /** Sizes in dp; negative values are layout constants such as MATCH_PARENT. */
    public void setAdSize(int width, int height) {
        widthDp = width;
        heightDp = height;
    }

    /** The binder's native ad view, or a plain "Ad" text without a binder, sized as set. */
    View createAdView(Context context) {
        View view;
        if (binder != null) {
            view = new MaxNativeAdView(binder, context);
        } else {
            TextView text = new TextView(context);
            text.setText("Ad");
            view = text;
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(toPx(context, widthDp), toPx(context, heightDp)));
        return view;
    }

    private static int toPx(Context context, int dp) {
        return dp < 0 ? dp : AppLovinSdkUtils.dpToPx(context, dp);
    }

    public interface Listener {
        void onAdLoaded(int position);

        void onAdRemoved(int position);

        void onAdClicked(MaxAd ad);

        void onAdRevenuePaid(MaxAd ad);
    }
}
