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
     * The page advances before the fetch, so with size 20 page 3 asks for items 41–60.
     */
    fun loadMoreFollowList() {
        page++
        fetchFollowList()
    }

    fun fetchFollowList(isShowDialog: Boolean = false) {
        request(
            followLiveData,
            showLoading = isShowDialog
        ) {
            // The request body is nested: {"page": {"page_size": size, "current_page": page}}.
            historyApiService.getShowFollow(hashMapOf("page" to hashMapOf<String,Int>().apply {
                this["page_size"] = this@ShowFollowModel.size
                this["current_page"] = page
            }))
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
