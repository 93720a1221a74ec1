// Stand-in for the AppLovin MAX SDK (not available here): wraps a RecyclerView adapter and, once its ads load (at once), puts an "Ad" row after every N items.
package com.applovin.mediation.nativeAds.adPlacer;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings({"rawtypes", "unchecked"})
public class MaxRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The ad rows' view type; chosen not to clash with the wrapped adapter's usual small types. */
    private static final int AD_VIEW_TYPE = 0x4D41584E;

    private final MaxAdPlacerSettings settings;
    private final RecyclerView.Adapter original;
    private final MaxAdPlacer adPlacer = new MaxAdPlacer();
    private boolean adsLoaded;
    private boolean destroyed;

    public MaxRecyclerAdapter(MaxAdPlacerSettings settings, RecyclerView.Adapter<?> originalAdapter, Activity activity) {
        this.settings = settings;
        this.original = originalAdapter;
        // Any change in the wrapped list moves the ad rows, so it redraws the whole list.
        originalAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public MaxAdPlacer getAdPlacer() {
        return adPlacer;
    }

    public void setListener(MaxAdPlacer.Listener listener) {
        adPlacer.listener = listener;
    }

    /** On the next main-thread turn the ad rows appear; the listener hears onAdLoaded for each one now in the list. */
    public void loadAds() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            adsLoaded = true;
            notifyDataSetChanged();
            if (adPlacer.listener != null) {
                for (int position = 0; position < getItemCount(); position++) {
                    if (isAd(position)) {
                        adPlacer.listener.onAdLoaded(position);
                    }
                }
            }
        });
    }

    /** Removes the ad rows; the wrapped items stay. */
    public void destroy() {
        destroyed = true;
        if (adsLoaded) {
            adsLoaded = false;
            notifyDataSetChanged();
        }
    }

    private int interval() {
        return adsLoaded ? settings.getRepeatingInterval() : 0;
    }

    /** With an interval of 5: items 0-4, an ad at 5, items 5-9 at 6-10, an ad at 11, ... */
    private boolean isAd(int position) {
        int interval = interval();
        return interval > 0 && (position + 1) % (interval + 1) == 0;
    }

    private int originalPosition(int position) {
        int interval = interval();
        return interval > 0 ? position - (position + 1) / (interval + 1) : position;
    }

    @Override
    public int getItemCount() {
        int count = original.getItemCount();
        int interval = interval();
        return interval > 0 ? count + count / interval : count;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? AD_VIEW_TYPE : original.getItemViewType(originalPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AD_VIEW_TYPE) {
            return new RecyclerView.ViewHolder(adPlacer.createAdView(parent.getContext())) {
            };
        }
        return original.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isAd(position)) {
            original.onBindViewHolder(holder, originalPosition(position));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        original.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        original.onDetachedFromRecyclerView(recyclerView);
    }
}
