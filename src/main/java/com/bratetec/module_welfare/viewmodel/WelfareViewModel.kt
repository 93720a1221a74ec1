/*
 * Exposes one SingleLiveData of ResultState for each welfare endpoint. Each method passes its
 * LiveData and a block that calls welfApiService to the shared request helper. The !! makes a null
 * response throw inside that block.
 */
package com.bratetec.module_welfare.viewmodel

import android.app.Application
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.business.request
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.rpc.ResultState
import com.obvovan.base.utils.SingleLiveData
import com.bratetec.module_welfare.bean.ChangeGoldBean
import com.bratetec.module_welfare.bean.LotteryBean
import com.bratetec.module_welfare.bean.LotteryDataBean
import com.bratetec.module_welfare.bean.WelfareBean
import com.bratetec.module_welfare.net.welfApiService

class WelfareViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Read once from the stored user info when the view model is created. It is null if there is
     * no user, and nothing here updates it.
     */
    var userId: Int? = UserPreferences.getUserInfo()?.id
    var welfareDetailRsLD = SingleLiveData<ResultState<WelfareBean>>()
    var changeGoldRsLD = SingleLiveData<ResultState<ChangeGoldBean>>()
    var lotteryRsLD = SingleLiveData<ResultState<LotteryBean>>()

    var lotteryDataLD = SingleLiveData<ResultState<LotteryDataBean>>()

    fun loadWelfDetail(isShowLoading: Boolean) {

        // Only this call forwards a loading flag. The others use request's default.
        request(welfareDetailRsLD, isShowLoading, block = {
            welfApiService.getWelfareInfo()!!
        })
    }

    /**
     * type becomes the single body field: type 2 sends {"type": 2}.
     */
    fun doChangeGold(type:Int){
        request(changeGoldRsLD,block = {
            val map = HashMap<String, Any>();
            map["type"] = type;
            welfApiService.getRewards(map)!!
        });
    }

    /**
     * Calls the suspend POST overload with no arguments, not the uid-based GET.
     */
    fun doLottery(){
        request(lotteryRsLD,block = {
            welfApiService.doLottery()!!
        });
    }

    fun getLotteryData(){
        request(lotteryDataLD,block = {
            welfApiService.getLotteryData()!!
        })
    }
}
