// Stand-in for RecyclerViewDecoration (com.arjinmc, not served by a registry): even spacing between the cells of a grid.
package com.arjinmc.recyclerviewdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Puts marginHorizontal between columns and marginVertical between rows, none at the edges. */
public class RecyclerViewGridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int marginHorizontal;
    private final int marginVertical;

    private RecyclerViewGridSpaceItemDecoration(int marginHorizontal, int marginVertical) {
        this.marginHorizontal = marginHorizontal;
        this.marginVertical = marginVertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int column = position % spanCount;
        // Each column takes a share of the gaps beside it, so all cells keep the same width.
        outRect.left = column * marginHorizontal / spanCount;
        outRect.right = marginHorizontal - (column + 1) * marginHorizontal / spanCount;
        outRect.top = position < spanCount ? 0 : marginVertical;
    }

    public static class Builder {
        private int marginHorizontal;
        private int marginVertical;

        public Builder(Context context) {
        }

        /** The gap between columns, in pixels. */
        public Builder marginHorizontal(int px) {
            marginHorizontal = px;
            return this;
        }

        /** The gap between rows, in pixels. */
        public Builder marginVertical(int px) {
            marginVertical = px;
            return this;
        }

        public RecyclerViewGridSpaceItemDecoration create() {
            return new RecyclerViewGridSpaceItemDecoration(marginHorizontal, marginVertical);
        }
    }
}
