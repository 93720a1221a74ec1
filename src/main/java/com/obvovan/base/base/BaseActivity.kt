/*
 * Base screen that nests a subclass's view in a layout with a banner slot, can subscribe to
 * EventBus, and offers a small loading dialog. onCreate asks initViewBinding for the content and
 * puts it into activity_base's sdk_ll_content when isShowBannerAd is true. It then calls
 * initIntent and initView in that order. initBanner runs on each resume and on a switch to
 * portrait, filling flBanner from ApplovinUtils or hiding it along with bannerLine.
 * hideBanner(true) sets mManualChangeBanner, which makes initBanner return early until
 * hideBanner(false) or onDestroy clears it.
 */
package com.obvovan.base.base

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.PersistableBundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.obvovan.base.R
import com.obvovan.base.event.ForeBackgroundEvent
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.utils.ActivityUtils
import com.obvovan.base.utils.LogUtils
import com.obvovan.base.utils.MyLogUtils
import com.obvovan.base.utils.dp2px
import com.fs.libapplovin.ApplovinUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : AppCompatActivity() {
    var register: Boolean = false
    var TAG = BaseActivity::class.java.simpleName

    /**
     * Runs for every subclass instance before onCreate, enabling vector drawables loaded from
     * resources through the compat layer.
     */
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    //banner广告
    var flBanner: FrameLayout? = null
    /**
     * Set in onCreate only when the banner wrapper is inflated and null otherwise, so every use
     * goes through safe calls.
     */
    var bannerLine: View? = null //banner上面的分割线

    //手动控制显示隐藏默认false
    var mManualChangeBanner: Boolean = false

    var viewNotHideKeyboard: View? = null

    /**
     * Assigned in onCreate from initViewBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var root: View
    val rootViewId: Int
        get() = R.layout.activity_base

    /**
     * Holds the inflated wrapper only on screens that show the banner.
     */
    var mParentView: View? = null

    var layoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )

    /**
     * Rounds to the nearest pixel: at density 2.75, 10dp gives 27.5 + 0.5 = 28.0, so 28; density
     * falls back to 1 when display metrics are not available.
     */
    fun dp2px(dpValue: Float): Int {
        val scale = resources?.displayMetrics?.density ?: 1F
        return (dpValue * scale + 0.5f).toInt()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reports the concrete subclass name, not BaseActivity, to MyLogUtils.router.
        MyLogUtils.router(this::class.java.simpleName)//埋点流程
        setLocale()
        // Built before the banner branch because the content is either nested in the wrapper or
        // set directly.
        root = initViewBinding()
        if (isShowBannerAd()) {
            // Inflated without a parent; the wrapper becomes the content view through
            // setContentView below.
            mParentView = layoutInflater.inflate(rootViewId, null)
            mRootLayout = mParentView?.findViewById(R.id.sdk_ll_content)
            flBanner = mParentView?.findViewById(R.id.flBanner)
            bannerLine = mParentView?.findViewById(R.id.bannerLine)// banner栏分割线
            mRootLayout?.addView(root, layoutParams)
            setContentView(mParentView)
        } else {
            setContentView(root)// 不需要显示banner的页面直接跳过
        }
        //是否加入EventBus 默认关闭
        if (isNeedRegister())
            // runCatching swallows a registration error, such as registering twice, instead of
            // crashing onCreate.
            kotlin.runCatching {
                EventBus.getDefault().register(this)
            }
        // initIntent runs before initView so subclasses can read the intent before building their
        // views.
        initIntent()
        initView(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the loading dialog so it is not left on a destroyed window.
        dismissDialog()
        mManualChangeBanner = false //手动关闭banner广告复原
        // Mirrors the registration in onCreate; runCatching absorbs the error if the instance was
        // never registered.
        if (isNeedRegister()) {
            kotlin.runCatching {
                EventBus.getDefault().unregister(this)
            }
        }
    }


    /**
     * Delivered on the main thread, only to instances whose isNeedRegister returns true. On a
     * switch to foreground, VIP users get no ad; otherwise the open ad is shown only when the top
     * activity is a BaseViewBindingActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ForeBackgroundEvent) {
        if (event.isForeground) {
            if (UserPreferences.userIsVip) {
                return
            }
            // Checks the current top activity rather than this, since each registered instance
            // receives the same event.
            val topActivity = ActivityUtils.getTopActivity()
            val name = topActivity.javaClass.name
            LogUtils.eTag("切换app展示广告", "收到前台事件:$name，，superclass = ${topActivity.javaClass.superclass?.name}")
            if (topActivity !is BaseViewBindingActivity<*>) return
            if (BaseActivity::class.java.isAssignableFrom(topActivity.javaClass)) {
                ApplovinUtils.getInstance()
                    .showOpenAd(ActivityUtils.getTopActivity())
            }
        }
    }

    // 页面重复启动的时候执行
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only initIntent runs again for a reused instance; views from initView are kept.
        initIntent()
    }

    private fun setLocale() {}

    /**
     * 是否需要注册EventBus
     */
    open fun isNeedRegister(): Boolean = false

    /**
     * Must return the fully built content view; called from onCreate.
     */
    abstract fun initViewBinding(): View

    open fun initIntent() {}

    open fun initView(savedInstanceState: Bundle?) {}

    /**
     * Default true gives every screen the banner wrapper; overriding with false sets the content
     * view directly and leaves flBanner null.
     */
    open fun isShowBannerAd(): Boolean {
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {

        super.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
    }


    /**
     * Built by showDialog on first use and reused afterward.
     */
    var loadingDialog: MaterialDialog? = null
    fun initDialog() {

        // Tapping outside cancels it; the transparent background leaves only the common_loading
        // layout visible.
        loadingDialog = MaterialDialog.Builder(this@BaseActivity)
            .canceledOnTouchOutside(true)
            .contentGravity(GravityEnum.CENTER)
            .backgroundColor(Color.TRANSPARENT)
            .customView(R.layout.common_loading, false)
            .build()

        // Removes the dim behind and sizes the window to 46dp square using the Int extension dp2px
        // from utils, not the Float member above.
        loadingDialog?.window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layParam = it.attributes

            layParam.width = (46).dp2px()
            layParam.height = (46).dp2px()

            it.attributes = layParam
        }
    }

    /**
     * Builds the dialog on the first call, then shows the same instance each time.
     */
    fun showDialog(title: String? = "") {
        if (loadingDialog == null) {
            initDialog()
        }
        loadingDialog?.show()
    }

    fun dismissDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * Set to the sdk_ll_content container only when the banner wrapper is used.
     */
    var mRootLayout: ViewGroup? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only a switch to portrait refreshes the banner; landscape leaves it as it was.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            initBanner()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }


    override fun onResume() {
        super.onResume()
        // Refreshes on every resume so a newly loaded ad or a changed VIP state is picked up.
        initBanner()
    }

    private fun initBanner() {
        // After hideBanner(true), resumes and rotations leave the banner untouched.
        if (mManualChangeBanner)
            return
        if (this.isShowBannerAd()) {
            bannerLine?.visibility = View.VISIBLE
            flBanner?.visibility = View.VISIBLE
            // The VIP flag is passed through; a null result falls to the hiding branch below.
            val bannerAd = ApplovinUtils.getInstance().getBannerAd(UserPreferences.userIsVip)
            if (bannerAd != null && flBanner != null) {
                flBanner?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT//防止报空指针

                // Clears the previous ad view first, since the same container is refilled on each
                // resume.
                flBanner?.removeAllViews()
                flBanner?.addView(bannerAd)
                return
            }
            // 没有可用的banner广告时隐藏
            flBanner?.visibility = View.GONE
            bannerLine?.visibility = View.GONE
        } else {
            flBanner?.visibility = View.GONE
            bannerLine?.visibility = View.GONE
        }
    }

    /**
     * Returns this typed as BaseActivity; a subclass may override it with a narrower return type.
     */
    open fun getThis(): BaseActivity {
        return this
    }

    //手动控制隐藏banner广告 true为强制隐藏，false为正常显示
    fun hideBanner(state: Boolean) {
        if (flBanner != null) {
            // true always hides. false shows the banner only for a non-VIP user when ApplovinUtils
            // reports a positive banner height, so hideBanner(false) for a VIP user hides it.
            if (state) {
                flBanner?.visibility = View.GONE
                bannerLine?.visibility = View.GONE
            } else if (!UserPreferences.userIsVip && ApplovinUtils.getInstance()
                    .mBannerHeight > 0
            ) {
                flBanner?.visibility = View.VISIBLE
                bannerLine?.visibility = View.VISIBLE
            } else {
                flBanner?.visibility = View.GONE
                bannerLine?.visibility = View.GONE
            }
        }
        // Recorded even when flBanner is null; true makes initBanner return early.
        mManualChangeBanner = state
    }
}
