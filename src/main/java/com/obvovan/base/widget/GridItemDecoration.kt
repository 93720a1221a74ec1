package com.obvovan.base.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a grid list in px: the outer left and right edges, the space above the first row and
 * below the last, and the gaps between columns and between rows. Every column keeps the same width.
 */
class GridItemDecoration(
    private val left: Int,
    private val right: Int,
    private val top: Int,
    private val bottom: Int,
    private val columnGap: Int,
    private val rowGap: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spans = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spans
        // Each cell takes an equal share of the row's edges and gaps.
        val share = (left + right + columnGap * (spans - 1)) / spans
        outRect.left = left + column * (columnGap - share)
        outRect.right = share - outRect.left
        outRect.top = if (position < spans) top else rowGap
        val lastRowStart = (state.itemCount - 1) / spans * spans
        outRect.bottom = if (position >= lastRowStart) bottom else 0
    }
}
