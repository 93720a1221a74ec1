/*
 * Hosts SearchInputFragment inside the container of the search layout, with initViewBinding
 * supplying that layout's root view.
 */
package com.obvovan.search.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvovan.base.base.BaseActivity
import com.obvovan.search.databinding.ActivitySearchBinding

/** Keyword search: the home bar and the search tab's bar open it; it hosts SearchInputFragment. */
@Route(path = "/search/MainActivity")
class SearchInputActivity : BaseActivity() {

    override fun initViewBinding(): View {
        return ActivitySearchBinding.inflate(LayoutInflater.from(this)).root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start: after recreation the fragment manager restores the fragment, and
        // replacing again would create a second instance; commitNow adds it before onCreate
        // returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(com.obvovan.search.R.id.container, SearchInputFragment.newInstance())
                .commitNow()
        }
    }
}
