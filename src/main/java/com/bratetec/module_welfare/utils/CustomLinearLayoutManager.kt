package com.bratetec.module_welfare.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A LinearLayoutManager that does not scroll: its items are sized to fit the row it sits in.
 */
class CustomLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    override fun canScrollHorizontally() = false

    override fun canScrollVertically() = false
}
