/*
 * Tests the search tab: the category and sort rows, the grid of series, the pinned title bar, and
 * the routes it opens. openTab waits until both the grid and the category row have data. The
 * helper laidOut measures a list and lays it out by hand, so that its rows exist as views before
 * they are clicked. Ids are read through the adapters' getItemId, and albumId values identify the
 * series in the grid.
 */
package com.obvovan.search

import android.view.View
import com.obvovan.base.loginToStandIn
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obvovan.base.awaitMain
import com.obvovan.search.adapter.SearchCategoryAdaptor
import com.obvovan.search.adapter.SearchHomeAdaptor
import com.obvovan.search.ui.main.SearchFragment
import com.obvovan.search.ui.main.SearchInputActivity
import com.obvovan.search.ui.main.SearchMainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTabTest {

    @Before
    fun signIn() {
        loginToStandIn()
    }

    private fun openTab(): SearchFragment {
        val activity = Robolectric.buildActivity(SearchMainActivity::class.java).setup().get()
        val tab = activity.supportFragmentManager.findFragmentById(R.id.container) as SearchFragment
        // Both lists load separately, so the tab is returned only once each has items.
        awaitMain { grid(tab).items.isNotEmpty() && tab.binding.categoryRecyclerView.adapter!!.itemCount > 0 }
        return tab
    }

    private fun grid(tab: SearchFragment) =
        (tab.binding.searchList.adapter as ConcatAdapter).adapters[0] as SearchHomeAdaptor

    /**
     * Ids come from getItemId per position, so the check works without laying the row out; "All"
     * has id -1.
     */
    private fun ids(row: RecyclerView) = (0 until row.adapter!!.itemCount).map { row.adapter!!.getItemId(it).toInt() }

    /** Lays a list out so its rows exist as views. */
    private fun laidOut(list: RecyclerView, width: Int = 1080): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, width, 1920)
        return list
    }

    @Test
    fun tabListsAllThenCategoriesTheSortsAndTheMostPopularSeries() {
        val tab = openTab()
        assertEquals(listOf(-1, 1, 2, 3, 4), ids(tab.binding.categoryRecyclerView))
        assertEquals("All", (laidOut(tab.binding.categoryRecyclerView).getChildAt(0) as TextView).text.toString())
        // The sort row holds ids 1 and 3.
        assertEquals(listOf(1, 3), ids(tab.binding.mostTagView))
        // Thirteen series are listed (the one taken down is not), the most watched first.
        assertEquals(13, grid(tab).items.size)
        assertEquals("The Hidden Heiress", grid(tab).items[0].albumName)
    }

    @Test
    fun choosingACategoryAndASortListsOnlyThatCategoryInThatOrderAndPinsBoth() {
        val tab = openTab()
        // Child 2 is category id 2, after "All" (-1) and category 1.
        laidOut(tab.binding.categoryRecyclerView).getChildAt(2).performClick()
        awaitMain { grid(tab).items.size == 5 }
        // The ids are sorted because only membership is checked here; the order is checked after
        // the sort is chosen.
        assertEquals(listOf(103, 107, 108, 109, 112), grid(tab).items.map { it.albumId }.sorted())

        // Child 1 of the sort row is sort id 3, which reorders the same five series.
        laidOut(tab.binding.mostTagView).getChildAt(1).performClick()
        awaitMain { grid(tab).items[0].albumId == 112 }
        assertEquals(listOf(112, 108, 109, 107, 103), grid(tab).items.map { it.albumId })

        laidOut(tab.binding.categoryRecyclerView).getChildAt(0).performClick()
        awaitMain { grid(tab).items.size == 13 }

        // The app bar is collapsed without animation, then the whole view is laid out so that the
        // pin bar can appear.
        tab.binding.appBarLayout.setExpanded(false, false)
        val root = tab.requireView()
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        assertEquals(View.VISIBLE, tab.binding.searchCatePinBar.visibility)
        // Both choices show in the pinned title: returning to "All" keeps the sort chosen earlier,
        // joined by a middle dot.
        assertEquals("All \u00b7 Newest", tab.binding.categoryTitleView.text.toString())
    }

    @Test
    fun theTitleNamesTheChosenCategoryAfterItsRowIsReusedForAnother() {
        val tab = openTab()
        val row = tab.binding.categoryRecyclerView
        row.layoutParams.width = 30 // a narrow row shows one category at a time
        laidOut(row, 30)
        // With one category visible at a time, position 4 is the only one laid out, so child 0 is
        // the last category.
        row.scrollToPosition(4)
        laidOut(row, 30).getChildAt(0).performClick()
        assertEquals("Fantasy", (laidOut(row, 30).getChildAt(0) as TextView).text.toString())
        // Scrolling back through positions 3 to 0 rebinds the row's views to other categories, and
        // the title must still name the one clicked.
        for (position in 3 downTo 0) {
            row.scrollToPosition(position)
            laidOut(row, 30)
        }
        awaitMain { grid(tab).items.size == 3 }
        // The sort name after the middle dot is dropped, so only the category is compared.
        assertEquals("Fantasy", tab.binding.categoryTitleView.text.toString().substringBefore(" \u00b7"))
    }

    @Test
    fun tappingTheBarOpensKeywordSearch() {
        val tab = openTab()
        tab.binding.lyInclude.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SearchInputActivity::class.java.name, started.component?.className)
    }

    @Test
    fun tappingASeriesOpensThePlayerRoute() {
        val tab = openTab()
        // The first row in the grid is the most popular series, album 101.
        laidOut(tab.binding.searchList).getChildAt(0).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.obvovan.detail.play.VideoPlayActivity", started?.component?.className)
        assertEquals(101, started.getIntExtra("player_video_id", 0))
    }
}
