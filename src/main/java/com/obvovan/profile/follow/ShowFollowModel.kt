package com.obvovan.profile.follow

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.business.request
import com.obvovan.base.rpc.ResultState
import com.obvovan.profile.history.HistoryModel
import com.obvovan.profile.net.historyApiService

class ShowFollowModel(application: Application) : BaseViewModel(application) {
    var size = 20
    private var page = 1
    var followLiveData = MutableLiveData<ResultState<HistoryModel>>()

    /**
     * Only this first-page load shows the dialog; load-more requests fetch without it.
     */
    fun loadFollowList() {
        page = 1
        fetchFollowList(true)
    }

    /**
     * Asks for the page after the last one loaded, so with size 20 page 3 asks for items 41–60.
     * The page counts as loaded only once it arrives, so after a failure the same page is asked
     * for again.
     */
    fun loadMoreFollowList() {
        fetchFollowList(nextPage = page + 1)
    }

    fun fetchFollowList(isShowDialog: Boolean = false, nextPage: Int = page) {
        request(
            followLiveData,
            showLoading = isShowDialog
        ) {
            // The request body is nested: {"page": {"page_size": size, "current_page": page}}.
            historyApiService.getShowFollow(hashMapOf("page" to hashMapOf<String,Int>().apply {
                this["page_size"] = this@ShowFollowModel.size
                this["current_page"] = nextPage
            })).also { if (it.isSuccess()) page = nextPage }
        }
    }

    /**
     * The block gets true on success and false on any error.
     */
    fun doDeleteAll(ids: ArrayList<Int>,block:(Boolean) -> Unit){
        request({
            historyApiService.doDeleteFollow(hashMapOf<String,ArrayList<Int>>().apply { this["album_ids"] = ids })
        },{
            block(true)
        },error = {
            block(false)
        })
    }
}
