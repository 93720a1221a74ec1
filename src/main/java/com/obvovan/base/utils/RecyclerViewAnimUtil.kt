/*
 * Makes RecyclerView item updates instant by installing a DefaultItemAnimator with zero durations
 * and change animations turned off; a null view is ignored.
 */
package com.obvovan.base.utils

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

object RecyclerViewAnimUtil {
    /**
     * 取消recyclerView加载的动画
     */
    fun closeDefaultAnimator(recyclerView: RecyclerView?) {
        if (recyclerView == null) {
            return
        }
        // DefaultItemAnimator is a SimpleItemAnimator, so the later cast holds.
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.itemAnimator?.addDuration = 0
        recyclerView.itemAnimator?.removeDuration = 0
        recyclerView.itemAnimator?.changeDuration = 0
        recyclerView.itemAnimator?.moveDuration = 0
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }
}
