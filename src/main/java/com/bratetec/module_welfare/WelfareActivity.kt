/*
 * Hosts the welfare screen: it sets a transparent, immersive status bar and navigation bar, then
 * places a WelfareFragment into R.id.container.
 */
package com.bratetec.module_welfare

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.obvovan.base.base.BaseViewBindingActivity
import com.gyf.immersionbar.ImmersionBar
import com.bratetec.module_welfare.databinding.ActivityWelfareinfoBinding

@Route(path = "/welfareInfo/welfareInfoActivity")
class WelfareActivity : BaseViewBindingActivity<ActivityWelfareinfoBinding>(ActivityWelfareinfoBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false)
            .navigationBarColor(com.obvovan.base.R.color.transparent)
            .transparentStatusBar()
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true)
            .init()
        // On recreation the fragment manager restores the existing fragment, so a new one is only
        // added on first creation; commitNow applies the change at once.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, WelfareFragment.newInstance())
                .commitNow()
        }
    }
}
