package com.obvovan.profile.history

import android.os.Bundle
import android.view.MotionEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvovan.base.R
import com.obvovan.base.base.BaseViewBindingActivity
import com.obvovan.profile.databinding.ActivityShowHistoryBinding
import com.example.firebase.eventPoint.EventPointUtil
import com.gyf.immersionbar.ImmersionBar

/**
 * 观看历史页面
 */
@Route(path = "/user/history")
class ShortPlayShowHistoryActivity : BaseViewBindingActivity<ActivityShowHistoryBinding>(
    ActivityShowHistoryBinding::inflate
) {
    private var historyFragment: ShortPlayHistoryFragment? = null

    /**
     * Only ACTION_DOWN is forwarded, and before super, so the list sees the focused view before
     * children handle the touch. The event always continues to normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) { //按下时交给历史列表检查点击的控件
            historyFragment?.checkTouchView(currentFocus, ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            transparentStatusBar()
            navigationBarDarkIcon(true)
        }.init()
        // Kept so dispatchTouchEvent can reach the list; touches before this point find it null
        // and are skipped. A recreated screen keeps its restored list, so only a first start
        // adds one.
        historyFragment = supportFragmentManager.findFragmentById(com.obvovan.profile.R.id.history_container) as? ShortPlayHistoryFragment
            ?: ShortPlayHistoryFragment.newInstance().also {
                supportFragmentManager.beginTransaction()
                    .add(com.obvovan.profile.R.id.history_container, it)
                    .commit()
            }

        //观看历史点击
        EventPointUtil.clickWatchHistory()
    }
}
