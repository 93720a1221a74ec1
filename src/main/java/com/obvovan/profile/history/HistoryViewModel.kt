package com.obvovan.profile.history

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.base.OperationEntity
import com.obvovan.base.business.request
import com.obvovan.base.net.NetResponse
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.rpc.ResultState
import com.obvovan.profile.net.historyApiService

/**
 * 历史记录视图模型
 */
class HistoryViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Read once when the view model is created, so a later change of user is not reflected here.
     */
    var userId: Int? = UserPreferences.getUserInfo()?.id
    var size: Int = 20
    var currentPage = 1

    //历史记录
    var historyLiveData = MutableLiveData<ResultState<HistoryModel>>()

    /**
     * 历史记录-全部删除
     * @param isPlanB Boolean
     * @param block Function1<Boolean, Unit> 删除结果回调
     */
    fun doDeleteAll(isPlanB: Boolean = false, block: (Boolean) -> Unit) {
        request<NetResponse<OperationEntity>>(
            block = {
                historyApiService.doDeleteAll()
            }, success = {
                block(true)
            }, error = {
                block(false)
            }
        )
    }

    /**
     * 历史记录列表
     */
    fun loadHistoryList() {
        // A refresh always restarts from the first page.
        currentPage = 1
        loadHistory(true)
    }

    /**
     * 更多历史记录列表
     */
    fun loadMoreHistoryList() {
        // The next page counts as loaded only once it arrives, so a retry after a failure asks for
        // the same page again.
        loadHistory(false, currentPage + 1)
    }

    /**
     * 历史记录申请
     * @param isRefresh Boolean
     */
    fun loadHistory(isRefresh: Boolean = false, page: Int = currentPage) {
        // The first load sends {"page": {"page_size": 20, "current_page": 1}}, and each later page
        // raises current_page by one.
        request(
            resultState = historyLiveData,
            isFirstLoading = isRefresh,
            block = {
                historyApiService.getHistory(
                    hashMapOf(
                        "page" to hashMapOf(
                            "page_size" to size,
                            "current_page" to page
                        )
                    )
                ).also { if (it.isSuccess()) currentPage = page }
            }
        )
    }
}
