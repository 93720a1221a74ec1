/*
 * Shows a paged list of followed titles, opens a tapped title in the player, and lets the user
 * pick several and delete them. Each page result from the view model arrives through the
 * subscription in initData and goes to updateList. For page one, updateList replaces the adapter's
 * items; for later pages it appends them. It also refreshes the empty view, the edit button and
 * the trailing load-more footer. Choose mode is shared state, tracked by whether the edit button
 * is visible and by the adapter's choose model. The fragment is registered with MonitorUtils
 * between onCreate and onDestroy.
 */
package com.obvovan.profile.follow

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.obvovan.base.R
import com.obvovan.base.base.BaseViewBindingFragment
import com.obvovan.base.bean.VideoChangeDto
import com.obvovan.base.business.subscribe
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.BarUtils
import com.obvovan.base.utils.LogUtils
import com.obvovan.base.utils.MonitorUtils
import com.obvovan.base.utils.MyLogUtils
import com.obvovan.base.utils.RecyclerViewAnimUtil
import com.obvovan.base.utils.setClick
import com.obvovan.profile.databinding.FragmentShowfollowBinding
import com.obvovan.profile.history.HistoryData
import com.obvovan.profile.history.HistoryModel
import com.obvovan.profile.history.LastWatchEpisode
import com.obvovan.profile.history.ShortPlayHistoryAdaptor
import com.obvovan.profile.history.VideoItemDiffCallBack
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowFollowFragment :
    BaseViewBindingFragment<FragmentShowfollowBinding>(FragmentShowfollowBinding::inflate),
    MonitorUtils.VideoChange {

    /**
     * Lazy, so the ViewModelProvider lookup runs on first use, in initData or a load-more
     * callback; it is scoped to this fragment.
     */
    private val viewModel by lazy { createViewModel() }
    /**
     * Null until initView, and every use goes through a safe call, so calls made before initView
     * do nothing.
     */
    private var adaptor: ShortPlayHistoryAdaptor? = null
    private var quickAdapterHelper: QuickAdapterHelper? = null
    /**
     * Snapshot of the chosen items taken when delete starts, so the result callback still sees
     * them after choose mode is reset.
     */
    private var selectedItems = mutableListOf<HistoryData>()


    /**
     * Runs only inside the adapter's commit callbacks, after new items are in place, so the check
     * sees the updated list.
     */
    private fun updateTrailingLoadState() {
        quickAdapterHelper?.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
    }

    override fun getErrorContainerId(): Int {
        return com.obvovan.profile.R.id.commten
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.loadFollowList()
        // On error the retry action reloads page one, not the failed page.
        subscribe(viewModel.followLiveData, onError = {
            showErrorView {
                viewModel.loadFollowList()
            }
        }) {
            // Missing page info counts as page 1 of 1, which marks the end. Example: page 2 of 5
            // gives NotLoading(false), so the footer may load more; page 5 of 5 gives
            // NotLoading(true).
            val currentPage = it?.page?.currentPage ?: 1
            val pageCount = it?.page?.pageCount ?: 1
            if (currentPage < pageCount) {
                quickAdapterHelper?.trailingLoadState = LoadState.NotLoading(false)
            } else {
                quickAdapterHelper?.trailingLoadState = LoadState.NotLoading(true)
            }
            // Only page 1 replaces the list; any other page, or a null page, appends.
            if (it?.page?.currentPage == 1) {
                updateList(it, true)
            } else {
                updateList(it, false)
            }

        }
    }

    override fun initView() {
        adaptor = ShortPlayHistoryAdaptor()
        binding.recyclerListView.layoutManager = LinearLayoutManager(context)
        // Set before the adapter is attached at the recyclerView assignment below, since
        // RecyclerView rejects this change once observers are registered.
        adaptor?.setHasStableIds(true)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.clHead)
        // adaptor was assigned just above, so the non-null assertion holds here.
        quickAdapterHelper = QuickAdapterHelper.Builder(adaptor!!)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onFailRetry() {
                    viewModel.loadMoreFollowList()
                }

                override fun onLoad() {
                    viewModel.loadMoreFollowList()
                }

                // Always true; the NotLoading(true) state set in initData is what stops further
                // loads.
                override fun isAllowLoading(): Boolean {
                    return true
                }
            })
            .build()
        quickAdapterHelper?.trailingLoadStateAdapter?.addLoadStateListener { previousState, currentState ->
            LogUtils.dTag("test_log", "previousState:$previousState,currentState:$currentState")
        }
        // The helper's combined adapter is attached, not adaptor itself, so the load-more footer
        // appears after the rows.
        binding.recyclerListView.adapter = quickAdapterHelper?.adapter
        RecyclerViewAnimUtil.closeDefaultAnimator(binding.recyclerListView)
        // Stays disabled until updateList sees a non-empty list.
        binding.tvEdit.isEnabled = false
        binding.tvEdit.setTextColor(resources.getColor(R.color.color_A8A7A9))
        context?.let {
            binding.layoutEmpty.emptyTv.text = it.getString(R.string.str_no_track)
            binding.layoutEmpty.emptyIv.setImageResource(com.obvovan.profile.R.drawable.ic_empty_sf_history)
            binding.tvTitle.text = it.getString(R.string.title_menu_track)
        }
        binding.ivBack.setImageResource(com.obvovan.profile.R.drawable.icon_title_follow_back)
        // Visibility of tvEdit doubles as the mode flag. When it is visible, back closes the
        // activity. When it is hidden, back leaves choose mode and restores the title and icon.
        binding.ivBack.setOnClickListener {
            if (binding.tvEdit.isVisible) {
                activity?.finish()
            } else {
                binding.tvEdit.isVisible = true
                binding.llEdit.isVisible = false
                binding.ivDelete.alpha = 0.3f
                adaptor?.setChooseModel(false)
                binding.ivBack.setImageResource(com.obvovan.profile.R.drawable.icon_title_follow_back)
                binding.tvTitle.text = getString(R.string.title_menu_track)
            }
        }
        binding.tvEdit.setOnClickListener {
            if (binding.tvEdit.isVisible) {
                binding.tvEdit.isVisible = false
                binding.llEdit.isVisible = true
                adaptor?.setChooseModel(true)
                binding.ivBack.setImageResource(com.obvovan.profile.R.drawable.icon_follow_close)
                // Entering choose mode always starts the count at "0" with select-all cleared.
                binding.tvTitle.text = String.format(getString(R.string.str_choose_item), "0")
                binding.ivAllChoose.isSelected = false
            }
        }
        // isSelected on ivAllChoose is the toggle. The count shown is the loaded item count, so 12
        // loaded rows show 12 even if more pages remain.
        binding.ivAllChoose.setClick {
            if (binding.ivAllChoose.isSelected) {
                binding.ivAllChoose.isSelected = false
                adaptor?.cancelAllChoose()
                context?.let { ctx ->
                    binding.tvTitle?.let { textView ->
                        textView.text = String.format(ctx.getString(R.string.str_choose_item), "0")
                    }
                }
                binding.ivDelete.alpha = 0.3f
            } else {
                binding.ivAllChoose.isSelected = true
                adaptor?.chooseAll()
                context?.let { ctx ->
                    binding.tvTitle.text =
                        String.format(ctx.getString(R.string.str_choose_item), adaptor?.items?.size.toString())
                }
                binding.ivDelete.alpha = 1f
            }
        }
        binding.ivDelete.setClick {
            // With nothing chosen the tap does nothing.
            if ((adaptor?.mChooseList?.size ?: 0) > 0) {
                deleteFollow()
            }
        }
        adaptor?.setOnItemClickListener { _, view, position ->
            if (adaptor?.getChooseModel() == true) {
                adaptor?.addChooseItem(position)
                binding.ivAllChoose.isSelected =
                    adaptor?.mChooseList?.size == adaptor?.items?.size
                binding.tvTitle.text =
                    String.format(getString(R.string.str_choose_item), adaptor?.mChooseList?.size.toString())
                if ((adaptor?.mChooseList?.size ?: 0) > 0) {
                    binding.ivDelete.alpha = 1f
                } else {
                    binding.ivDelete.alpha = 0.3f
                }
            } else {
                adaptor?.let {
                    // Rows with albumStatus 2 open nothing.
                    if (it.items[position]?.albumInfo?.albumStatus == 2) {
                        return@let
                    }
                    // is_long_video is true only when albumType is the string "2". The episode id
                    // falls back to -1 when no episode was last watched.
                    ARouter.getInstance().build("/detail/video_play_activity")
                        .withBoolean("is_long_video", it.items[position].albumInfo.albumType == "2")
                        .withInt("player_video_id", it.items[position].albumInfo.albumId)
                        .withInt("player_video_mid", it.items[position].lastWatchEpisode?.episodeId ?: -1)
                        .navigation(view.context)
                }
            }
        }
        RecyclerViewAnimUtil.closeDefaultAnimator(binding.recyclerListView)
        // The empty view shows until the first page arrives.
        updateEmptyState(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the removal in onDestroy, so the registration spans the fragment's lifetime.
        MonitorUtils.addAttentionChangeListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        MonitorUtils.removeAttentionChangeListener(this)
    }

    override fun videoRecordChange(trackDot: VideoChangeDto) {
        // Matches by album id as a string against trackDot.id; only the first matching row is
        // updated.
        adaptor?.items?.indexOfFirst {
            "${it?.albumInfo?.albumId}" == trackDot.id
        }?.let { position ->
            if (position != -1) {
                MyLogUtils.test("刷新位置:$position")
                adaptor?.items?.get(position)?.apply {
                    // Both branches write the same fields; the first creates the holder first.
                    if (lastWatchEpisode == null) {
                        lastWatchEpisode = LastWatchEpisode()
                        lastWatchEpisode?.episodeId = trackDot.episodeId
                        lastWatchEpisode?.episodeIndex = trackDot.watchIndex
                    } else {
                        lastWatchEpisode?.episodeId = trackDot.episodeId
                        lastWatchEpisode?.episodeIndex = trackDot.watchIndex
                    }
                }
                // The payload lets the adapter receive a partial change instead of a full rebind.
                adaptor?.notifyItemChanged(position, VideoItemDiffCallBack.VideoItemPayload(true))
            }
        }
    }

    private fun updateEmptyState(list: List<HistoryData>?) {
        // Null and empty both show the empty layout and hide the list.
        if (list.isNullOrEmpty()) {
            binding.layoutEmpty.root.isVisible = true
            binding.recyclerListView.isVisible = false
        } else {
            binding.layoutEmpty.root.isVisible = false
            binding.recyclerListView.isVisible = true
        }
    }

    /**
     * 更新收藏页面编辑按钮状态
     */
    private fun updateEditEnabled(isEmpty: Boolean) {
        if (isEmpty) {
            binding.tvEdit.isEnabled = false
            binding.tvEdit.setTextColor(resources.getColor(R.color.color_494C4F))
        } else {
            binding.tvEdit.isEnabled = true
            binding.tvEdit.setTextColor(resources.getColor(R.color.color_1f1e22))
        }
    }

    private fun updateList(data: HistoryModel?, isReload: Boolean) {
        // Edit and empty states follow the list as shown: a later page adds to the loaded items.
        val shown = if (isReload) data?.list else adaptor?.items.orEmpty() + data?.list.orEmpty()
        // Example: 10 rows loaded and page 2 comes back empty; shown still has 10, so edit stays
        // enabled and the list stays visible.
        updateEditEnabled(shown.isNullOrEmpty())
        updateEmptyState(shown)
        // Enabled when the incoming page is empty; it is never switched back off here.
        if (data?.list.isNullOrEmpty()) {
            adaptor?.isStateViewEnable = true
        }
        if (isReload) {
            adaptor?.submitList(data?.list) {
                // Scrolling and the footer check wait for the commit, so they act on the new list.
                binding.recyclerListView.scrollToPosition(0)
                updateTrailingLoadState()
            }
        } else {
            // A null list on a later page adds nothing and skips the footer check.
            data?.list?.let { list ->
                adaptor?.addAll(list) {
                    updateTrailingLoadState()
                }
            }
        }
    }

    /**
     * 删除选中项
     */
    private fun deleteFollow() {
        selectedItems.clear()
        // Copied before setChooseModel(false) below, so the snapshot reflects what was chosen at
        // tap time.
        selectedItems.addAll(adaptor?.mChooseList ?: arrayListOf<HistoryData>())
        val ids = arrayListOf<Int>()
        selectedItems.forEach { ids.add(it.albumInfo.albumId) }
        viewModel.doDeleteAll(ids) { success ->
            lifecycleScope.launch(Dispatchers.Main) {
                if (success) {
                    binding.ivDelete.alpha = 0.3f
                    // Edit is disabled until the reloaded first page re-enables it through
                    // updateList.
                    updateEditEnabled(true)
                    if (selectedItems.size > 0)
                        AppToast.show(
                            context,
                            context?.getString(com.obvovan.base.R.string.str_delete_suc)
                        )
                    // 删除后重新获取第一页
                    viewModel.loadFollowList()
                } else
                    AppToast.show(
                        context,
                        context?.getString(com.obvovan.base.R.string.str_delete_fail)
                    )
            }
        }
        // These run right after the request is sent, so choose mode closes whether the delete
        // succeeds or fails.
        binding.tvTitle.text = getString(R.string.title_menu_track)
        binding.tvEdit.isVisible = true
        binding.llEdit.isVisible = false
        adaptor?.setChooseModel(false)
        binding.ivBack.setImageResource(R.drawable.icon_back_black)
    }

    override fun attentionTrack(trackDot: VideoChangeDto) {
        // Removes a loaded row when a follow change arrives with isTrack false. A copy is edited
        // alongside the adapter so the empty check sees the result. Example: with one row,
        // unfollowing it empties the copy and shows the empty view.
        val items = adaptor?.items ?: return
        val list = ArrayList(items)
        val idx = list.indexOfFirst {
            "${it.albumInfo.albumId}" == trackDot.id
        }
        if (idx == -1 || trackDot.isTrack) return
        // If either removal throws, the empty state is left unchanged.
        runCatching {
            list.removeAt(idx)
            adaptor?.removeAt(idx)
        }.onSuccess {
            updateEmptyState(list)
        }
    }

    private fun createViewModel(): ShowFollowModel {
        return ViewModelProvider(this).get(ShowFollowModel::class.java)
    }

    companion object {
        /**
         * Takes no arguments; all data comes from the view model.
         */
        fun newInstance() = ShowFollowFragment()
    }

}
