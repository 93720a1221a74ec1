package com.obvovan.detail.view

/**
 * Page events of ViewPagerLayoutManager: the first page laid out alone, a page leaving the screen, the
 * page a scroll settled on (isBottom on the last one), and a drag step over a page (isNext forward).
 */
interface OnViewPagerListener {
    fun onInitComplete(position: Int)
    fun onPageRelease(isNext: Boolean, position: Int)
    fun onPageSelected(position: Int, isBottom: Boolean)
    fun onPageScrollStateChanged(isNext: Boolean, position: Int)
}
