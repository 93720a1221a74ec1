/*
 * Shows the user's gold balance and a list of VIP products that can be bought with gold, and
 * performs the exchange. Products come from the AppConfig.g2vList cache or, on first use, from
 * GoogleGoodsUtils, whose callback also fills that cache. Tapping a row's tvG2V child opens a
 * confirmation dialog. Confirming stores the chosen name and price, shows a loading dialog and
 * asks G2VViewModel to exchange by product id. The isSuccess observer then closes the loading
 * dialog and either deducts the price from the shown balance and marks the user VIP, or shows a
 * failure dialog.
 */
package com.obvovan.profile.recharge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvovan.base.base.BaseViewBindingActivity
import com.obvovan.base.billing.GoogleGoodsUtils
import com.obvovan.base.config.AppConfig
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.router.HappyRouter
import com.obvovan.base.utils.BarUtils
import com.obvovan.base.utils.setClick
import com.obvovan.profile.R
import com.obvovan.profile.databinding.ActivityGold2vipBinding
import com.obvovan.profile.recharge.adapter.Gold2VipAdapter
import com.obvovan.profile.recharge.dialog.Gold2VFailDialog
import com.obvovan.profile.recharge.dialog.Gold2VSucDialog
import com.obvovan.profile.recharge.dialog.Gold2VSureDialog
import com.obvovan.profile.recharge.viewmodel.G2VViewModel
import com.gyf.immersionbar.ImmersionBar
import com.safedk.android.utils.Logger

class Gold2VipActivity : BaseViewBindingActivity<ActivityGold2vipBinding>(ActivityGold2vipBinding::inflate) {
    /**
     * Price of the last confirmed exchange, which the isSuccess observer uses to compute the new
     * balance; it stays 0 until a product is confirmed.
     */
    private var selectedPrice = 0
    private val adapter = Gold2VipAdapter()
    private val viewModel: G2VViewModel by lazy {
        ViewModelProvider(this)[G2VViewModel::class.java]
    }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.ivDetail.setClick {
            HappyRouter.toMoneyDetail(0)
        }
        // The balance is shown only when stored user info and its userUUid are both present;
        // otherwise the layout's default text stays.
        if (UserPreferences.getUserInfo() != null && UserPreferences.getUserInfo()?.userUUid != null) {
            binding.tvMyGold.text = UserPreferences.getUserInfo()?.money
        }

        binding.rvGold2Vip.layoutManager = LinearLayoutManager(this)
        binding.rvGold2Vip.adapter = adapter

        // A cached list is reused as is, so later openings skip the request.
        if (AppConfig.g2vList != null) {
            adapter.submitList(AppConfig.g2vList)
        } else {
            GoogleGoodsUtils.getG2VList {
                AppConfig.g2vList = it.vipProducts
                adapter.submitList(it.vipProducts)
            }
        }

        adapter.addOnItemChildClickListener(R.id.tvG2V) { adapter, _, position ->
            val item = adapter.getItem(position)
            val price = item?.price ?: 0
            val name = item?.name ?: ""
            Gold2VSureDialog(this, price, name) {
                // Name and price are stored before doExchange so the result observer deducts and
                // names the right product; a null item gives price 0 and an empty name.
                productName = item?.name ?: ""
                selectedPrice = item?.price ?: 0

                showDialog()
                val id = item?.id ?: 0
                viewModel.doExchange(id)
            }.show()
        }
        viewModel.isSuccess.observe(this) {
            dismissDialog()
            if (it == true) {
                // Show the remaining gold locally after the exchange
                try {
                    // The balance is computed locally from the stored money string: "500" with
                    // price 200 shows "300". A missing money string falls back to the price itself
                    // and gives 0. A non-numeric string throws, the error is only printed, and the
                    // text is left unchanged.
                    val money = UserPreferences.getUserInfo()?.money ?: "$selectedPrice"
                    binding.tvMyGold.text = (money.toInt() - selectedPrice).toString()
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }

                hideBanner(true)
                UserPreferences.setUserVip(true)
                Gold2VSucDialog(this, productName).show()
            } else {
                Gold2VFailDialog(this).show()
            }
        }
    }

    private var productName = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this, false).apply {
            navigationBarColor(com.obvovan.base.R.color.transparent)
            transparentStatusBar()
            navigationBarDarkIcon(true)
            statusBarDarkFont(true)
        }.init()

        BarUtils.addMarginTopEqualStatusBarHeight(binding.include2)
        binding.include2.findViewById<TextView>(com.obvovan.base.R.id.tvTitle).text =
            getString(com.obvovan.base.R.string.title_gold_2_vip)
        binding.include2.findViewById<View>(com.obvovan.base.R.id.ivBack).setClick {
            finish()
        }
    }

    companion object {
        const val TAG = "Gold2VipActivity"
        /**
         * A null context returns before any Intent is built, so nothing starts.
         */
        fun startActivity(act: Context?) { startActivityWithLogging(act ?: return, Intent(act, Gold2VipActivity::class.java)) }

        // Logs the call before starting the activity
        fun startActivityWithLogging(context: Context, intent: Intent?){
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
            // The log line is written even when the intent is null and no activity starts.
            if(intent == null)
                return;

            context.startActivity(intent);
        }
    }

}
