/*
 * Tests the keyword search screen: matching names, the no-result view, cancel, and opening a
 * result. The activity, its SearchInputFragment and the results adapter are each created lazily on
 * first use, so the @Before login always runs before the screen exists. JUnit builds a new test
 * instance per test, so every test also gets a fresh screen.
 */
package com.obvovan.search

import android.view.View
import com.obvovan.base.loginToStandIn
import android.widget.EditText
import androidx.recyclerview.widget.ConcatAdapter
import com.obvovan.base.awaitMain
import com.obvovan.search.adapter.ShortPlaySearchResultAdaptor
import com.obvovan.search.ui.main.SearchInputActivity
import com.obvovan.search.ui.main.SearchInputFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchInputTest {

    @Before
    fun signIn() {
        loginToStandIn()
    }

    private val activity by lazy { Robolectric.buildActivity(SearchInputActivity::class.java).setup().get() }
    private val screen by lazy { activity.supportFragmentManager.findFragmentById(R.id.container) as SearchInputFragment }
    private val results by lazy {
        (screen.binding.searchList.adapter as ConcatAdapter).adapters[0] as ShortPlaySearchResultAdaptor
    }
    private val noResult: View get() = activity.findViewById(R.id.search_not_result)

    /**
     * Only the text is set and nothing is submitted, so the text change alone must start the
     * search.
     */
    private fun type(text: String) = activity.findViewById<EditText>(R.id.search_src_text).setText(text)

    @Test
    fun keywordListsTheSeriesWhoseNamesHoldIt() {
        type("heir")
        awaitMain { results.items.isNotEmpty() }
        // "heir" matches both "Heiress" and "Heir", so the match ignores case and also matches
        // within a word.
        assertEquals(listOf("The Hidden Heiress", "The Last Heir"), results.items.map { it.albumName })
        assertEquals(View.VISIBLE, screen.binding.searchList.visibility)
        assertEquals(View.GONE, noResult.visibility)
    }

    @Test
    fun keywordWithNoMatchShowsTheNoResultViewAndCancelGoesBack() {
        type("zzz")
        awaitMain { noResult.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.binding.searchList.visibility)

        activity.findViewById<View>(R.id.search_cancel).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tappingAResultOpensThePlayerRoute() {
        type("storm")
        awaitMain { results.items.isNotEmpty() }
        val list = screen.binding.searchList
        // A RecyclerView creates no row views until it is measured and laid out, so getChildAt(0)
        // depends on these two calls.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.obvovan.detail.play.VideoPlayActivity", started?.component?.className)
        // 112 is the id of the series that "storm" finds.
        assertEquals(112, started.getIntExtra("player_video_id", 0))
    }
}
