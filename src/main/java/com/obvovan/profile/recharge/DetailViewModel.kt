/*
 * Loads paged recharge or VIP history and posts each result into rechargeRsLD through the base
 * request helper. That helper takes the LiveData, a loading flag and the lambda that makes the API
 * call. loadList starts over at page 1 and shows a loading indicator, and loadMoreList moves to
 * the next page without one. Both kinds of history share page, size and the same LiveData.
 */
package com.obvovan.profile.recharge

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.business.request
import com.obvovan.base.rpc.ResultState
import com.obvovan.profile.net.profileApiService
import com.obvovan.profile.recharge.bean.RechargeDetailBean

class DetailViewModel(application: Application) : BaseViewModel(application) {
    var rechargeRsLD = MutableLiveData<ResultState<RechargeDetailBean>>()
    /**
     * This is sent as page_size, with page sent as current_page, inside a nested "page" map.
     */
    var size = 20
    var page = 1

    // type 0 loads recharge records, any other type loads VIP records
    fun loadRechargeDetail(type: Int, showLoading: Boolean = true) {
        request(rechargeRsLD, showLoading) {
            if (type == 0) {
                profileApiService.getRechargeDetail(hashMapOf(
                    "page" to hashMapOf(
                        "page_size" to size,
                        "current_page" to page
                    )
                ))
            }else {
                profileApiService.getVipDetail(hashMapOf(
                    "page" to hashMapOf(
                        "page_size" to size,
                        "current_page" to page
                    )
                ))
            }
        }
    }

    fun loadList(type: Int) {
        page = 1
        loadRechargeDetail(type)
    }

    fun loadMoreList(type: Int) {
        // page is advanced before the request. For example, after loadList and two loadMoreList
        // calls, the request asks for current_page 3 with page_size 20.
        page++
        loadRechargeDetail(type, false)
    }
}
