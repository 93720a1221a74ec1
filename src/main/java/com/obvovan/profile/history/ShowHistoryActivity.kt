package com.obvovan.profile.history

import android.os.Bundle
import android.view.MotionEvent
import com.obvovan.base.base.BaseViewBindingActivity
import com.obvovan.profile.R
import com.obvovan.profile.databinding.ActivityShowHistoryBinding
import com.example.firebase.eventPoint.EventPointUtil
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

class ShowHistoryActivity : BaseViewBindingActivity<ActivityShowHistoryBinding>(ActivityShowHistoryBinding::inflate) {

    private var historyFragment: ShortPlayHistoryFragment? = null

    // On every ACTION_DOWN, the fragment gets the focused view and the event before normal
    // dispatch, so it can react to touches outside that view.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {  //把操作放在用户点击的时候
            historyFragment?.checkTouchView(currentFocus, ev)  //获得当前页面获取焦点的View
        }
        return super.dispatchTouchEvent(ev) //必不可少，否则所有的组件都不会有TouchEvent了
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            transparentBar()
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
            hideBar(BarHide.FLAG_SHOW_BAR)
        }.init()
        // The fragment is found (when the screen is recreated) or created and added only here, so
        // historyFragment is null before onCreate and touches then are skipped by the safe call.
        historyFragment = supportFragmentManager.findFragmentById(R.id.history_container) as? ShortPlayHistoryFragment
            ?: ShortPlayHistoryFragment.newInstance().also {
                supportFragmentManager.beginTransaction()
                    .add(R.id.history_container, it)
                    .commit()
            }

        EventPointUtil.clickWatchHistory()
    }

}
