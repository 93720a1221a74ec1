/*
 * Hosts the app's three main tab pages and routes incoming links and notification targets to other
 * screens. On creation it sets up the status bar, reads app links, checks notification permission,
 * loads ads for users who are not VIP, then builds the tab pages and handles the launch intent.
 * The pages are kept in fragmentMap by tab index, all added once hidden into flContainer, and
 * switched by hiding the others and showing one. Deep links from the intent's app link data, the
 * deferred Facebook fetch and the intent data all end in handleDeepLink, which acts only on the
 * first one it receives. Back presses open a reward dialog instead of leaving directly.
 */
package com.callevex.main.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.obvovan.base.base.BaseViewBindingActivity
import com.obvovan.base.commonNet.CheckCloudflareUtils
import com.obvovan.base.config.AppConfig
import com.obvovan.base.event.EventPost
import com.obvovan.base.event.bean.BillingConnectEvent
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.router.HappyRouter
import com.obvovan.base.utils.dp2px
import com.obvovan.base.utils.loge
import com.obvovan.base.utils.LogUtils
import com.obvovan.base.widget.BottomNavigationBar
import com.obvovan.base.widget.dialog.CusDialogBuilder
import com.obvovan.base.widget.dialog.showNotifDialog as showNotifGuide
import com.obvovan.main.R
import com.obvovan.main.databinding.ActivityMainBinding
import com.obvovan.profile.profile.ui.ProfileFragment
import com.example.firebase.eventPoint.EventPointUtil
import com.example.firebase.eventPoint.FireBaseUtils
import com.facebook.applinks.AppLinkData
import com.facebook.bolts.AppLinks
import com.fs.libapplovin.ApplovinUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.callevex.main.bean.CloseActivityEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity :
    BaseViewBindingActivity<ActivityMainBinding>(ActivityMainBinding::inflate),
    BottomNavigationBar.OnTabCheckListener {

    /**
     * Index of the selected tab, one of the PAGE_ constants; showFragment updates it, and
     * onSaveInstanceState writes it only when all three fragments are set.
     */
    var currentIndex = PAGE_HOME

    private var homeFragment: Fragment? = null
    private var searchFragment: Fragment? = null
    private var userFragment: Fragment? = null
    /**
     * Maps tab index to page; it is null before restoreFragments runs, and showFragment and
     * refreshProfileIfVip do nothing while it is null.
     */
    private var fragmentMap: HashMap<Int, Fragment?>? = null

    /**
     * Once true, every later call to handleDeepLink on this instance returns at once, so only the
     * first link from any source opens a screen.
     */
    var isDeepLinkHandled = false
    /**
     * Set by handleDeepLink and cleared on the next onResume.
     */
    private var deepLinkPending = false

    /**
     * Created on the first back press and reused afterwards, so the click listeners are attached
     * only once.
     */
    private var goldCoinDialog: Dialog? = null

    companion object {
        const val PAGE_HOME = 0
        const val PAGE_SEARCH = 1
        const val PAGE_USERINFO = 2

        /**
         * The flags start a new task holding only a fresh MainActivity; when the caller is itself
         * an Activity it is also finished.
         */
        fun restartApp(context: Context) {
            loge("reStartApp", "MainActivity")
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
            if (context is Activity) {
                context.finish()
            }
        }
    }

    override fun isNeedRegister(): Boolean {
        return true
    }

    private fun initData() {
        ARouter.getInstance().inject(this)
    }

    /**
     * Posts CloseActivityEvent and then calls the superclass back handling, because this class's
     * onBackPressed only shows the dialog.
     */
    private fun finishWithEvent(view: View) {
        EventBus.getDefault().post(CloseActivityEvent())
        goldCoinDialog?.dismiss()
        super.onBackPressed()
    }

    private fun openWelfareInfo(view: View) {
        ARouter.getInstance().build("/welfareInfo/welfareInfoActivity").navigation(this)
        goldCoinDialog?.dismiss()
    }

    private fun openWelfareInfoFromContent(view: View) {
        ARouter.getInstance().build("/welfareInfo/welfareInfoActivity").navigation(this)
        goldCoinDialog?.dismiss()
    }

    /**
     * 启动时检查是否有待处理的 Deep Link
     */
    fun handleAppLinks() {
        AppLinkData.fetchDeferredAppLinkData(application) { fbAppLinkData: AppLinkData? ->
            handleDeferredDeepLink(fbAppLinkData)
        }

        val appLinkData = AppLinks.getAppLinkData(intent)
        appLinkData?.let { bundle ->
            val targetUrl = bundle.getString("target_url", "")
            AppConfig.targetUrl = targetUrl
            LogUtils.e("appLink:getAppLinkData", targetUrl)
            handleDeepLink(targetUrl, false)
        }
    }

    /**
     * 处理异步获取的 Deep Link
     */
    private fun handleDeferredDeepLink(fbAppLinkData: AppLinkData?) {
        // do we have anything?
        if (fbAppLinkData != null) {
            // A null result or a null targetUri is ignored; otherwise the work moves to a
            // main-thread coroutine because the callback may arrive off the main thread.
            fbAppLinkData.targetUri?.let { targetUri ->
                CoroutineScope(Dispatchers.Main).launch {
                    AppConfig.targetUrl = targetUri.toString()
                    LogUtils.e("appLink:fetchDeferredAppLinkData", targetUri.toString())
                    handleDeepLink(targetUri.toString(), true)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back never leaves the screen directly; only the dialog's left button does, through
        // finishWithEvent.
        showGoldCoinDialog()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration change delivered here restarts the whole task instead of updating the
        // current views.
        EventPost.reStartApp(true)
        restartApp(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 沉浸式状态栏初始化
        ImmersionBar.with(this, false).apply {
            transparentBar()
            fullScreen(false)
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            navigationBarDarkIcon(true)
            hideBar(BarHide.FLAG_SHOW_BAR)
            init()
        }

        // Runs before handleIntent, so an app link target_url in the intent takes the single
        // deep-link slot before intent.data can.
        handleAppLinks()

        // 检查通知权限
        checkNotificationPermission()

        // 广告加载
        if (UserPreferences.userIsVip.not()) {
            ApplovinUtils.initX(UserPreferences.userIsVip)
            ApplovinUtils.instance.loadBannerAd(UserPreferences.userIsVip, this)
            ApplovinUtils.instance.loadOpenAd(this)
            ApplovinUtils.instance.initNativeAd(this)
        }

        restoreFragments(savedInstanceState)
        initData()

        intent?.let { handleIntent(it) }

        // Observation is tied to this activity's lifecycle.
        lifecycle.addObserver(ApplicationContext.billingClientLifecycle)
        // Placed after restoreFragments so fragmentMap already holds the profile page when it is
        // looked up.
        refreshProfileIfVip()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { handleIntent(it) }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Request code 10010 with an empty result array also counts as a denial, and the guide is
        // shown at most once per instance because of notifDialogShown.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 通知权限被拒绝且尚未显示过引导弹窗时显示
        if (requestCode == 10010 &&
            (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) &&
            !notifDialogShown
        ) {
            showNotifDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        if (deepLinkPending) {
            deepLinkPending = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存 Fragment 实例
        homeFragment?.let {
            // If homeFragment is null the method returns here, so neither the later fragments nor
            // currentIndex are saved; the same applies to each later null check.
            supportFragmentManager.putFragment(outState, "HOME_FRAGMENT", it)
        } ?: return
        searchFragment?.let {
            supportFragmentManager.putFragment(outState, "SEARCH_FRAGMENT", it)
        } ?: return
        userFragment?.let {
            supportFragmentManager.putFragment(outState, "USER_FRAGMENT", it)
        } ?: return
        // 保存当前页面索引
        outState.putInt("currentIndex", currentIndex)
    }

    override fun onTabSelected(v: View?, position: Int) {
        when (position) {
            PAGE_HOME -> {
                currentIndex = PAGE_HOME
            }

            PAGE_SEARCH -> {
                currentIndex = PAGE_SEARCH
            }

            PAGE_USERINFO -> {
                currentIndex = PAGE_USERINFO
                // Only the profile tab logs a click event; a position outside the three constants
                // leaves currentIndex unchanged but still calls showFragment and the Cloudflare
                // check.
                EventPointUtil.clickProfile()
            }
        }
        showFragment(currentIndex)
        CheckCloudflareUtils.checkCloudflare()
    }

    fun setTabIndex(index: Int) {
        // The launch is dispatched rather than run inline, so when called from restoreFragments it
        // runs after fragmentMap has been filled.
        lifecycleScope.launch(Dispatchers.Main) {
            showFragment(index)
            binding.navView.setCurrentItem(index)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subjectGoodListener(billingConnectEvent: BillingConnectEvent) {
        if (billingConnectEvent.connect) {
            refreshProfileIfVip()
        }
    }

    fun refreshProfileIfVip() {
        LogUtils.e("doTrans", "doTrans")
        // Key 2 is PAGE_USERINFO; the safe cast skips the query when that page is missing or is
        // not a ProfileFragment.
        if (AppConfig.transferSyncVip == 2) {
            val fragment =
                fragmentMap?.get(2) as? ProfileFragment
            fragment?.query()
        }
    }

    /**
     * 恢复/初始化 Fragment
     */
    fun restoreFragments(savedInstanceState: Bundle?) {
        // 恢复保存的状态（横竖屏切换或应用恢复时）
        if (savedInstanceState != null) {
            // 恢复之前保存的 Fragment 实例
            homeFragment = supportFragmentManager.getFragment(savedInstanceState, "HOME_FRAGMENT")
            searchFragment =
                supportFragmentManager.getFragment(savedInstanceState, "SEARCH_FRAGMENT")
            userFragment = supportFragmentManager.getFragment(savedInstanceState, "USER_FRAGMENT")
            currentIndex = savedInstanceState.getInt("currentIndex", PAGE_HOME)
            // Queues the tab switch; see setTabIndex for why it runs after the map below is built.
            setTabIndex(currentIndex) // 更新 Tab 选中状态
        }

        // Tabs 初始化
        val tabs = arrayOf(
            BottomNavigationBar.Tab().apply {
                mIconNormalResId = R.mipmap.icon_home
                mIconPressedResId = R.mipmap.icon_home_light
            },
            BottomNavigationBar.Tab().apply {
                mIconNormalResId = R.mipmap.icon_search
                mIconPressedResId = R.mipmap.icon_search_light
            },
            BottomNavigationBar.Tab().apply {
                mIconNormalResId = R.mipmap.icon_profile
                mIconPressedResId = R.mipmap.icon_profile_light
            },
        )
        tabs.forEach { binding.navView.addTab(it) }
        binding.navView.setOnTabCheckListener(this)

        removeAllFragments()
        // Each call rebuilds the map, reusing restored fragments and creating through ARouter only
        // those still null.
        fragmentMap = HashMap()

        // 主页
        homeFragment = homeFragment ?: ARouter.getInstance().build("/home/main").navigation() as Fragment

        // 搜索页
        searchFragment = searchFragment ?: ARouter.getInstance().build("/search/main").navigation() as Fragment

        // 个人中心页
        userFragment = userFragment ?: ARouter.getInstance().build("/myuser/me").navigation() as Fragment

        var homePage = homeFragment
        var searchPage = searchFragment
        var userPage = userFragment

        // 恢复保存的状态（横竖屏切换或应用恢复时）
        if (savedInstanceState != null) {
            // When no fragment is stored under these keys, the fields restored above are used
            // instead.
            homePage = supportFragmentManager.getFragment(savedInstanceState, "HomeFragment") ?: homeFragment
            if (homePage == null) {
                homePage = homeFragment
            }

            searchPage = supportFragmentManager.getFragment(savedInstanceState, "VideoFragment") ?: searchFragment
            if (searchPage == null) {
                searchPage = searchFragment
            }

            userPage = supportFragmentManager.getFragment(savedInstanceState, "UserInfoFragment") ?: userFragment
            if (userPage == null) {
                userPage = userFragment
            }
        }
        fragmentMap?.apply {
            put(PAGE_HOME, homePage)
            put(PAGE_SEARCH, searchPage)
            put(PAGE_USERINFO, userPage)
        }

        // 恢复当前选中的 Tab 位置
        if (savedInstanceState != null) {
            // Without a default, a bundle lacking currentIndex gives 0, which is PAGE_HOME.
            currentIndex = savedInstanceState.getInt("currentIndex")
        }
        // Every page must be added before setCurrentItem, because showFragment only hides
        // fragments that are already added.
        addAndHideFragments()
        binding.navView.setCurrentItem(currentIndex)
    }

    fun showGoldCoinDialog() {
        // The dialog is inflated and its listeners attached only on the first call; later calls
        // just show the same instance.
        if (goldCoinDialog == null) {
            val dialogView = LayoutInflater.from(this).inflate(R.layout.dg_layout_gold_coin_get, null)

            // 在膨胀的视图中查找控件
            dialogView.findViewById<View>(R.id.tv_gold_coin_left).setOnClickListener {
                finishWithEvent(it)
            }
            dialogView.findViewById<View>(R.id.layout_content).setOnClickListener {
                openWelfareInfoFromContent(it)
            }
            dialogView.findViewById<View>(R.id.tv_gold_coin_right).setOnClickListener {
                openWelfareInfo(it)
            }
            goldCoinDialog = CusDialogBuilder(this).setLayoutView(dialogView).create(dp2px(76))
        }
        goldCoinDialog?.show()
    }

    /**
     * 跳转到 Detail 页（处理深度链接）
     */
    fun handleDeepLink(targetUrl: String, isDeep: Boolean) {
        // The flag is set before the URL is parsed, so a link without a usable videoid still
        // blocks all later links.
        if (isDeepLinkHandled) return
        isDeepLinkHandled = true
        deepLinkPending = true
        AppConfig.isDeep = "1"

        EventPost.changeNetStatus(true)

        val uri = Uri.parse(targetUrl)
        val videoId = uri.getQueryParameter("videoid") ?: ""
        // 没有传 type 参数时按非长视频处理
        val type = uri.getQueryParameter("type") ?: ""

        // For example "?videoid=42&type=long" with isDeep true opens the player with id 42,
        // is_long_video true and video_frome_deep 1; "?videoid=abc" fails toIntOrNull and opens
        // nothing.
        if (videoId.isNotEmpty()) {
            videoId.toIntOrNull()?.let { id ->
                ARouter.getInstance()
                    .build("/detail/video_play_activity")
                    .withInt("player_video_id", id)
                    .withBoolean("is_long_video", type == "long")
                    .withInt("video_frome_deep", if (isDeep) 1 else 2)
                    .navigation(this)
            }
        }
    }

    fun handleIntent(intent: Intent) {
        val homeExtras = intent.extras
        if (homeExtras != null) {
            for (key in homeExtras.keySet()) {
                LogUtils.d("homeExtras", "Key: $key Value: ${intent.extras?.get(key)}")
            }
        }
        // An explicit targetActivity extra takes priority; the stored Firebase value is used only
        // when the extra is absent and is then reset to empty so it is acted on once.
        var targetActivity = intent.extras?.getString("targetActivity")
        if (targetActivity.isNullOrEmpty()) {
            if (FireBaseUtils.getInstance().mFirebaseReceptionNotificationValue.isNotEmpty()) {
                targetActivity = FireBaseUtils.getInstance().mFirebaseReceptionNotificationValue
                FireBaseUtils.getInstance().mFirebaseReceptionNotificationValue = ""
            }
        }
        if (!targetActivity.isNullOrEmpty()) {
            if (targetActivity.contains("videoPlay")) {
                // "videoPlay:42" splits into ["videoPlay", "42"] and gives 42; a value with no
                // colon part or a non-numeric part opens nothing.
                val videoId = targetActivity.split(":").getOrNull(1)?.toIntOrNull()
                if (videoId != null) {
                    ARouter.getInstance()
                        .build("/detail/video_play_activity")
                        .withInt("player_video_id", videoId)
                        .withString("player_video_img", "")
                        .navigation(this)
                }
            } else if (targetActivity == "recharge") {
                HappyRouter.toRecharge()
            } else if (targetActivity == "vipOpen") {
                HappyRouter.toOpenVip()
            }
        }

        // 最后解决是否存在深度链接
        intent.data?.let { uri ->
            val url = uri.toString()
            AppConfig.targetUrl = url
            LogUtils.e("appLink:fetchDeferredAppLinkData", url)
            handleDeepLink(url, true)
        }
    }

    fun checkNotificationPermission() {
        // Only the guide dialog is shown here when the permission is missing; no permission
        // request is made in this method.
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.POST_NOTIFICATIONS,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            showNotifDialog()
        }
    }

    /**
     * Each fragment not yet added goes into flContainer hidden; committing now, even after state
     * is saved, makes isAdded true before showFragment runs.
     */
    fun addAndHideFragments() {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // 遍历 Map 中的所有 Fragment
        fragmentMap?.values?.forEach { fragment ->
            // 检查 Fragment 是否已添加
            if (fragment != null && !fragment.isAdded) {
                // 如果没有添加，则添加 Fragment
                transaction.add(R.id.flContainer, fragment)
                // 隐藏这个添加的页面
                transaction.hide(fragment)
            }
        }
        // 提交事务
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * 显示Fragment
     */
    fun showFragment(index: Int) {
        if (fragmentMap == null) {
            return
        }
        // A missing page for the index leaves currentIndex and the visible page unchanged.
        if (fragmentMap!![index] == null) {
            LogUtils.e("主页", "showFragment: $index 不可用！！！")
            return
        }

        // 更新当前选中的索引
        currentIndex = index

        // 创建事务
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction() // 开始事务

        // 隐藏除目标外所有已添加的Fragment
        val filteredFragmentMap = fragmentMap!!.filter { it.key != currentIndex }
        for (entry in filteredFragmentMap) {
            val fragment = entry.value
            if (fragment != null) {
                if (fragment.isAdded) {
                    transaction.hide(fragment)
                }
            }
        }
        transaction.commitNowAllowingStateLoss()

        // 显示目标Fragment
        val targetFragment: Fragment? = fragmentMap!![currentIndex]

        // 显示目标Fragment
        targetFragment?.also { target ->
            if (target != null) {
                if (!target.isAdded) {
                    transaction.add(R.id.flContainer, target)
                }
                transaction.show(target)
            }
        }

        // 提交显示目标Fragment的事务
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * Records whether the permission guide was shown, so a later denial result does not show it
     * again.
     */
    private var notifDialogShown = false

    /** 显示通知权限引导弹窗并记录已显示 */
    fun showNotifDialog() {
        notifDialogShown = true
        showNotifGuide()
    }

    /**
     * Exceptions during removal are caught and printed, in which case fragmentMap keeps its old
     * entries; on success the map is cleared and set to null.
     */
    fun removeAllFragments() {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            fragmentMap?.entries?.forEach { entry ->
                val fragment = entry.value
                transaction.remove(fragment!!)
            }
            transaction.commitNowAllowingStateLoss()
            fragmentMap?.clear()
            fragmentMap = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
