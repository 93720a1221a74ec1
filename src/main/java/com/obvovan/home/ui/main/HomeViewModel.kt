/*
 * Loads the home tab's top config and its paged feed through the shared home service, posting
 * results to SingleLiveData holders. doChangeHome returns a plate's items through a callback
 * instead and updates CommentRequestUtils.mStatus. Feed paging keeps homeCurrentPage in step with
 * the last page fetched successfully.
 */
package com.obvovan.home.ui.main

import android.app.Application

import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.business.request
import com.obvovan.base.business.requestAny
import com.obvovan.base.commonNet.CommentRequestUtils
import com.obvovan.base.dto.HomeConfigEntity
import com.obvovan.base.dto.HomeListEntity
import com.obvovan.base.rpc.ResultState
import com.obvovan.base.utils.SingleLiveData

class HomeViewModel constructor(application: Application) :
    BaseViewModel(application) {

    //顶部配置
    var homeTopConfigLD = SingleLiveData<ResultState<HomeConfigEntity?>>()
    /**
     * Receives both first-page and load-more results, so observers must tell them apart using
     * homeCurrentPage.
     */
    var homeListLD = SingleLiveData<ResultState<HomeListEntity?>>()


    private val platePageSize = 6

    //首页加载 页数
    var homeCurrentPage = 1
        private set
    var pageSize = 20


    fun doChangeHome(
        plateId: Int,
        platePage: Int,
        block: ((HomeListEntity?) -> Unit)? = {}
    ) {
        // The body is nested, e.g. plateId 5 and platePage 2 send {plate_id: 5, page:
        // {current_page: 2, page_size: 6}}.
        requestAny(
            {
                val map = HashMap<String, Any>()
                map["plate_id"] = plateId
                val pageMap = HashMap<String, Any>()
                pageMap["current_page"] = platePage
                pageMap["page_size"] = platePageSize
                map["page"] = pageMap
                getHomeApiService().doChangeHome(map)
            },
            {
                block?.invoke(it?.data)
                CommentRequestUtils.mStatus = 1
            },
            {},
            {
                // Only error code "7001" sets mStatus to 2; other errors leave it unchanged.
                if (it.code == "7001") {
                    CommentRequestUtils.mStatus = 2
                }
            })
    }


    /**
     * 获取顶部配置
     */
    fun getHomeTopData() {
        request(homeTopConfigLD, false) { getHomeApiService().getHomeConfigData() }
    }

    /**
     * 获取单页的 首页列表数据
     */
    fun loadHomeList() {
        // Reset first because requestHomeList defaults to homeCurrentPage, so a refresh always
        // asks for page 1.
        homeCurrentPage = 1
        requestHomeList()
    }

    /**
     * 获取更多的 首页列表数据
     */
    fun loadMoreHomeList() {
        // The next page counts as loaded only once it arrives, so after a failure the same page
        // is asked for again.
        requestHomeList(homeCurrentPage + 1)
    }

    /**
     * Example: with homeCurrentPage 3, loadMoreHomeList asks for page 4, and a success moves
     * homeCurrentPage to 4.
     */
    private fun requestHomeList(page: Int = homeCurrentPage) {
        val pageArgs = HashMap<String, Any>()
        request(homeListLD, false) {
            pageArgs["current_page"] = page
            pageArgs["page_size"] = pageSize
            getHomeApiService().getHomeFeedList(hashMapOf<String, Any>("page" to pageArgs))
                .also { if (it.isSuccess()) homeCurrentPage = page }
        }
    }
}
