/*
 * Hosts a vertically paged video feed in which a RecyclerView with ViewPagerLayoutManager shows
 * VideoAdapter items and VideoController plays the page that settles. initData builds the adapter,
 * refresh layout, pager and controller in that order, then observes viewModel.videoDetailRsLD and
 * requests the album for VideoPlayingProvider.playPid. On success the shared VideoPlayingProvider
 * state (mediaPlaying, playIndex) is updated before the list is submitted and the pager is
 * scrolled to playIndex. On error the code either closes the screen or shows a retry view,
 * depending on the error code. Page callbacks stop non-VIP forward swipes onto unpaid items, and a
 * SubjectGoodEvent of type 1 triggers a reload.
 */
package com.obvovan.detail.play

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvovan.base.R
import com.obvovan.base.base.BaseViewBindingFragment
import com.obvovan.base.business.subscribe
import com.obvovan.base.event.EventPost
import com.obvovan.base.event.bean.SubjectGoodEvent
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.BarUtils
import com.obvovan.base.utils.MyLogUtils
import com.obvovan.base.utils.setClick
import com.obvovan.detail.databinding.FragmentVideoPlayBinding
import com.obvovan.detail.view.OnViewPagerListener
import com.obvovan.detail.view.ViewPagerLayoutManager
import com.example.firebase.eventPoint.EventPointUtil
import com.fs.libapplovin.ApplovinUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/detail/video_play_page")
class VideoPlayFragment(
) : BaseViewBindingFragment<FragmentVideoPlayBinding>(FragmentVideoPlayBinding::inflate) {

    companion object {
        @JvmStatic
        fun newInstance(): VideoPlayFragment {
            return VideoPlayFragment()
        }

    }

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the request state survives only
     * as long as the fragment's ViewModelStore.
     */
    val viewModel: VideoPlayViewModel by lazy {
        ViewModelProvider(this).get(VideoPlayViewModel::class.java)
    }
    private var layoutManager: ViewPagerLayoutManager? = null
    private var adapter: VideoAdapter? = null
    private var controller: VideoController? = null
    private var initialPosition = 0

    /**
     * Posting defers toPlayIndex until after the list submitted just before has had a layout pass,
     * and playIndex is read when the runnable runs, not when it is posted.
     */
    fun scrollToPlayPosition() {
        binding.recyclerView.post {
            controller?.apply {
                val index = VideoPlayingProvider.playIndex
                toPlayIndex(index, true)
            }
        }
    }


    override fun initView() {

    }

    /**
     * Must run before setupController, which copies layoutManager into the controller; in the
     * reverse order the controller would receive null.
     */
    fun setupViewPager() {
        layoutManager = ViewPagerLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        layoutManager?.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete(position: Int) {
                Log.e(
                    "Controller",
                    "onInitComplete:$position------>" + VideoPlayingProvider.playIndex
                )
                // Autoplay on first layout happens only when the first laid-out page is the stored
                // playIndex; otherwise playback waits for onPageSelected.
                if (VideoPlayingProvider.playIndex == position) {
                    controller?.playCurVideo(
                        VideoPlayingProvider.playIndex,
                        true,
                        true
                    )
                }
                GSYVideoManager.instance().clearAllDefaultCache(context)
                initialPosition = 0
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                Log.e(
                    "Controller",
                    "onPageRelease:" + position + "____isNext" + isNext + "  VideoPlayingProvider.playIndex" + VideoPlayingProvider.playIndex
                )

            }

            override fun onPageScrollStateChanged(isNext: Boolean, position: Int) {
                // 非VIP用户向后滑到未解锁的剧集时拦截
                if (isNext) {
                    VideoPlayingProvider.getPlayItemByIndex(position).let {
                        // A null item also passes this check, because null?.pays is not 1, but the
                        // run block below then does nothing. Example: pays = 0, not VIP,
                        // userPayUnlock false stops the scroll, shows a toast, opens the VIP/price
                        // prompt and disables vertical scrolling.
                        if (it?.pays != 1 && !UserPreferences.userIsVip) {
                            VideoPlayingProvider.getPlayItemByIndex(position)?.run {
                                // run and let are inline, so this return exits
                                // onPageScrollStateChanged and leaves scrolling untouched for
                                // items the user has unlocked.
                                if (userPayUnlock) return

                                binding.recyclerView.stopScroll()
                                AppToast.showWhite(
                                    context,
                                    context?.getString(R.string.str_scoll_erro) ?: ""
                                )
                                controller?.showVipOrPrice()
                                // Nothing in this file turns vertical scrolling back on.
                                layoutManager?.setCanScrollVertically(false)
                            }
                        }
                    }
                }
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                // Cache clearing runs on the IO dispatcher so the disk work does not delay the
                // page switch.
                lifecycleScope.launch(Dispatchers.IO) {
                    GSYVideoManager.instance().clearAllDefaultCache(context)
                }
                // This is -1 when the controller is null or reports no limit. Example: with a
                // limit of 3, selecting page 5 scrolls back to 3 and plays 3, while selecting page
                // 2 plays 2.
                val lastCanPlayIndex = controller?.getLastCanPlayIndex() ?: -1
                if (lastCanPlayIndex != -1 && position > lastCanPlayIndex) {
                    binding.recyclerView.scrollToPosition(lastCanPlayIndex)
                    controller?.playCurVideo(lastCanPlayIndex)
                } else {
                    controller?.playCurVideo(position)
                }
            }
        })
    }


    fun destroyController() {
        controller?.onDestroy()
        // Clearing the reference turns later controller?.pause() and resume() calls into no-ops.
        controller = null
    }

    fun finishActivity() {
        activity?.finish()
        // The interstitial is requested only for non-VIP users, after finish has been called.
        if (!UserPreferences.userIsVip) ApplovinUtils.getInstance()
            .showInterstitialAd(activity)
    }

    fun getController(): VideoController? {
        return controller
    }

    override fun getErrorContainerId(): Int {
        return com.obvovan.detail.R.id.layout_common
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.appInclude.isVisible = false
        // 初始化 Adapter
        adapter = VideoAdapter()
        // The top margin equal to the status bar height keeps the back button and title clear of
        // the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.appInclude)

        // 设置 RecyclerView Adapter
        binding.recyclerView.adapter = adapter
        binding.appInclude.findViewById<ImageView>(R.id.ivBack).apply {
            setImageResource(R.drawable.icon_video_back)
            setClick { finishActivity() }
        }
        setupRefresh()
        binding.refreshLayout.setColorSchemeResources(R.color.app_main_color)
        // 初始化 ViewPagerLayoutManager
        setupViewPager()

        // 初始化 VideoController
        setupController()

        // 数据绑定与监听
        subscribe(viewModel.videoDetailRsLD, onError = { exception ->
            Log.e("Controller", exception.toString())
            if (binding.refreshLayout.isRefreshing) {
                // The spinner is stopped first so every error branch leaves the refresh layout
                // idle.
                binding.refreshLayout.isRefreshing = false
            }
            if (exception.code == "1000") {
                // Code "1000" logs a failed-play event and closes, "4001" shows a removed-video
                // toast and closes, and any other code shows the error view, whose retry reloads.
                EventPointUtil.failedPlayVideos("AB面切换")
                finishActivity()
            } else if (exception.code == "4001") {
                AppToast.show(context, context?.getString(R.string.str_video_remove))
                finishActivity()
            } else {
                showErrorView {
                    loadVideoDetail()
                }
            }
        }, onSuccess = {
            VideoPlayingProvider.mediaPlaying = it
            // 根据播放 MID 确定播放索引
            if (VideoPlayingProvider.playMID != -1) {
                // A playMID of -1 means no episode was requested, so playback starts at 0;
                // otherwise the index comes from the episode with that MID.
                VideoPlayingProvider.playIndex =
                    VideoPlayingProvider.getIndexByMid(VideoPlayingProvider.playMID)
            } else {
                VideoPlayingProvider.playIndex = 0
            }
            adapter?.submitList(it?.data)
            binding.refreshLayout.isRefreshing = false
            dismissLoading()
            scrollToPlayPosition()
        })
        // Issued after the subscription above is registered, so the result of this first load is
        // observed.
        loadVideoDetail()
    }

    fun loadVideoDetail() {
        viewModel.loadVideoDetail(VideoPlayingProvider.playPid)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        MyLogUtils.test("VideoPlayFragment执行横竖屏切换")
        // The adapter's horizontal flag follows the orientation and is true only in landscape.
        adapter?.horizontal = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is paired with the unregister call in onDestroy, so subjectGoodListener receives
        // events only between onCreate and onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyController()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // 页面不可见时暂停播放
        controller?.pause()
    }

    override fun onResume() {
        super.onResume()
        // 页面重新可见时恢复播放
        controller?.resume()
    }

    fun setupRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            loadVideoDetail()
            // The spinner is cleared right away instead of waiting for the response; a success
            // also clears it.
            binding.refreshLayout.isRefreshing = false
        }
    }


    /**
     * When the fragment has no activity, controller stays null and every controller?. call in this
     * class does nothing.
     */
    private fun setupController() {
        // 使用 activity 获取上下文
        activity?.let {
            controller = VideoController(it, binding.recyclerView)
            controller?.also {
                it.viewConfig()
                it.viewPagerLayoutManager = layoutManager
                binding.appInclude.findViewById<TextView>(R.id.tvTitle).apply {
                    typeface = Typeface.DEFAULT
                    setTextColor(Color.WHITE)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                }
                binding.appInclude.findViewById<TextView>(R.id.tvRight).apply {
                    setOnClickListener { EventPost.subjectGood(1) }
                }
                it.appbarLayout = binding.appInclude
            }

        }
    }

    fun setController(controller: VideoController?) {
        // The previous controller is not destroyed here; onDestroy only destroys whichever
        // controller is set at that time.
        this.controller = controller
    }

    // 接收 openVip 事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subjectGoodListener(subjectGoodEvent: SubjectGoodEvent) {
        MyLogUtils.test("openVip:deal in VideoController,position:${VideoPlayingProvider.playIndex}")
        // Only type 1 events act.
        if (subjectGoodEvent.type != 1) return
        // The pager returns to the stored playIndex before the reload, so scrollToPlayPosition
        // continues from the same item once the new list arrives.
        binding.recyclerView.scrollToPosition(VideoPlayingProvider.playIndex)
        loadVideoDetail()
    }
}
