/*
 * Keeps the search state: keywords, category filter, lx and paging. It overrides getNetworkCall to
 * build a search request from those current fields. mostRank and refine each reset paging to the
 * first page, turn on loading, set their filter and load again. search updates the keywords and
 * loads, and pageCut moves the offset for the next request.
 */
package com.obvovan.search.ui.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.obvovan.base.rpc.RpcServerInit
import com.obvovan.base.ui.BaseViewModel
import com.obvovan.framework.log.Log
import com.obvovan.search.dto.SearchResponseData
import com.obvovan.search.service.SearchServerApi
import com.hankcs.hanlp.HanLP
import com.hankcs.hanlp.utility.TextUtility
import retrofit2.Call

class SearchListViewModel(application: Application): BaseViewModel<SearchResponseData?>(application) {
    private val TAG = "SearchViewModel"
    /**
     * These start at 0 and 4 and are sent with every request until refine or mostRank replaces
     * them.
     */
    private var typeId : Int? = 0
    private var lx : Int? = 4

    private val limitSize = 30
    var offset = 0
    var isFirstPage = true
    /**
     * The raw input is sent as keytext, and its converted forms are sent as simpkeytext and
     * complexkeytext.
     */
    private var keyWord : String = ""
    var sKeyWord : String = ""
    var tKeyWord : String = ""
    internal val searchDataLiveResponseData = MutableLiveData<SearchResponseData?>()

    override fun getNetworkCall(): Call<SearchResponseData?>? {
        val serverApi = RpcServerInit.getClient().create<SearchServerApi>(SearchServerApi::class.java)
        return serverApi.getSearchPageData(limitSize, keyWord,sKeyWord,tKeyWord, offset, typeId, lx)
    }

    fun mostRank(mostRankType: Int) {
        offset = 0
        isFirstPage = true
        setShowLoading(true)
        lx = mostRankType

        loadData()
    }

    fun refine(typeId: Int) {
        offset = 0
        isFirstPage = true
        setShowLoading(true)
        this.typeId = typeId

        loadData()
    }

    fun search(pKeyWord: String? = null) {
        // A null keyword keeps the previous keywords, so search() repeats the last query.
        pKeyWord?.let {
            val values = convertToTraditionalChinese(pKeyWord)
            sKeyWord = values.first
            tKeyWord = values.second
            keyWord = pKeyWord
        }
        loadData()
    }

    fun clearData() {
        // Rows are cleared in place inside the current value, and no new value is posted, so
        // observers are not notified.
        searchDataLiveResponseData.value?.rows?.clear()
    }

    fun pageCut(i: Int) {
        offset += i
    }

    /**
     * Returns a pair of (simplified, traditional). Input that is all Chinese once trimmed is
     * converted both ways with HanLP. Any other input comes back untrimmed with an empty second
     * value, for example "  ab " gives ("  ab ", "").
     */
    fun convertToTraditionalChinese(input: String?): Pair<String, String> {
        if (input == null) {
            return Pair("", "")
        }

        val newKey = input.trim()
        if( TextUtility.isAllChinese(newKey)) {
            val t: String = HanLP.convertToTraditionalChinese(newKey)
            val s: String = HanLP.convertToSimplifiedChinese(newKey)
            Log.i(TAG, "Covert $newKey to traditional $t and to simplified $s")
            return Pair(s, t)
        }
        return Pair(input, "")
    }
}
