/*
 * A LinearLayoutManager that pages one item at a time through a PagerSnapHelper and reports paging
 * events to an OnViewPagerListener. The helper is attached in onAttachedToWindow, and the same
 * child attach/detach listener is moved to whichever RecyclerView is current. Each scroll call
 * stores its delta. The detach callback reads that delta to tell which way a page left. Vertical
 * scroll calls also report direction and can refuse downward movement while vertical scrolling is
 * turned off.
 */
package com.obvovan.detail.view

import android.content.Context
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class ViewPagerLayoutManager : LinearLayoutManager {

    private var recyclerView: RecyclerView? = null
    private var snapHelper: PagerSnapHelper? = null

    /**
     * Holds the dx or dy from the latest scroll call; only its sign is used, when a child
     * detaches.
     */
    private var scrollDelta = 0
    /**
     * While false, downward (positive dy) scrolls are refused; the next scroll call with dy <= 0
     * sets it back to true.
     */
    private var verticalScrollEnabled = true
    private var scrollingDown = false

    private var pagerListener: OnViewPagerListener? = null

    /**
     * 子View挂载/移除监听
     */
    private val attachStateListener = object: RecyclerView.OnChildAttachStateChangeListener{
        override fun onChildViewAttachedToWindow(view: View) {
            pagerListener?.apply {
                // Fires only when a single child is attached, so the first page of a fresh layout
                // reports its position once.
                if (pagerListener != null && childCount == 1) {
                    onInitComplete(getPosition(view))
                }
            }

        }

        override fun onChildViewDetachedFromWindow(view: View) {
            //holder被滑出
            when {
                // A delta of zero or more counts as forward, so dy = 30 followed by a detach
                // reports onPageRelease(true, position).
                scrollDelta >= 0 -> {
                    pagerListener?.onPageRelease(true, getPosition(view))
                }
                else -> {
                    pagerListener?.onPageRelease(false, getPosition(view))
                }
            }
        }

    }


    constructor(context: Context?) : super(context) {
        initSnapHelper()
    }

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    ) {
        initSnapHelper()
    }

    private fun initSnapHelper() {
        snapHelper = PagerSnapHelper()
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // Attaching the snap helper makes flings and drags settle on exactly one page.
        snapHelper?.attachToRecyclerView(view)
        // Dropped from the earlier view first, so an attach again registers it only once.
        recyclerView?.removeOnChildAttachStateChangeListener(attachStateListener)
        recyclerView = view
        recyclerView?.addOnChildAttachStateChangeListener(attachStateListener)
    }


    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
    }

    override fun onScrollStateChanged(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // When scrolling stops, the snapped view's position is reported, with a last-page
                // flag, e.g. position 9 of 10 items gives true.
                val currentView = snapHelper?.findSnapView(this)
                currentView?.run {
                    val position = getPosition(this)
                    if (pagerListener != null && childCount == 1) {
                        pagerListener?.onPageSelected(position, position == itemCount - 1)
                    }
                }
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> {
                val currentView = snapHelper?.findSnapView(this)
                currentView?.run {
                    val position = getPosition(this)
                }
            }

            RecyclerView.SCROLL_STATE_SETTLING -> {
                val currentView = snapHelper?.findSnapView(this)
                currentView?.run {
                    val position = getPosition(this)
                    Log.e("drap", "SCROLL_STATE_SETTLING:$position")
                }
            }

        }
    }


    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // Horizontal deltas are stored too, so the release direction also works in horizontal
        // orientation.
        scrollDelta = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {

        scrollDelta = dy

        scrollingDown = dy > 0

        // block downward scrolling while vertical scrolling is disabled
        if (scrollingDown) {
            // Returning 0 means no pixels were consumed, so the list does not move, e.g. dy = 25
            // while disabled gives 0.
            if (!verticalScrollEnabled) return 0
        } else {
            // Any upward or zero scroll unlocks vertical scrolling again.
            verticalScrollEnabled = true
        }

        val currentView = snapHelper?.findSnapView(this)
        currentView?.run {
            val position = getPosition(this)
            // Direction is reported only while a single child is attached.
            if (pagerListener != null && childCount == 1) {
                pagerListener?.onPageScrollStateChanged(scrollingDown, position)
            }
        }

        // The actual scrolling is done by the base class, and the pixels it consumed are returned.
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    fun setCanScrollVertically(scrollVertically: Boolean) {
        verticalScrollEnabled = scrollVertically
    }

    fun setOnViewPagerListener(onViewPagerListener: OnViewPagerListener?) {
        pagerListener = onViewPagerListener
    }


}
