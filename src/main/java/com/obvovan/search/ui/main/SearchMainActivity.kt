/*
 * Hosts the search flow: it inflates the search layout, gives the system bars a transparent status
 * bar with dark icons, and places a SearchFragment in the container.
 */
package com.obvovan.search.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvovan.base.R
import com.obvovan.base.base.BaseActivity
import com.obvovan.search.databinding.ActivitySearchBinding
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/search/SearchMainActivity")
class SearchMainActivity : BaseActivity(){

    override fun initViewBinding(): View {
        return ActivitySearchBinding.inflate(LayoutInflater.from(this)).root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this,false).run {
            statusBarDarkFont(true)
            navigationBarColor(R.color.transparent)
            transparentStatusBar()
            navigationBarDarkIcon(true)
            init()
        }
        // Runs only on first creation, because after recreation the fragment manager restores the
        // existing fragment; commitNow attaches it synchronously.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(com.obvovan.search.R.id.container, SearchFragment.newInstance())
                .commitNow()
        }
    }
}
