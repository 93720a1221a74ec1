/*
 * Hosts the follow list screen at the route /user/follow. On creation it styles the status and
 * navigation bars, adds the list fragment to the container only on a first start, and records a
 * tracking event.
 */
package com.obvovan.profile.follow

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvovan.base.base.BaseViewBindingActivity
import com.obvovan.profile.databinding.ActivityShowHistoryBinding
import com.example.firebase.eventPoint.EventPointUtil
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/user/follow")
class ShowFollowActivity : BaseViewBindingActivity<ActivityShowHistoryBinding>(ActivityShowHistoryBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this,false)
            .statusBarDarkFont(true)
            .navigationBarColor(com.obvovan.base.R.color.white)
            .transparentStatusBar()
            .navigationBarDarkIcon(true).init()
        // A recreated screen keeps its restored list, so only a first start adds one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(com.obvovan.profile.R.id.history_container,ShowFollowFragment.newInstance())
                .commit()
        }
        // This event is recorded on every creation, including when a recreated screen restores its
        // list.
        EventPointUtil.clickMyTrack()
    }
}
