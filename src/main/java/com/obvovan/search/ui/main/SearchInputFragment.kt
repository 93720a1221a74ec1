/*
 * Runs the search input screen. Typed text is debounced for 500 ms and then sent to
 * SearchViewModel as a fresh search. Results arriving through searchResponseData are shown in a
 * paged list, and reaching the list's end asks for the next page of the current query.
 * applySearchResult either replaces or appends items and advances viewModel.page. The text
 * listener and the result handler share searchKeyword and viewModel.page, and each new query
 * resets both, together with the list and its load state.
 */
package com.obvovan.search.ui.main

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obvovan.base.R
import com.obvovan.base.base.BaseViewBindingFragment
import com.obvovan.base.business.subscribe1
import com.obvovan.base.event.bean.SubjectRequestEvent
import com.obvovan.search.adapter.ShortPlaySearchResultAdaptor
import com.obvovan.search.databinding.FragmentSearchInputBinding
import com.obvovan.search.dto.VideoEntity
import com.obvovan.search.view.CustomHappySearchView
import com.obvovan.search.vm.SearchViewModel
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.LoadStateAdapter
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.example.firebase.eventPoint.EventPointUtil
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/search/input")
class SearchInputFragment :
    BaseViewBindingFragment<FragmentSearchInputBinding>(FragmentSearchInputBinding::inflate) {

    companion object {
        fun newInstance(): SearchInputFragment {
            return SearchInputFragment()
        }
    }

    /**
     * Looked up from the root in initView; it is shown when a response has no items or the query
     * is only whitespace.
     */
    private var notResultView: View? = null
    private var editClicked = false
    private var quickAdapterHelper: QuickAdapterHelper? = null
    val viewModel by lazy { ViewModelProviders.of(this)[SearchViewModel::class.java] }
    private val searchResultAdapter = ShortPlaySearchResultAdaptor()
    /**
     * Keyword whose results the list shows; it is set on the main thread after the debounce and
     * compared with viewModel.searchKeyWord before a response is applied.
     */
    private var searchKeyword = ""
    override fun initData(savedInstanceState: Bundle?) {
        // On error, the error view's retry repeats a refresh search with whatever text the search
        // bar holds at that moment; on success, the entity and its refresh flag go to
        // applySearchResult.
        subscribe1(viewModel.searchResponseData, onError = {
            showErrorView { viewModel.getVideoSearch(true, binding.searchBar.query.toString()) }
        }) { entity, isRefresh ->
            applySearchResult(entity, isRefresh)
        }
    }

    override fun initView() {

        ImmersionBar.with(this, false).run {
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            transparentStatusBar()
            navigationBarDarkIcon(true)
            init()
        }
        // Lets subjectRequestEvent receive events; onDestroy undoes this registration.
        EventBus.getDefault().register(this)
        EventPointUtil.clickSearch()
        notResultView = binding.root.findViewById(com.obvovan.search.R.id.search_not_result)
        binding.searchList?.layoutManager = LinearLayoutManager(context)
        searchResultAdapter.setOnItemClickListener { _, _, position ->
            hideKeyboard()
            val item = searchResultAdapter.getItem(position)
            // A missing item sends albumId 0 and an empty cover, and is_long_video is true only
            // when albumType is exactly "2".
            ARouter.getInstance()
                .build("/detail/video_play_activity")
                .withInt("player_video_id", item?.albumId ?: 0)
                .withString("player_video_img", item?.cover ?: "")
                .withBoolean(
                    "is_long_video",
                    item?.albumType == "2"
                ).navigation(context)
            EventPointUtil.paySearchjump(item?.albumName ?: "")
        }
        binding.searchList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard()

                }

            }
        })

        // The trailing load-state adapter's onLoad requests the next page, with refresh false, for
        // the search bar's current text, and isAllowLoading always permits loading.
        quickAdapterHelper = QuickAdapterHelper.Builder(searchResultAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    viewModel.getVideoSearch(false, binding.searchBar.query.toString())
                }

                override fun onFailRetry() {

                }

                override fun isAllowLoading(): Boolean {
                    return true
                }
            })
            .build()
        // The list uses the helper's combined adapter rather than searchResultAdapter directly, so
        // the load-state footer appears below the results.
        binding.searchList.adapter = quickAdapterHelper?.adapter


        binding.searchBar.initViews()
        binding.searchBar.showFocus()
        binding.searchBar.setOnEditClickListener(object : CustomHappySearchView.OnEditClickListener {
            override fun onEditClick() {
                editClicked = true
            }

        })
        binding.searchBar.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Holds the pending debounced search so each text change can cancel the one before it.
            private var searchJob: Job? = null
            override fun onQueryTextSubmit(query: String?): Boolean {
                hideKeyboard()
                return true
            }

            // 在文本改变时被调用
            override fun onQueryTextChange(newText: String?): Boolean {
                // 可以在这里实现实时搜索功能等
                if (TextUtils.isEmpty(newText)) {
                    // Cleared text drops the keyword, cancels the pending search and hides both
                    // the no-result view and the list, so nothing is shown.
                    searchKeyword = ""
                    searchJob?.cancel()
                    notResultView?.visibility = View.GONE
                    searchResultAdapter.submitList(null)
                    // The combined adapter's entry at index 1 is cast to LoadStateAdapter; setting
                    // None removes any footer left over from the previous query.
                    quickAdapterHelper?.let {
                        (it.adapter.adapters[1] as LoadStateAdapter<*>).loadState = LoadState.None
                    }

                    binding.searchList?.visibility = View.GONE
                } else {
                    // Any non-empty change restarts paging at 0 and empties the list before
                    // deciding whether to search.
                    searchJob?.cancel()
                    viewModel.page = 0
                    searchResultAdapter.submitList(null)
                    quickAdapterHelper?.let {
                        (it.adapter.adapters[1] as LoadStateAdapter<*>).loadState = LoadState.None
                    }


                    // Whitespace-only text, such as three spaces, is never searched; the no-result
                    // view is shown instead.
                    if (TextUtils.isEmpty(newText?.trim())) {
                        searchKeyword = ""
                        notResultView?.visibility = View.VISIBLE
                    } else {
                        val keyword = newText.orEmpty()
                        // Debounce: typing "ab" quickly cancels the job for "a" during its 500 ms
                        // delay, so only "ab" reaches getVideoSearch.
                        searchJob = CoroutineScope(Dispatchers.IO).launch {
                            // 延迟执行， 模拟防抖
                            delay(500)
                            // UI state is reset on the main thread, but this launch is not
                            // awaited; the request below is issued from the IO coroutine right
                            // after the reset is posted.
                            CoroutineScope(Dispatchers.Main).launch {
                                searchKeyword = keyword
                                viewModel.page = 0
                                searchResultAdapter.submitList(null)
                                quickAdapterHelper?.let {
                                    (it.adapter.adapters[1] as LoadStateAdapter<*>).loadState =
                                        LoadState.None
                                }
                            }
                            viewModel.getVideoSearch(true, keyword)
                        }
                    }

                }
                return true
            }

        })

        binding.searchCancel.setOnClickListener {
            navigateBack()
        }
    }

    /**
     * Pairs with the registration in initView, so the bus stops delivering events once the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun applySearchResult(
        videoEntity: VideoEntity?, isRefresh: Boolean
    ) {


        updateEmptyState(videoEntity)
        // Only a response whose keyword matches the fragment's changes the list; the empty-state
        // views above are updated for every response.
        if (searchKeyword == viewModel.searchKeyWord) {
            if (isRefresh) {
                searchResultAdapter.submitList(videoEntity?.list)
            } else {
                videoEntity?.list?.let {
                    // A page whose items are all shown already is not appended again. An empty
                    // page adds nothing.
                    if (!searchResultAdapter.items.containsAll(it)) {
                        searchResultAdapter.addAll(it)
                    }
                }

            }


            // Missing page info counts as page 1 of 1, which ends pagination. For example,
            // currentPage 2 of pageCount 3 leaves more to load, while 3 of 3 sets
            // endOfPaginationReached.
            val currentPage = videoEntity?.page?.currentPage ?: 1
            val pageCount = videoEntity?.page?.pageCount ?: 1
            val hasMore = currentPage < pageCount

            // Advanced once per applied response, whether refresh or not; the text listener resets
            // it to 0 for each new query.
            viewModel.page = viewModel.page + 1
            quickAdapterHelper?.trailingLoadState = LoadState.NotLoading(endOfPaginationReached = !hasMore)
        }

        if (editClicked) {
            editClicked = false
        }
    }


    /**
     * Decides visibility from the given response alone: a null or empty list shows the no-result
     * view and hides the list, and otherwise the reverse.
     */
    public fun updateEmptyState(data: VideoEntity?) {

        binding.searchList?.visibility = if ((data?.list?.size ?: 0) == 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (data?.list.isNullOrEmpty()) {
            notResultView?.visibility = View.VISIBLE
            binding.searchList?.visibility = View.GONE
        } else {
            notResultView?.visibility = View.GONE
            binding.searchList?.visibility = View.VISIBLE
        }
    }


    private fun hideKeyboard() {
        binding.searchBar.setImeVisibility(false)
    }

    /**
     * Pops the fragment back stack when it has entries and otherwise finishes the host activity;
     * it does nothing while detached.
     */
    private fun navigateBack() {
        activity?.let {
            val fragmentManager = it.supportFragmentManager
            if (fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStack()
            } else {
                it.finish()
            }
        }
    }
    /**
     * Only events of type 0 hide the keyboard; other types are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subjectRequestEvent(subjectRequestEvent: SubjectRequestEvent){
        if(subjectRequestEvent.type == 0){
            hideKeyboard()
        }
    }

}
