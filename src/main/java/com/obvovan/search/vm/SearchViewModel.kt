/*
 * Drives a video search screen: it loads categories, fetches filtered, paged video lists and
 * keyword search results, and publishes each response as a ResultState through its own
 * SingleLiveData. Filter fields use -1 for "not set", and each refine method changes one filter
 * and reloads from page one. getVideoData builds a local category list from a string resource,
 * then starts the category load and the first list page. Filtered lists and keyword search share
 * one page counter.
 */
package com.obvovan.search.vm

import android.app.Application
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.business.request
import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.base.rpc.ResultState
import com.obvovan.base.utils.SingleLiveData
import com.obvovan.search.dto.CategoryBean
import com.obvovan.search.dto.CategoryEntity
import com.obvovan.search.dto.VideoEntity
import com.obvovan.search.net.searchApiService
import me.goldze.mvvmhabit.base.BaseApplication
import java.util.regex.Pattern

class SearchViewModel(application: Application) : BaseViewModel(application) {
    var videoListDto: SingleLiveData<ResultState<VideoEntity>> = SingleLiveData()//视频列表
    var categoryDto: SingleLiveData<ResultState<CategoryEntity>> = SingleLiveData()//分类列表
    var everyOneWatchDto: SingleLiveData<ResultState<List<BaseVideoInfo>>> = SingleLiveData()//视频卡片列表
    var searchResponseData: SingleLiveData<ResultState<VideoEntity>> = SingleLiveData()//搜索返回结果
    var mostTypesData: ArrayList<CategoryBean>? = null

    private var drama = -1//影集
    var category = -1//分类
    var time = -1//年份
    private var sort = 1//排序
    val pageSize: Int = 30
    var page = 1
    var searchKeyWord = ""

    /**
     * 分类
     */
    fun loadCategory() {
        request(categoryDto) {
            searchApiService.getCategoryList()!!
        }
    }

    fun getVideoData(isRetry: Boolean = false) {
        val array: Array<String> =
            BaseApplication.getInstance().resources.getStringArray(com.obvovan.base.R.array.search_cate_most)
        // Resource strings are paired in order with these ids, so the first string gets id 1 and
        // the second gets 3.
        val typeId = intArrayOf(1, 3)
        mostTypesData = arrayListOf()
        var i = 0
        for (item in array) {
            mostTypesData!!.add(CategoryBean(typeId[i++], item, -1))
        }
        loadCategory()
        getVideoList(true, isRetry)
    }

    /**
     * 筛选各种类型的视频
     */
    fun getVideoList(isFirst: Boolean, isRetry: Boolean = false) {
        // The second flag is true only for a first load that is not a retry; keyword search always
        // passes false there.
        request(videoListDto, isFirst && !isRetry, isFirst) {
            // The reset happens inside the request block, so a first load always sends page 1;
            // otherwise the current value of page is sent.
            if (isFirst) {
                page = 1
            }
            val pageMap: MutableMap<String, Any> = HashMap<String, Any>()
            pageMap["current_page"] = page
            pageMap["page_size"] = pageSize
            val showMap: MutableMap<String, Any> = HashMap<String, Any>()
            // A filter still at -1 is left out of the request. sort starts at 1, so it is sent
            // unless set to -1.
            if (drama != -1) {
                showMap["drama_type_id"] = drama
            }
            if (category != -1) {
                showMap["category_id"] = category
            }
            if (time != -1) {
                showMap["year_id"] = time
            }
            if (sort != -1) {
                showMap["sort_type"] = sort
            }
            // With category 3 and the defaults, the body is {category_id: 3, sort_type: 1, page:
            // {current_page: 1, page_size: 30}}.
            showMap["page"] = pageMap
            searchApiService.getVideoList(showMap)!!
        }
    }

    fun getVideoSearch(isFirst: Boolean, keyWord: String) {
        request(searchResponseData, false, isFirst) {
            // The keyword is saved before sending, so searchKeyWord holds the latest requested
            // keyword even if that request fails.
            searchKeyWord = keyWord
            if (isFirst) {
                page = 1
            }
            val pageMap: MutableMap<String, Any> = HashMap<String, Any>()
            pageMap["current_page"] = page
            pageMap["page_size"] = pageSize
            val showMap: MutableMap<String, Any> = HashMap<String, Any>()
            showMap["page"] = pageMap
            showMap["keyword"] = keyWord
            searchApiService.getVideoSearch(showMap)!!
        }
    }

    // 搜索
    fun refineCategory(category: Int) {
        // The other filters keep their values, so refinements add up; the list restarts at page 1.
        this.category = category
        getVideoList(true)
    }

    // 搜索
    fun refineDrama(drama: Int) {
        this.drama = drama
        getVideoList(true)
    }

    // 搜索
    fun refineSort(sort: Int) {
        this.sort = sort
        getVideoList(true)
    }

    // 搜索
    fun refineTime(time: Int) {
        this.time = time
        getVideoList(true)
    }

    /**
     * The pattern is compiled once, when the view model is created, and is reused from then on.
     */
    val emojiPattern: Pattern = Pattern.compile(
        "[\\uD83C-\\uDBFF\\uDC00-\\uDFFF\\uD83D-\\uDC00-\\uDDFF\\uD83D-\\uDE00-\\uDFFF\\uD83E-\\uDC00-\\uDDFF\\uD83E-\\uDE00-\\uDFFF\\uD83F-\\uDC00-\\uDDFF\\uD83F-\\uDE00-\\uDFFF]+"
    )
}
