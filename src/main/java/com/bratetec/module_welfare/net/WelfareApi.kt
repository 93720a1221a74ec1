/*
 * Declares the Retrofit endpoints for the welfare module. Four suspend POST calls load the bonus
 * list, claim a reward, spin the wheel and fetch the wheel data. They return a nullable
 * NetResponse that the view model unwraps with !!. One blocking GET returns a Call for a lottery
 * by uid.
 */
package com.bratetec.module_welfare.net

import com.obvovan.base.net.NetResponse
import com.bratetec.module_welfare.bean.ChangeGoldBean
import com.bratetec.module_welfare.bean.LotteryBean
import com.bratetec.module_welfare.bean.LotteryDataBean
import com.bratetec.module_welfare.bean.WelfareBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WelfareApi {



    @POST("/goapi/bonus/list")
    suspend fun getWelfareInfo():NetResponse<WelfareBean>?

    @POST("/goapi/bonus/receive")
    suspend fun getRewards(@Body map: Map<String, @JvmSuppressWildcards Any>):NetResponse<ChangeGoldBean>?

    @POST("/goapi/bonus/wheel_lottery")
    suspend fun doLottery(): NetResponse<LotteryBean>?

    @POST("/goapi/bonus/wheel")
    suspend fun getLotteryData(): NetResponse<LotteryDataBean>?

    @GET("api/user/lottery")
    fun doLottery(@Query("uid") uid:String):Call<NetResponse<LotteryBean>>

}
