/*
 * Search home screen: a collapsing header with category and sort chip rows above a three-column
 * video grid that pages in more results as the user scrolls. initView builds the adapters, layout
 * and listeners, then asks SearchViewModel for the first data. initData observes the view model's
 * video-list and category streams and renders them. Paging relies on shared fragment state:
 * hasMorePages, the trailing load state and viewModel.page. EventBus network-change events,
 * together with onHiddenChanged, trigger refreshes, and a refresh is deferred while the fragment
 * is hidden.
 */
package com.obvovan.search.ui.main

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obvovan.base.base.BaseViewBindingFragment
import com.obvovan.base.business.subscribe
import com.obvovan.base.business.subscribe1
import com.obvovan.base.event.bean.NetChangeEvent
import com.obvovan.base.utils.BarUtils
import com.obvovan.base.utils.NetWorkUtils
import com.obvovan.base.utils.setClick
import com.obvovan.search.R
import com.obvovan.search.adapter.SearchCategoryAdaptor
import com.obvovan.search.adapter.SearchHomeAdaptor
import com.obvovan.search.databinding.FragmentSearchTabBinding
import com.obvovan.search.dto.CategoryBean
import com.obvovan.search.vm.SearchViewModel
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.example.firebase.eventPoint.EventPointUtil
import com.google.android.material.appbar.AppBarLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

/**
 *  搜索的首页
 */
@Route(path = "/search/main")
class SearchFragment : BaseViewBindingFragment<FragmentSearchTabBinding>(
    FragmentSearchTabBinding::inflate
) {

    /**
     * Scoped to this fragment, so the view model survives configuration changes but not the
     * fragment's removal.
     */
    val viewModel by lazy { ViewModelProviders.of(this)[SearchViewModel::class.java] }

    companion object {
        const val SHOW_BACK = "show_back"
        /**
         * Only instances built here get SHOW_BACK, which shows the back button. Fragments created
         * through the route have no arguments, so the button stays hidden.
         */
        fun newInstance(): SearchFragment {
            val fragment = SearchFragment()
            val bundle = Bundle()
            bundle.putBoolean(SHOW_BACK, true)
            fragment.arguments = bundle
            return fragment
        }
    }

    // 只有在 已经完成测量高度的情况下 才可以设置状态栏相关的
    private var categoryTitleHeight: Int = 0

    /**
     * Registers both observers. Rendering depends on the adapters created in initView.
     */
    override fun initData(savedInstanceState: Bundle?) {
        subscribe1(viewModel.videoListDto, onError = { _ ->
            showErrorView {
                viewModel.getVideoData(true)
            }
        }) { videoEntity, isRefresh ->
            if ((videoEntity == null || videoEntity.list == null || videoEntity.list?.isEmpty() == true) && isRefresh) {
                showNoResult(true)
                hasMorePages = true
            } else {
                showNoResult(false)
                val page = videoEntity?.page?.currentPage ?: 1
                val pageCount = videoEntity?.page?.pageCount ?: 1
                // For example, currentPage 2 of pageCount 5 leaves more pages, while 5 of 5 ends
                // paging.
                hasMorePages = page < pageCount

                // The first page replaces the grid contents, and later pages are appended.
                if (page == 1) {
                    videoEntity?.list?.let {
                        homeAdaptor.submitList(it)
                    }
                } else {
                    videoEntity?.list?.let {
                        homeAdaptor.addAll(it)
                    }
                }
                // Advances the view model's page counter after every delivered non-empty or
                // non-refresh result.
                viewModel.page++

                if (hasMorePages) {
                    quickAdapterHelper?.trailingLoadState = LoadState.NotLoading(false)
                } else {
                    quickAdapterHelper?.trailingLoadState = LoadState.NotLoading(true)
                }
            }
            binding.categoryTitleView.text = buildSelectedText()
        }
        // Shows the category header once category data arrives. The category row gets an "all"
        // entry, and the sort row does not.
        subscribe(viewModel.categoryDto) {
            binding.layoutCategory.visibility = View.VISIBLE

            bindCategoryList(binding.categoryRecyclerView, it?.category, categoryAdaptor)
            // 渲染最新数据
            bindCategoryList(binding.mostTagView, viewModel.mostTypesData, tagAdaptor, false)
            binding.categoryTitleView.text = buildSelectedText()
        }
    }

    /**
     * The no-results view is looked up in the fragment's root view, so it is skipped silently if
     * the view is already gone.
     */
    private fun showNoResult(result: Boolean) {
        if (result) {
            view?.findViewById<View>(R.id.search_not_result)?.visibility = View.VISIBLE
            binding.searchList.visibility = View.GONE
        } else {
            view?.findViewById<View>(R.id.search_not_result)?.visibility = View.GONE
            binding.searchList.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        // A missing argument defaults to false, so the back button is hidden.
        binding.ivBack.visibility = if (arguments?.getBoolean(SHOW_BACK, false) == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.ivBack.setClick { _ ->
            activity?.finish()
        }
        // Pushes the search bar below the status bar; tapping it routes to the search activity.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.lyInclude)
        binding.lyInclude.setOnClickListener {
            // 跳转到搜索
            ARouter.getInstance().build("/search/MainActivity").navigation(context)
        }

        homeAdaptor.setHasStableIds(true)

        // 最新数据
        val layoutManager = GridLayoutManager(context, spanCount)
        binding.searchList.layoutManager = layoutManager
        // The position equal to the item count is the trailing load-state footer added by
        // QuickAdapterHelper. For example, with 7 videos, position 7 spans all 3 columns and every
        // video takes 1.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (position == homeAdaptor.items.size) {
                    return spanCount
                }
                return 1
            }
        }
        // 该API的作用是让RecyclerView在它即将变为可见之前预先创建ViewHolder
        // 并绑定数据。这样可以减少用户在快速滚动时可能出现的卡顿或者空白
        // 简单来说，就是在元素显示到屏幕之前提前准备好它的内容。
        layoutManager.isItemPrefetchEnabled = true
        // The helper wraps homeAdaptor with a load-state footer, so the RecyclerView must use
        // helper.adapter rather than homeAdaptor directly. Both a scroll-triggered load and a
        // retry after failure request the next page without refreshing.
        quickAdapterHelper =
            QuickAdapterHelper
                .Builder(homeAdaptor)
                .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                    override fun onFailRetry() {
                        viewModel.getVideoList(false)
                    }

                    override fun onLoad() {
                        viewModel.getVideoList(false)
                    }

                    override fun isAllowLoading(): Boolean {
                        return true
                    }
                })
                .build()
        binding.searchList.adapter = quickAdapterHelper?.adapter
        // Opens the player with the item's album id, cover and long-video flag. Missing values
        // fall back to 0, an empty string and false.
        homeAdaptor.setOnItemClickListener { _, _, position ->
            val data = homeAdaptor.getItem(position)
            ARouter.getInstance()
                .build("/detail/video_play_activity")
                .withInt("player_video_id", data?.albumId ?: 0)
                .withString("player_video_img", data?.cover ?: "")
                .withBoolean("is_long_video", data?.albumType == "2")
                .navigation(context)
        }


        // 查看最多的
        // 最多分类
        binding.categoryRecyclerView.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        // Both chip rows use one-row horizontal staggered grids. The adapters stay null if the
        // fragment has no context yet.
        categoryAdaptor = context?.let { SearchCategoryAdaptor(it, SearchCategoryAdaptor.TYPE_CATEGORY) }
        categoryAdaptor?.setHasStableIds(true)
        binding.categoryRecyclerView.adapter = categoryAdaptor
        // 最多的
        binding.mostTagView ?.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        tagAdaptor = context?.let { SearchCategoryAdaptor(it, SearchCategoryAdaptor.TYPE_SORT) }
        tagAdaptor?.setHasStableIds(true)
        binding.mostTagView?.adapter = tagAdaptor

        // Posting defers the read until after layout, when the title view has a measured height.
        binding.categoryTitleView.post {
            categoryTitleHeight = binding.categoryTitleView.height
        }

        binding.collapseToolbar.setCollapsedTitleTextColor(resources.getColor(com.obvovan.base.R.color.white))
        binding.collapseToolbar.setExpandedTitleColor(resources.getColor(com.obvovan.base.R.color.transparent))
        // 监听toolbar的展开/折叠状态
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            var toolbarCollapsed = false
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                val scrollRange = appBarLayout.totalScrollRange
                val offset = abs(verticalOffset)

                // 根据偏移百分比更新 titleView 透明度
                val ratio = offset.toFloat() / (scrollRange - categoryTitleHeight)
                binding.categoryTitleView.alpha = ratio
                binding.layoutCategory.alpha = 1 - binding.categoryTitleView.alpha
                // 完全折叠时显示分类吸顶栏，展开时隐藏
                if (offset >= scrollRange) {
                    if (!toolbarCollapsed) {
                        toolbarCollapsed = true
                        binding.searchCatePinBar.visibility = View.VISIBLE
                    }
                } else if (verticalOffset == 0) {
                    if (toolbarCollapsed) {
                        toolbarCollapsed = false
                        binding.searchCatePinBar.visibility = View.GONE
                    }
                }
            }
        })

        // Initial load, started only after the adapters and paging helper exist, because the
        // observers use them.
        viewModel.getVideoData()
    }

    private var categoryAdaptor: SearchCategoryAdaptor? = null
    private var tagAdaptor: SearchCategoryAdaptor? = null

    /**
     * Hides the row when the list is null or empty. Otherwise it inserts an "all" entry with id -1
     * at index 0 of the passed list itself, then hands the list and the view model to the adapter
     * and redraws it fully.
     */
    private fun bindCategoryList(view: RecyclerView, list: ArrayList<CategoryBean>?, adaptor: SearchCategoryAdaptor?, isShowAll: Boolean = true) {
        if (list.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            if (isShowAll) {
                list.add(
                    0, CategoryBean(
                        -1, context?.getString(com.obvovan.base.R.string.global_str_all) ?: "",
                        -1
                    )
                )
            }
            adaptor?.updateData(viewModel, list)
            adaptor?.notifyDataSetChanged()
        }
    }

    /**
     * Joins the current selection text of each visible chip row with " · ". For example, two
     * visible rows give "A · B", one gives just its text, and none gives an empty string.
     */
    private fun buildSelectedText(): String {
        val listSelect: ArrayList<String> = arrayListOf()
        if (binding.categoryRecyclerView.visibility == View.VISIBLE) {
            listSelect.add(categoryAdaptor?.getCurrentSelectText().toString())
        }
        if (binding.mostTagView?.visibility == View.VISIBLE) {
            listSelect.add(tagAdaptor?.getCurrentSelectText().toString())
        }
        return listSelect.joinToString(" \u00b7 ")
    }

    // 网络变化成功，同时需要刷新数据
    private var pendingDataRefresh = false
    private var pendingNetRefresh = false

    /**
     * Created with the fragment, so it exists before initView configures it and before any data
     * arrives.
     */
    private var homeAdaptor = SearchHomeAdaptor()

    /**
     * Pairs with the register call in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private val spanCount: Int = 3
    /**
     * Starts as true so that paging is allowed before the first response arrives.
     */
    private var hasMorePages = true
    private var quickAdapterHelper: QuickAdapterHelper? = null

    // 订阅网络变化进行刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeNetStatus(netChangeEvent: NetChangeEvent) {
        // Events that report no change are ignored.
        if (!netChangeEvent.change) {
            return
        }
        // 网络改变之后，直接进行刷新，刷新首页大区域数据
        if (isHidden) {
            pendingDataRefresh = true
            return
        }
        viewModel.getVideoList(true)
    }

    // 打开 隐藏没有问题就直接重新加载数据
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && viewModel != null) {
            // When offline, it returns before replaying a deferred refresh, so pendingDataRefresh
            // stays set for a later show.
            if (!NetWorkUtils.isConnected(context)) {
                pendingNetRefresh = true
                return
            }
            // The flag is cleared only after the reload has been requested, so each deferred
            // network change causes one reload.
            if (pendingDataRefresh) {
                viewModel.getVideoData()
                pendingDataRefresh = false
            }
            EventPointUtil.clickReelshort()
        }
    }
}
