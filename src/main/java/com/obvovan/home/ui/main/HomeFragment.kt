/*
 * Builds the home screen: a swipe-to-refresh page with a banner, a native ad slot, server-defined
 * plates of videos and a paged feed below them. initView wires clicks and the feed adapter, then
 * reLoadData asks HomeViewModel for the top config and the first feed page, whose results return
 * through the two subscriptions set in initData. The config renders the banner and plates, and the
 * feed is replaced on page 1 and appended on later pages. netPendingReload and isVipUser carry
 * state across hide, resume and network events, so a deferred reload or a switch to VIP triggers a
 * fresh load. The app config is requested once the view is started and may show a poster dialog.
 */
package com.obvovan.home.ui.main

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.arjinmc.recyclerviewdecoration.RecyclerViewGridSpaceItemDecoration
import com.obvovan.base.base.AppConfigEntity
import com.obvovan.base.base.BaseViewBindingFragment
import com.obvovan.base.business.subscribe
import com.obvovan.base.commonNet.CommentRequestUtils
import com.obvovan.base.config.AppConfig
import com.obvovan.base.dto.BannerInfo
import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.base.dto.HomeConfigEntity
import com.obvovan.base.dto.HomeListEntity
import com.obvovan.base.event.AppConfigSucEvent
import com.obvovan.base.event.bean.NetChangeEvent
import com.obvovan.base.global.Globals
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.router.HappyRouter
import com.obvovan.base.rpc.CoreApiException
import com.obvovan.base.utils.BarUtils
import com.obvovan.base.utils.NetWorkUtils
import com.obvovan.base.utils.dp2px
import com.obvovan.base.utils.gone
import com.obvovan.base.utils.setClick
import com.obvovan.home.R
import com.obvovan.home.databinding.FragmentHomeBinding
import com.obvovan.home.ui.main.comp.HomeCompVideoAdaptor
import com.obvovan.home.ui.main.comp.HomeFeedAdapter
import com.example.firebase.eventPoint.EventPointUtil
import com.fs.libapplovin.ApplovinUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/home/main")
class HomeFragment : BaseViewBindingFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    // ✅ 用于标记网络变化事件（等待显示时自动刷新）
    private var netPendingReload = false

    /**
     * Created on the first setupBanner call and then reused, so repeated banner setups never stack
     * extra containers inside binding.banner.
     */
    private var bannerContainer: FrameLayout? = null
    //首页瀑布流数据适配器
    private var homeListAdapter: HomeFeedAdapter? = null
    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so the feed and config LiveData
     * stay with the fragment rather than the activity.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this).get(HomeViewModel::class.java)
    }

    override fun getErrorContainerId() = R.id.home_error_container

    /**
     * Routes each result of the two ViewModel streams to a handler: feed results go to
     * handleHomeList or handleHomeListError, and top config results go to applyHomeConfig or
     * handleTopConfigError.
     */
    override fun initData(savedInstanceState: Bundle?) {
        subscribe(
            resultState = viewModel.homeListLD,
            onError = { error ->
                handleHomeListError(error)
            },
            onSuccess = { data ->
                handleHomeList(data)
            }
        )

        // ✅ 首页顶部配置
        subscribe(
            resultState = viewModel.homeTopConfigLD,
            onError = { error ->
                handleTopConfigError(error)
            },
            onSuccess = { config ->
                applyHomeConfig(this, config)
            }
        )
    }

    override fun initView() {

        // Pushes the refresh layout down by the status bar height so the header and content start
        // below it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.refreshLayout)
        binding.materialHeader.setColorSchemeColors(resources.getColor(com.obvovan.base.R.color.app_main_color))
        // Registered here and unregistered in onDestroy, so changeNetStatus receives network
        // events for as long as the fragment exists.
        EventBus.getDefault().register(this)

        // 刷新与加载更多监听
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.also { viewBind ->
            viewBind.lyInclude.findViewById<View>(R.id.ivWelfare).setClick {
                openWelfare(it)
            }
        }

        binding.also { viewBind ->
            viewBind.lyInclude.findViewById<View>(R.id.ivVip).setClick {
                openVipPage(it)
            }
        }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        binding.lyInclude.setClick {
            openSearch(this, it)
        }

        // ✅ 判断是否是VIP用户 展示相应的广告
        isVipUser = UserPreferences.userIsVip
        // ✅ 初始化瀑布流 Adapter
        activity?.let { mActivity ->
            homeListAdapter = HomeFeedAdapter(mActivity)
            //瀑布流
            val rvHomeFeed = binding.rvHomeFeed
            rvHomeFeed.isNestedScrollingEnabled = false
            val layoutManager = LinearLayoutManager(rvHomeFeed.context, LinearLayoutManager.VERTICAL, false)
            rvHomeFeed.layoutManager = layoutManager
            // The RecyclerView gets the adapter returned by ApplovinUtils, which is built around
            // homeListAdapter, so feed data still goes through homeListAdapter.
            val adapter = ApplovinUtils.getInstance().loadHomeListAdapter(activity, homeListAdapter!!, isVipUser)
            rvHomeFeed.adapter = adapter
        }

        // ✅ 拉取数据
        reLoadData()
        // Runs after the first reLoadData call; the config request itself waits for the started
        // state inside initAppConfig.
        initAppConfig()
    }

    fun initAppConfig() {
        // launchWhenStarted on the view lifecycle suspends the block until the view is at least
        // started, and the block is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val act = activity ?: return@launchWhenStarted
            // Skips the request if the fragment is no longer attached or is leaving its activity
            // by the time the block runs.
            if (!isAdded || isDetached || isRemoving) return@launchWhenStarted
            runCatching {
                // The callback hands the config to showPoster together with the activity captured
                // above.
                CommentRequestUtils.getAppConfig { appConfigEntity ->
                    showPoster(act, appConfigEntity)
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Called for each rendered config with banners, so it can run again on every refresh.
     */
    fun setupBanner(dataList: ArrayList<BannerInfo>) {

        // Posted so the ad load runs after the container's current layout pass; loadNativeAd
        // requests an ad only while the container has no child, so refreshes do not reload a
        // showing ad.
        binding.flNativeAdContainer.post {
            loadNativeAd(this)
        }

        if(bannerContainer == null){
            bannerContainer = context?.let { FrameLayout(it) }
            binding.banner.addView(bannerContainer)
            bannerContainer?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The height is 80 times Globals.Screen.getDP(); if that returns 3, the container is
            // 240 px tall.
            bannerContainer?.layoutParams?.height = (80 * Globals.Screen.getDP()).toInt()
            (bannerContainer?.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.END or Gravity.BOTTOM
        }
        // Each call sets a fresh adapter with the new list; the indicator sits on the right with
        // an 8-unit right and bottom margin, scaled the same way as the container height.
        binding.banner.addBannerLifecycleObserver(this)//添加生命周期观察者
            .setAdapter(HomeBannerAdapter(dataList))
            .setIndicator(
                CircleIndicator(context)
            )
            .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
            .setIndicatorMargins(
                IndicatorConfig.Margins(
                    0,
                    0,
                    (8 * Globals.Screen.getDP()).toInt(),
                    (8 * Globals.Screen.getDP()).toInt()
                )
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread. A change event reloads at once if the fragment is visible;
     * otherwise it sets netPendingReload, which onHiddenChanged or onResume consumes later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeNetStatus(netChangeEvent: NetChangeEvent) {
        if (netChangeEvent.change) {
            if (!isHidden) reLoadData()
            else netPendingReload = true
        }
    }

    private var errorPending = false

    /**
     * When shown again while offline, it shows the error view and returns before the deferred
     * reload and the page entry event.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (!NetWorkUtils.isConnected(context)) {
                showErrorView()
                errorPending = true
                return
            }
            if (netPendingReload) {
                reLoadData()
                netPendingReload = false
            }
            EventPointUtil.enterMainPage()
        }
    }

    /**
     * Only entering multi-window mode changes the banner height, to half its layout width; for
     * example, a width of 1000 gives a height of 500.
     */
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        if (isInMultiWindowMode) {
            //在分屏的时候 Banner 需要减半
            binding.bannerContainer.layoutParams?.apply {
                height = width / 2
                binding.bannerContainer.layoutParams = this
            }
        }
    }

    /**
     * 是否是VIP用户
     */
    private var isVipUser = false


    /**
     * Checks run in order: offline shows a retry error view and stops; a reload deferred while
     * hidden runs next; a switch to VIP since the last check runs last.
     */
    override fun onResume() {
        super.onResume()

        if (!NetWorkUtils.isConnected(context)) {
            showErrorView { reLoadData() }
            return
        }
        if (netPendingReload && !isHidden) {
            reLoadData()
            netPendingReload = false
        }

        // ✅ 判断是否是VIP用户 展示相应的广告
        if (!isVipUser && UserPreferences.userIsVip){

            binding.flNativeAdContainer.removeAllViews()
            binding.flNativeAdContainer.gone()
            isVipUser = UserPreferences.userIsVip
            ApplovinUtils.getInstance().cleanHomeNativeAd()
            reLoadData()
        }

    }

    /**
     * Both requests always go together, so every refresh, retry and network reload refetches the
     * top config and restarts the feed.
     */
    fun reLoadData() {
        viewModel.getHomeTopData()
        viewModel.loadHomeList()
    }

    /**
     * With a connection, no error view appears and only a home failure event is logged; the base
     * error view with its retry appears only when offline.
     */
    override fun showErrorView(onClickRetry: () -> Unit) {
        if (!NetWorkUtils.isConnected(context)) {
            super.showErrorView(onClickRetry)
        } else {
            EventPointUtil.homePageFailed()
        }
    }

    /**
     * 处理首页瀑布流数据
     */
    private fun handleHomeList(homeListEntity: HomeListEntity?) {
        // Set to 1 on every successful feed result; the error handlers set it to 2 for code
        // "7001".
        CommentRequestUtils.mStatus = 1
        if (homeListEntity != null) {
            if (!homeListEntity.list.isNullOrEmpty()) {
                // 是否需要继续加载更多
                binding.refreshLayout.setEnableLoadMore((homeListEntity.list?.size ?: 0) >= viewModel.pageSize)
                // Page 1 replaces the whole feed and sets its title; any later page is appended to
                // the items already shown.
                if (homeListEntity.page.currentPage == 1){
                    binding.tvFeedTitle.visibility = View.VISIBLE
                    binding.tvFeedTitle.text = homeListEntity.name
                    homeListAdapter?.submitList(homeListEntity.list)
                    binding.refreshLayout.finishRefresh()
                }else{
                    homeListEntity.list?.let {
                        homeListAdapter?.addAll(it)
                    }
                    binding.refreshLayout.finishLoadMore()
                }
            } else {
                // An empty first page clears the feed and hides the title; any empty page turns
                // off load more.
                if (viewModel.homeCurrentPage == 1) {
                    binding.tvFeedTitle.visibility = View.GONE
                    homeListAdapter?.submitList(ArrayList())
                }
                binding.refreshLayout.setEnableLoadMore(false)
                binding.refreshLayout.finishLoadMore()
            }
        }
        // Also runs when the entity is null, so the refresh spinner never stays on after a result.
        binding.refreshLayout.finishRefresh()
    }

    private fun handleTopConfigError(error: CoreApiException) {
        if (error.code == "7001"){
            CommentRequestUtils.mStatus = 2
        }
        // Calls the base implementation directly, which skips this class's connectivity check, so
        // a config failure shows the retry view even while online.
        super.showErrorView {
            reLoadData()
        }
    }

    /**
     * A feed error only stops the refresh spinner and the load-more footer. No error view is shown from here.
     */
    private fun handleHomeListError(error: CoreApiException) {
        if (error.code == "7001"){
            CommentRequestUtils.mStatus = 2
        }
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        reLoadData()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadMoreHomeList()
    }

    /**
     * 分类的更多
     *
     * 列表分类的更多逻辑
     */
    private fun loadMorePlate(plateList: RecyclerView, fragment: HomeFragment, view: View) {
        // The plate's adapter keeps its own page counter. It is incremented before the request, so
        // from page 1 the request asks for page 2, and bindPlateList replaces the shown items with
        // that page.
        val plateId: Int = (plateList.adapter as HomeCompVideoAdaptor).plateId
        (plateList.adapter as HomeCompVideoAdaptor).page+=1
        fragment.viewModel.doChangeHome(plateId, (plateList.adapter as HomeCompVideoAdaptor).page){ entity ->
            bindPlateList(plateList, entity )
        }
    }

    private fun bindPlateList(
        plateList: RecyclerView,
        homeListEntity: HomeListEntity?
    ) {
        // Nothing changes if the entity or its list is null; on success the page and totalPage
        // come from the server's paging data instead of the local increment.
        if (homeListEntity != null) {
            if (homeListEntity.list != null) {
                (plateList.adapter as HomeCompVideoAdaptor).submitList(homeListEntity.list!!)
                (plateList.adapter as HomeCompVideoAdaptor).page = homeListEntity.page.currentPage
                (plateList.adapter as HomeCompVideoAdaptor).totalPage = homeListEntity.page.pageCount
            }
        }
    }

    /**
     * 渲染首页顶部配置：Banner 与各分类组件
     */
    fun renderHomeConfig(config: HomeConfigEntity) {
        config.banners?.let { banners ->
            setupBanner(banners)
        }
        // All plate views are removed first, so a re-render after refresh does not duplicate
        // plates. Plates with null items are skipped, and the more controls show only when total
        // is above 6 (6 hides them, 7 shows them).
        config.plates?.let { plates ->
            binding.homeComp.removeAllViews()
            for (bean in plates) {
                bean.items?.let { items ->
                    addPlateView(bean.plateId, bean.name, items, bean.style, bean.total > 6)
                }
            }
        }
    }

    /**
     * 添加首页动态组件View
     *
     * @param plateId 首页的类型
     * @param name     首页的名称
     * @param mList    子组件的数据集合
     * @param style    首页列表的样式
     * @param isMore   是否显示更多
     */
    fun addPlateView(
        plateId: Int,
        name: String?,
        mList: List<BaseVideoInfo>,
        style: String?,
        isMore: Boolean
    ) {
        // Inflated without a parent and then added to homeComp, one view per plate in list order.
        val addItemView = LayoutInflater.from(context).inflate(R.layout.home_add_component, null)
        binding.homeComp.addView(addItemView)
        //最外层布局
        // 标题
        val home_comp_title = addItemView.findViewById<TextView>(R.id.home_comp_title)
        //更多按钮
        val home_cmp_btn_update = addItemView.findViewById<TextView>(R.id.home_cmp_btn_update)
        val ivUpdate = addItemView.findViewById<ImageView>(R.id.ivUpdate)

        home_comp_title.text = name
        home_cmp_btn_update.visibility = if (isMore) View.VISIBLE else View.GONE
        ivUpdate.visibility =  if (isMore) View.VISIBLE else View.GONE
        //列表
        val home_comp_list = addItemView.findViewById<RecyclerView>(R.id.home_comp_list)
        home_comp_list.isNestedScrollingEnabled = false
        //更多
        val home_cmp_ly_update =
            addItemView.findViewById<ConstraintLayout>(R.id.home_cmp_ly_update)
        // The update row is always visible and clickable; isMore only toggles its text and icon.
        home_cmp_ly_update.visibility = View.VISIBLE
        home_cmp_ly_update.setOnClickListener { loadMorePlate(home_comp_list, this, it) }

        //处理布局
        if (style == AppConfig.homeStyle1) {
            val gridLayoutManager = GridLayoutManager(context, 3)
            home_comp_list.layoutManager = gridLayoutManager
            //需要设置间隔
            home_comp_list.addItemDecoration(
                RecyclerViewGridSpaceItemDecoration.Builder(context)
                    .marginVertical(dp2px(20)).
                    marginHorizontal(dp2px(10)).create()
            )
            gridLayoutManager.isItemPrefetchEnabled = false
        } else if (style == AppConfig.homeStyle2) {
            val gridLayoutManager = GridLayoutManager(context, 2)
            home_comp_list.layoutManager = gridLayoutManager
            //需要设置间隔
            home_comp_list.addItemDecoration(
                RecyclerViewGridSpaceItemDecoration.Builder(context)
                    .marginVertical(dp2px(20)).
                    marginHorizontal(dp2px(12)).create()
            )
            gridLayoutManager.setItemPrefetchEnabled(false)
        } else if (style == AppConfig.homeStyle3) {
            val linearLayoutManager = LinearLayoutManager(context)
            home_comp_list.layoutManager = linearLayoutManager
            linearLayoutManager.isItemPrefetchEnabled = false
        }

        // The adapter is created only when a context is available; it gets the plateId that
        // loadMorePlate later reads back, and a null style becomes an empty string.
        context?.let {
            val adaptor = HomeCompVideoAdaptor(it, style ?: "")
            adaptor.plateId = plateId
            adaptor.submitList(mList.toMutableList())
            home_comp_list.adapter = adaptor
            adaptor.notifyDataSetChanged()
        }
    }

    /**
     * These helpers are private to the companion but still callable from the fragment's members,
     * and they take the fragment as a parameter to reach its binding and context.
     */
    companion object {

        /**
         * 打开VIP开通页
         */
        private fun openVipPage(view: View) {
            HappyRouter.toOpenVip()
        }

        /**
         * 打开搜索页
         */
        private fun openSearch(fragment: HomeFragment, view: View) {
            ARouter.getInstance().build("/search/MainActivity").navigation(fragment.context)
        }

        private fun loadNativeAd(fragment: HomeFragment) {
            if (fragment.binding.flNativeAdContainer.childCount == 0) {
                ApplovinUtils.getInstance().loadHomeNativeAd(
                    fragment.context, "home"
                ) { view -> attachAdView(fragment, view) }
            }
        }
        private fun applyHomeConfig(fragment: HomeFragment, config: HomeConfigEntity?) {
            config?.let { cfg ->
                fragment.renderHomeConfig(cfg)
            }
        }

        /**
         * 福利社入口
         */
        private fun openWelfare(view: View) {
            HappyRouter.toWelfare()
        }
        /**
         * The ad view is first detached from any previous parent, because a view with a parent
         * cannot be added to another group, and the slot is emptied so it holds just one ad.
         */
        private fun attachAdView(fragment: HomeFragment, view: View?) {
            if (view == null) return
            try {
                (view.parent as? ViewGroup)?.removeView(view)
                fragment.binding.flNativeAdContainer.removeAllViews()
                fragment.binding.flNativeAdContainer.addView(view)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        /**
         * Copies the audit, offer wall and rewarded ad flags into AppConfig and the startup ad
         * flag into UserPreferences, then posts AppConfigSucEvent(true).
         */
        private fun showPoster(act: FragmentActivity, appConfigEntity: AppConfigEntity?) {
            appConfigEntity?.let { cfg ->
                val config = AppConfig.apply {
                    mIsAudit = cfg.isAudit
                    mOpenOfferWall = cfg.openOfferWall
                    isOpenRewarded = cfg.open_rewarded_ad
                }
                UserPreferences.isOpenAD = cfg.open_startup_ad
                EventBus.getDefault().post(AppConfigSucEvent(true))
                cfg.poster?.let { poster ->
                    if (config.isOpenTarget) {
                        config.isOpenTarget = false
                        val dialog = PosterDialog(act)
                        dialog.setData(poster)
                        dialog.show()
                    }
                }
            }
        }
    }
}
