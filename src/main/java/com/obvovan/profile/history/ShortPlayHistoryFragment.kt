/*
 * Shows a paged history list, opens the player when an entry is tapped, and clears all history
 * through a header that slides to reveal a clear-all button. initView attaches the adapter through
 * a helper that adds a trailing load-more footer, then subscribes to the view model's history
 * LiveData. Each result goes to onHistoryLoaded, which sets the footer state from the page numbers
 * and passes the page to updateList. updateList replaces or appends items and switches the delete
 * header and the empty view. Between onCreate and onDestroy the fragment is registered with
 * MonitorUtils, so videoRecordChange can update an item's last watched episode in place.
 */
package com.obvovan.profile.history

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.obvovan.base.base.BaseViewBindingFragment
import com.obvovan.base.bean.VideoChangeDto
import com.obvovan.base.business.subscribe
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.MonitorUtils
import com.obvovan.base.utils.RecyclerViewAnimUtil
import com.obvovan.base.utils.setClick
import com.obvovan.profile.R
import com.obvovan.profile.databinding.FragmentStoryhistoryBinding
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("ObjectAnimatorBinding")
class ShortPlayHistoryFragment :
    BaseViewBindingFragment<FragmentStoryhistoryBinding>(FragmentStoryhistoryBinding::inflate),
    MonitorUtils.VideoChange {

    companion object {
        fun newInstance() = ShortPlayHistoryFragment()
    }

    /**
     * Scoped to this fragment and created on first use, so the first access happens wherever
     * initData or initView first touches it.
     */
    private val viewModel by lazy { ViewModelProvider(this)[HistoryViewModel::class.java] }

    /**
     * Both stay null until initView builds them, so every later use goes through a safe call.
     */
    private var adapter: ShortPlayHistoryAdaptor? = null
    private var quickAdapterHelper: QuickAdapterHelper? = null

    override fun getErrorContainerId(): Int {
        return R.id.commten
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.loadHistoryList()
    }
    override fun initView() {

        binding.historyList.layoutManager = LinearLayoutManager(context)
        adapter = ShortPlayHistoryAdaptor().apply { setHasStableIds(true) }
        quickAdapterHelper = QuickAdapterHelper.Builder(adapter!!)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    viewModel.loadMoreHistoryList()
                }

                override fun onFailRetry() {
                    viewModel.loadMoreHistoryList()
                }

                // Loading is always allowed, so whether the footer asks for more depends only on
                // the trailingLoadState that onHistoryLoaded sets.
                override fun isAllowLoading(): Boolean {
                    return true
                }

            }).build()
        // The helper's combined adapter goes on the list, not the bare one, so the load-more
        // footer appears after the items.
        binding.historyList.adapter = quickAdapterHelper?.adapter

        adapter?.setOnItemClickListener { _, view, position ->
            adapter?.let {
                // Taps on items whose album status is 2 are ignored and do not open the player.
                if(it.items[position].albumInfo.albumStatus == 2) return@setOnItemClickListener
                // Both long-video flags come from the same check on albumType "2". When there is
                // no last watched episode, the episode extra is -1.
                ARouter.getInstance().build("/detail/video_play_activity")
                    .withBoolean("is_long_video", it.items[position].albumInfo.albumType == "2")
                    .withBoolean(
                        "is_long_play_video",
                        it.items[position].albumInfo.albumType == "2"
                    )
                    .withInt("player_video_id", it.items[position].albumInfo.albumId)
                    .withInt(
                        "player_video_mid",
                        it.items[position].lastWatchEpisode?.episodeId ?: -1
                    )
                    .navigation(view.context)
            }
        }

        // On error the retry action reloads from the first page, not from the page that failed.
        subscribe(viewModel.historyLiveData, onError = {
            showErrorView {
                viewModel.loadHistoryList()
            }
        }, onSuccess = {
            onHistoryLoaded(it)
        })

        RecyclerViewAnimUtil.closeDefaultAnimator(binding.historyList)

        if (context != null) {
            binding.layoutEmpty.emptyTv.text =
                getString(com.obvovan.base.R.string.str_no_history)
            binding.layoutEmpty.emptyIv.setImageResource(R.drawable.ic_empty_history)
        }

        binding.tvTitle.text = getString(com.obvovan.base.R.string.title_menu_history)
        binding.ivBack.setClick {
            activity?.finish()
        }
        binding.clHeadAnim.setOnClickListener {
            // The header works in two steps. The first tap only reveals the clear-all button, and
            // only when items are loaded. A tap while the button is visible deletes everything.
            if (binding.tvClearAll.visibility == View.VISIBLE) {
                viewModel.doDeleteAll {
                    // The result is handled on the main thread before any view is touched.
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (it) {
                            adapter?.isStateViewEnable = true
                            updateEmptyView(null)
                            adapter?.submitList(ArrayList())
                            AppToast.show(
                                context,
                                context?.getString(com.obvovan.base.R.string.str_delete_suc)
                            )
                            binding.ivDelete.setImageResource(R.drawable.icon_file_undelete)
                            // The header stays disabled until a later non-empty page makes
                            // updateList enable it again.
                            binding.clHeadAnim.isEnabled = false
                        } else {
                            AppToast.show(
                                context,
                                context?.getString(com.obvovan.base.R.string.str_delete_fail)
                            )
                        }
                    }
                }

            } else {
                adapter?.items?.let {
                    if (it.isNotEmpty()) {
                        showClearAllButton()
                    }
                }
            }
        }

        RecyclerViewAnimUtil.closeDefaultAnimator(binding.historyList)
        updateEmptyView(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MonitorUtils.addAttentionChangeListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        MonitorUtils.removeAttentionChangeListener(this)
    }

    private fun onHistoryLoaded(data: HistoryModel?) {
        // Missing page data counts as page 1 of 1. The footer is then marked as finished, so no
        // further load is requested.
        val currentPage = data?.page?.currentPage ?: 1
        val pageCount = data?.page?.pageCount ?: 1

        // For example, page 2 of 5 gives NotLoading(false) and keeps load-more active, while page
        // 5 of 5 gives NotLoading(true).
        if (currentPage < pageCount) {
            quickAdapterHelper?.trailingLoadState = LoadState.NotLoading(false)
        } else {
            quickAdapterHelper?.trailingLoadState = LoadState.NotLoading(true)
        }

        // Only a currentPage of exactly 1 replaces the list. Null data or a null page takes the
        // append path, where shown is just the current items and nothing is added.
        if (data?.page?.currentPage == 1)
            updateList(data, true)
        else
            updateList(data, false)
    }

    private fun checkLoadMoreEnabled() {
        // After the list changes, the footer is asked to turn load-more off if the items do not
        // fill a full page.
        quickAdapterHelper?.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
    }

    private fun updateList(data: HistoryModel?, isFirstPage: Boolean) {
        // The delete header and the empty view follow the list as shown: a later page adds to the
        // loaded items.
        val shown = if (isFirstPage) data?.list else adapter?.items.orEmpty() + data?.list.orEmpty()
        if (!shown.isNullOrEmpty()) {
            binding.ivDelete.setImageResource(R.drawable.icon_history_delete)
            binding.clHeadAnim.isEnabled = true
        } else {
            binding.ivDelete.setImageResource(R.drawable.icon_file_undelete)
            binding.clHeadAnim.isEnabled = false
        }

        // The adapter's state view is turned on whenever a page arrives empty, and it is never
        // turned off here.
        if (data?.list.isNullOrEmpty()) {
            adapter?.isStateViewEnable = true
        }
        // The empty view depends on the combined list. For example, an empty page 2 after 20
        // loaded items still has 20 shown, so the list stays visible.
        updateEmptyView(shown)
        if (isFirstPage) {
            // The scroll to the top and the load-more check run only once the new list has been
            // applied.
            adapter?.submitList(data?.list) {
                binding.historyList.scrollToPosition(0)
                checkLoadMoreEnabled()
            }
        } else {
            // A null list on a later page adds nothing.
            data?.list?.let {
                adapter?.addAll(it) {
                    checkLoadMoreEnabled()
                }
            }
        }
    }

    /**
     * A null or empty list shows the empty layout and hides the list; anything else does the
     * reverse.
     */
    private fun updateEmptyView(result: List<HistoryData>?) {
        if (result.isNullOrEmpty()) {
            binding.layoutEmpty.root.visibility = View.VISIBLE
            binding.historyList.visibility = View.GONE

        } else {
            binding.layoutEmpty.root.visibility = View.GONE
            binding.historyList.visibility = View.VISIBLE

        }
    }
    override fun videoRecordChange(trackDot: VideoChangeDto) {
        adapter?.let {
            // The album id is compared as a string with the event id. Only the first match is
            // updated, and -1 means the album is not in the list, so nothing changes.
            val itemPosition = it.items.indexOfFirst { item ->
                item?.albumInfo?.albumId.toString() == trackDot.id
            }

            if (itemPosition != -1) {
                // The item object is changed in place rather than replaced. The change therefore
                // reaches the view only through the notifyItemChanged call below.
                val currentItem: HistoryData = it.items[itemPosition]

                if (currentItem.lastWatchEpisode == null) {
                    val episode = LastWatchEpisode()
                    episode.episodeId = trackDot.episodeId
                    episode.episodeIndex = trackDot.watchIndex
                    currentItem.lastWatchEpisode = episode
                } else {
                    currentItem.lastWatchEpisode!!.episodeId = trackDot.episodeId
                    currentItem.lastWatchEpisode!!.episodeIndex = trackDot.watchIndex
                }

                // The payload lets the adapter refresh this item as a partial update instead of a
                // full rebind.
                adapter?.notifyItemChanged(itemPosition, VideoItemDiffCallBack.VideoItemPayload(true))
            }
        }
    }

    override fun attentionTrack(trackDot: VideoChangeDto) {

    }

    private fun hideClearAllButton() {


        try {
            // If the button is already hidden, there is nothing to animate.
            if (binding.tvClearAll.visibility == View.INVISIBLE) return

            val tvClearAllWidth = binding.tvClearAll.width

            // The header slides from minus the button's width back to 0 over 150 ms. For example,
            // a 120 px button gives a slide from -120 to 0.
            val anim =
                ObjectAnimator.ofFloat(binding.clHeadAnim, "translationX", -tvClearAllWidth.toFloat(), 0f)

            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    // The button is hidden only at the end, so it stays visible while the header
                    // slides back over it.
                    binding.tvClearAll.visibility = View.INVISIBLE
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })

            anim.duration = 150

            anim.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showClearAllButton() {

        // This guard keeps repeated taps from restarting the slide.
        if (binding.tvClearAll.visibility == View.VISIBLE) return

        // The button is made visible before its width is read. The header then shifts left by that
        // width to uncover the button.
        binding.tvClearAll.visibility = View.VISIBLE
        val tvClearAllWidth = binding.tvClearAll.width

        val animator = ObjectAnimator
            .ofFloat(binding.clHeadAnim, "translationX", 0f, -tvClearAllWidth.toFloat())

        animator.duration = 150

        animator.start()
    }

    // Hides the clear-all button when a touch lands outside the header.
    fun checkTouchView(v: View?, event: MotionEvent) {
        // A null view has no id, so it also counts as outside the header and hides the button.
        if ((R.id.clHeadAnim != v?.id)) {
            hideClearAllButton()
        }
    }
}
