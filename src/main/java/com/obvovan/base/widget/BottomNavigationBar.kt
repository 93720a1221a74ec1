/*
 * Builds a horizontal row of tab views, one for each added Tab, and keeps each Tab and its
 * inflated view in two parallel lists where a Tab's index equals its position in both. A click on
 * a tab view, or a call to setCurrentItem, goes through handleClick. handleClick calls updateState
 * to restyle the tabs and then notifies the listener, but only when a listener has been set.
 * Restyling swaps each normal tab's icon between its normal and pressed resource. It sets the
 * title colour from the Tab's colours, or from the dark colours when the selected index equals the
 * dark position. Tab widths become an equal share of the screen width when the bar is attached, so
 * tabs added after attachment keep only their weight.
 */
package com.obvovan.base.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.obvovan.base.R
import com.obvovan.base.utils.setClick

class BottomNavigationBar : LinearLayout {
    /**
     * Parallel to mTabViews: entry i is the Tab whose view is mTabViews[i], and updateState reads
     * icons and colours from here by that same i.
     */
    private var mTabs: MutableList<Tab> = ArrayList()
    private var mTabViews: MutableList<View> = ArrayList()

    private var mOnTabCheckListener: OnTabCheckListener? = null

    // 深色的情况
    private var mDarkNormalTxColor = resources.getColor(R.color.color_FF00F2)
    /**
     * Together with mDarkNormalTxColor, replaces each Tab's own title colours whenever the
     * selected index equals mDarkPosition; a value of 0 skips that colour change.
     */
    private var mDarkSelectTxColor = resources.getColor(R.color.white)

    // 特殊情况，深色下选择的position
    private var mDarkPosition = -1

    /**
     * Reads the Tab that addTab stored as the view's tag. A null view, a view without a Tab tag or
     * a missing listener leaves everything unchanged. Otherwise the tabs are restyled before the
     * listener runs, so the listener sees the new selection already drawn.
     */
    private fun handleClick(it: View?)
    {
        val tab = it?.tag
        if (mOnTabCheckListener != null && tab is Tab)
        {
            updateState(tab.index)
            mOnTabCheckListener?.onTabSelected(it, tab.index)
        }
    }

    /**
     * Every constructor ends in init(), so orientation, gravity and fresh lists are set however
     * the view is created.
     */
    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init()
    }

    /**
     * Vertical padding is zeroed and horizontal padding kept, e.g. padding 8/8/8/8 becomes
     * 8/0/8/0.
     */
    private fun init()
    {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        mTabs = ArrayList<Tab>()
        mTabViews = ArrayList<View>()
        setPadding(paddingLeft, 0, paddingRight, 0)
    }

    /**
     * Inflates one item view without attaching it, so its LayoutParams are this LinearLayout's
     * type, then gives it weight 1 so tabs share the width equally until onAttachedToWindow sets
     * fixed widths. Returns this so calls can be chained.
     */
    fun addTab(tab: Tab): BottomNavigationBar
    {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.nav_tab_item_layout, this, false)
        (itemView.layoutParams as LayoutParams).weight = 1f
        val tabTitle = itemView.findViewById<TextView>(R.id.tab_bottom_navigation_title)
        val iconView = itemView.findViewById<ImageView>(R.id.fixed_bottom_navigation_icon)
        iconView.setImageResource(tab.mIconNormalResId)

        // Null or empty text hides the title, leaving only the icon in the tab.
        if (TextUtils.isEmpty(tab.mText))
        {
            tabTitle.visibility = GONE
        }
        else
        {
            tabTitle.visibility = VISIBLE
            tabTitle.text = tab.mText
        }
        // A colour of 0 counts as unset, so the layout's own text colour stays.
        if (tab.mNormalColor != 0)
        {
            tabTitle.setTextColor(tab.mNormalColor)
        }

        // Every added tab gets the normal tag, overwriting any tag the caller set. Its index is
        // the number of views added before it, e.g. the third tab gets index 2, matching its slot
        // in both lists.
        tab.tag = TAG_NORMAL
        tab.index = mTabViews.size
        itemView.tag = tab
        itemView.setClick({ handleClick(it) }, 300L)
        // Inserting at index size appends, which keeps view i aligned with mTabs[i].
        mTabViews.add(mTabViews.size, itemView)
        mTabs.add(tab)
        addView(itemView)
        return this
    }

    /**
     * Replaces each weighted LayoutParams with a fixed width: the display width divided by the tab
     * count with integer division. For example, 1080 px over 4 tabs gives 270 each, and 1080 over
     * 7 gives 154 with 2 px left over. The width comes from the display, not from this view's
     * measured width.
     */
    override fun onAttachedToWindow()
    {
        super.onAttachedToWindow()

        for (itemView in mTabViews)
        {
            val tabWidth = resources.displayMetrics.widthPixels / mTabs.size
            itemView.layoutParams = LayoutParams(tabWidth, LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Empties both lists while the child views stay added; afterwards updateState finds no views
     * and does nothing, and tabCount returns 0.
     */
    override fun onDetachedFromWindow()
    {
        super.onDetachedFromWindow()
        mTabViews.clear()
        mTabs.clear()
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Called with the clicked tab view and its Tab's index, after updateState has restyled the
     * tabs.
     */
    interface OnTabCheckListener
    {
        fun onTabSelected(
            v: View?,
            position: Int
        )
    }

    /**
     * 设置当前选中的tab
     * @param position
     */
    fun setCurrentItem(position: Int)
    {
        // Out-of-range positions fall back to 0, so -1 or a value equal to the tab count selects
        // the first tab. Selection runs through handleClick, so nothing is restyled while no
        // listener is set.
        var tempPos = position
        if (position >= mTabs.size || position < 0)
        {
            tempPos = 0
        }
        handleClick(mTabViews[tempPos])
    }

    /**
     * 特殊情况，深色下选择的position
     * @param position
     */
    fun setDarkPosition(position: Int)
    {
        // Only compared against the selected index in updateState; the default -1 matches no tab
        // index. This call does not restyle anything by itself; the next selection applies it.
        mDarkPosition = position
    }

    fun setOnTabCheckListener(onTabCheckListener: OnTabCheckListener?) {
        mOnTabCheckListener = onTabCheckListener
    }

    fun tabCount(): Int {
        return mTabs.size
    }

    /**
     * Restyles only tabs whose Tab tag is the normal tag. An index at or beyond the view count
     * does nothing. Selecting a normal tab gives that tab its pressed icon and every other normal
     * tab its normal icon.
     */
    fun updateState(index: Int) {

        val count = mTabViews.size
        if (count > index) {
            val currentFragmentTab = mTabViews[index].tag as Tab
            // Decides between marking one tab as selected and resetting every normal tab to
            // unselected.
            val isFixedTab = currentFragmentTab.tag == TAG_FIXED

            if (!isFixedTab) {
                for (i in mTabViews.indices) {
                    val selectTabView = mTabViews[i]

                    val selectFragmentTab = selectTabView.tag as Tab
                    val isTabItem = selectFragmentTab.tag == TAG_NORMAL
                    if (isTabItem) {

                        val selectItemTitleTV =
                            selectTabView.findViewById<TextView>(R.id.tab_bottom_navigation_title)
                        val selectItemIV =
                            selectTabView.findViewById<ImageView>(R.id.fixed_bottom_navigation_icon)
                        // 特殊情况，深色下选择的position
                        if (index == mDarkPosition)
                        {
                            // The dark branch depends on the selected index, not on i. With
                            // mDarkPosition 2, selecting tab 2 gives it the dark selected colour
                            // and every other tab the dark normal colour. Selecting tab 1 uses
                            // each Tab's own colours. Icons always come from each Tab.
                            if (i == index) {
                                selectItemIV.setImageResource(mTabs[i].mIconPressedResId)
                                if (mDarkSelectTxColor != 0) {
                                    selectItemTitleTV.setTextColor(mDarkSelectTxColor)
                                }
                            } else {
                                selectItemIV.setImageResource(mTabs[i].mIconNormalResId)
                                if (mDarkNormalTxColor != 0) {
                                    selectItemTitleTV.setTextColor(mDarkNormalTxColor)
                                }
                            }
                        }
                        else
                        {
                            // A Tab colour of 0 leaves the title's previous colour in place, so a
                            // tab last drawn in a dark colour keeps it.
                            if (i == index) {
                                selectItemIV.setImageResource(mTabs[i].mIconPressedResId)
                                if (mTabs[i].mSelectColor != 0) {
                                    selectItemTitleTV.setTextColor(mTabs[i].mSelectColor)
                                }
                            } else {
                                selectItemIV.setImageResource(mTabs[i].mIconNormalResId)
                                if (mTabs[i].mNormalColor != 0) {
                                    selectItemTitleTV.setTextColor(mTabs[i].mNormalColor)
                                }
                            }
                        }


                    }
                } // for

            } // if
            else {
                // A fixed tab was selected: every normal tab goes back to its unselected icon and
                // colour, so none looks selected, and the fixed tab itself is not restyled.
                for (i in mTabViews.indices) {
                    val selectTabView = mTabViews[i]
                    val selectFragmentTab = selectTabView.tag as Tab
                    val isTabItem = selectFragmentTab.tag == TAG_NORMAL
                    if (isTabItem) {

                        val selectItemTitleTV =
                            selectTabView.findViewById<TextView>(R.id.tab_bottom_navigation_title)
                        val selectItemIV =
                            selectTabView.findViewById<ImageView>(R.id.fixed_bottom_navigation_icon)

                        selectItemIV.setImageResource(mTabs[i].mIconNormalResId)
                        if (mTabs[i].mNormalColor != 0) {
                            selectItemTitleTV.setTextColor(mTabs[i].mNormalColor)
                        }

                    }
                }
            }
        }
    }

    /**
     * Holds one tab's settings. addTab overwrites tag and index, and handleClick and updateState
     * read the Tab back from the view's tag.
     */
    class Tab
    {
        // 未选择的icon resId
        var mIconNormalResId = 0
        // 选择后的icon resId
        var mIconPressedResId = 0

        // 正常展示文本
        var mText: String? = null

        // 未选择的颜色
        var mNormalColor = 0

        // 选择后的颜色
        var mSelectColor = 0

        // Set by addTab to the tab's position; passed to the listener and to updateState.
        var index = 0


        // 类型标识："tab" 或 "img"
        var tag: String? = null
        var animation: String? = null

    }

    companion object
    {
        // Compared against Tab.tag: tabs with the normal tag are restyled on selection, and
        // selecting a tab with the fixed tag resets the others.
        private const val TAG_NORMAL = "tab"
        private const val TAG_FIXED = "img"
    }
}
