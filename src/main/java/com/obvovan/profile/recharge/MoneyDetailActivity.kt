/*
 * Lists money or VIP detail records page by page, with a trailing load-more row. The "detailType"
 * extra chooses the title (1 for VIP detail, anything else money detail) and is passed to each
 * DetailViewModel load call. loadList requests the first page. The trailing adapter requests later
 * pages through loadMoreList, and requests the first page again on retry. The rechargeRsLD
 * observer replaces the list for page 1, appends for later pages, and sets the end-of-list state
 * from the page counts.
 */
package com.obvovan.profile.recharge

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvovan.base.base.BaseViewBindingActivity
import com.obvovan.base.business.subscribe
import com.obvovan.base.utils.NetWorkUtils
import com.obvovan.profile.R
import com.obvovan.profile.databinding.ActivityMoneydetailBinding
import com.obvovan.profile.recharge.adapter.MoneyDetailAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/user/rechargeDetail")
class MoneyDetailActivity : BaseViewBindingActivity<ActivityMoneydetailBinding>(ActivityMoneydetailBinding::inflate) {

    /**
     * Read from the intent in onCreate; the trailing listeners read it only when they fire, so
     * they use the value set there.
     */
    var detailType = 0
    private var quickAdapterHelper: QuickAdapterHelper? = null
    private val viewModel: DetailViewModel by lazy {
        ViewModelProvider(this)[DetailViewModel::class.java]
    }
    val adapter = MoneyDetailAdapter()
    private var hasMore = true

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.rvMoneyDetail.layoutManager =
            LinearLayoutManager(this)
        quickAdapterHelper = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onFailRetry() {
                    viewModel.loadList(detailType)
                }

                override fun onLoad() {
                    viewModel.loadMoreList(detailType)
                }

                override fun isAllowLoading(): Boolean {
                    return true
                }
            })
            .build()
        binding.rvMoneyDetail.adapter = this.quickAdapterHelper?.adapter

        adapter.setStateViewLayout(this, R.layout.empty_view)
        adapter.stateView?.findViewById<TextView?>(R.id.empty_tv)?.text =
            getString(com.obvovan.base.R.string.str_no_detail)
        adapter.stateView?.findViewById<ImageView>(R.id.empty_iv)?.setImageResource(R.drawable.icon_menu_history_empty)
        // Kept off until the first page arrives, so the empty view does not appear before any data
        // has loaded.
        adapter.isStateViewEnable = false

        subscribe(viewModel.rechargeRsLD, onError = {
            showErrorView(R.id.error) {
                // Retry only proceeds when the network is connected; otherwise the error view
                // stays.
                if (NetWorkUtils.isConnected(this)) {
                    removeError()
                    loadList()
                }
            }
        }) {
            // Missing page info counts as page 1 of 1, which replaces the list and ends paging.
            val currentPage: Int = it?.page?.currentPage ?: 1
            val totalPage: Int = it?.page?.pageCount ?: 1
            // Example: page 2 of 3 gives hasMore true and NotLoading(false), so more can load;
            // page 3 of 3 gives NotLoading(true), which marks the end of the list.
            hasMore = currentPage < totalPage
            if (currentPage == 1) {
                adapter.submitList(it?.list ?: arrayListOf())
                adapter.isStateViewEnable = true
            } else {
                adapter.addAll(it?.list ?: arrayListOf())
            }
            quickAdapterHelper?.trailingLoadState = LoadState.NotLoading(false == hasMore)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            navigationBarColor(com.obvovan.base.R.color.white)
            transparentStatusBar()
            navigationBarDarkIcon(true)
        }.init()

        // A missing extra defaults to 0, the money detail type.
        detailType = intent.getIntExtra("detailType", 0)

        val tvTitle = binding.include.findViewById<TextView>(com.obvovan.base.R.id.tvTitle)
        when (detailType) {
            0 -> {
                tvTitle.text = getString(com.obvovan.base.R.string.title_money_detail)
            }

            1 -> {
                tvTitle.text = getString(com.obvovan.base.R.string.title_vip_detail)
            }

            else -> {
                tvTitle.text = getString(com.obvovan.base.R.string.title_money_detail)
            }
        }
        binding.include.findViewById<View>(com.obvovan.base.R.id.ivBack).setOnClickListener {
            finish()
        }
        loadList()
    }

    private fun loadList() {
        viewModel.loadList(detailType)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
