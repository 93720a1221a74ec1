/*
 * Shows a coin recharge screen with the wallet balance, a list of coin products, one pay type and
 * a pay button that buys the chosen product through Google Play billing. Tapping pay stores the
 * chosen bean in RechargeViewModel and calls buy; buyEvent then hands billing params to
 * launchBillingFlow on the app-wide billing client. The shared BillingClientLifecycle listener
 * gets the purchases, reads the order id from the first one and sends it to the server through
 * getNotifyGoogle. The notifyGoogle result reloads the balance and logs analytics events. Products
 * come from GoogleGoodsUtils, and in audit mode their Play prices are filled in before the list is
 * shown.
 */
package com.obvovan.profile.recharge

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.obvovan.base.R
import com.obvovan.base.base.BaseViewBindingActivity
import com.obvovan.base.base.GPayResult
import com.obvovan.base.billing.BillingClientLifecycle
import com.obvovan.base.billing.GoogleGoodsUtils
import com.obvovan.base.billing.RechargeBean
import com.obvovan.base.business.subscribe
import com.obvovan.base.commonNet.CommentRequestUtils
import com.obvovan.base.config.AppConfig
import com.obvovan.base.event.EventPost
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.router.HappyRouter
import com.obvovan.base.utils.ActivityUtils
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.ClickUtils
import com.obvovan.base.utils.setClick
import com.obvovan.profile.databinding.ActivityRechargeBinding
import com.obvovan.profile.model.RechargeViewModel
import com.obvovan.profile.recharge.adapter.PayTypeAdapter
import com.obvovan.profile.recharge.adapter.RechargeAdapter
import com.example.firebase.eventPoint.EventPointUtil
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/user/recharge")
class RechargeActivity :
    BaseViewBindingActivity<ActivityRechargeBinding>(ActivityRechargeBinding::inflate) {

    var rechargeAdapter: RechargeAdapter? = null
    var payTypeAdapter: PayTypeAdapter? = null
    /**
     * Index of the last tapped product. It starts at 0, so the pay button buys the first item if
     * nothing was tapped.
     */
    private var selectedPosition = 0
    /**
     * Set to true by the pay button and cleared only in onFailed. The purchase listener ignores
     * updates while it is false, so purchases reported before any tap are not sent to the server.
     */
    private var purchasePending = false

    /**
     * Products from the server. In audit mode querySubscribe writes each bean's googlePrice before
     * the list is shown.
     */
    private var rechargeList: MutableList<RechargeBean> = mutableListOf()

    /**
     * Holds the first purchase from the latest accepted success update.
     */
    private var lastPurchase: Purchase? = null
    /**
     * Created on first use and scoped to this activity, so the pay button and the observers share
     * one instance.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(RechargeViewModel::class.java) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the status bar transparent with dark text and the navigation bar white with dark
        // icons.
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .transparentStatusBar()
            .navigationBarDarkIcon(true)
            .init()
        binding.includeTitle.findViewById<ImageView>(R.id.ivBack)
            .setClick { finish() }
        val tvTitle = binding.includeTitle.findViewById<TextView>(R.id.tvTitle)
        val ivTitleRight = binding.includeTitle.findViewById<ImageView>(R.id.ivTitleRight)
        ivTitleRight.setImageResource(com.obvovan.profile.R.drawable.icon_belowmenu_settings)
        tvTitle.text = getString(R.string.title_recharge)
        ivTitleRight.isVisible = true
        ivTitleRight.setClick {
            HappyRouter.toMoneyDetail(0)
        }
        // A null user or empty money value shows the balance as "0" instead of formatting a null.
        if (UserPreferences.getUserInfo()?.money.isNullOrEmpty()) {
            binding.tvMoney.text = getString(R.string.str_mywallet_gold).format("0")
        } else {
            binding.tvMoney.text =
                getString(R.string.str_mywallet_gold).format(UserPreferences.getUserInfo()?.money)
        }
        binding.rvRecharge.layoutManager = LinearLayoutManager(this)
        rechargeAdapter = RechargeAdapter(AppConfig.mIsAudit)
        binding.rvRecharge.adapter = rechargeAdapter
        // Turns off item animations, so a selection change redraws the rows without animating
        // them.
        binding.rvRecharge.itemAnimator = null
        rechargeAdapter?.setOnItemClickListener { adapter, view, position ->
            rechargeAdapter?.setChoose(position)
            selectedPosition = position

        }
        binding.rvPayType.layoutManager = LinearLayoutManager(this)
        payTypeAdapter = PayTypeAdapter()
        binding.rvPayType.adapter = payTypeAdapter
        // Only one pay type exists, and it is preselected at index 0.
        payTypeAdapter?.submitList(
            mutableListOf<String>().apply {
                add("Pay")
            }
        )
        payTypeAdapter?.setChoose(0)

        binding.tvPay.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View?) {
                // With no products loaded, the tap does nothing.
                if (rechargeAdapter?.items?.isEmpty() == true) {
                    return
                }
                // This is set before buy so the listener accepts the purchase update that follows.
                purchasePending = true
                EventPointUtil.payRecharge(
                    rechargeAdapter?.items?.get(selectedPosition)?.name ?: ""
                )
                // Kept so the notifyGoogle success handler can log the bought item's price and
                // product id.
                viewModel.mRechargeBean = rechargeAdapter?.items?.get(selectedPosition)
                rechargeAdapter?.getItem(selectedPosition)?.let {
                    viewModel.buy(it.third_product_id)
                }
            }
        })
        initData()
    }

    private fun initData() {
        // The listener is set on a shared instance obtained with the application context.
        BillingClientLifecycle.getInstance(application)

            .setOnMyPurchasesUpdatedListener(object :
                BillingClientLifecycle.OnMyPurchasesUpdatedListener {
                override fun onCanceled() {
                    super.onCanceled()
                }

                override fun onSuccess(purchases: List<Purchase>?) {
                    if (!purchasePending) {
                        return
                    }

                    if (!purchases.isNullOrEmpty()) {
                        lastPurchase = purchases.get(0)
                        // Only the first purchase is parsed. Its raw originalJson is mapped to
                        // GPayResult to get the order id.
                        val googlePayBean = Gson().fromJson<GPayResult>(purchases.first().originalJson, GPayResult::class.java)
                        // An empty order id cannot be sent to the server. After 1.5 seconds a
                        // slow-payment toast is shown on whichever activity is on top, and the
                        // delay runs on IO before switching to Main for the UI.
                        if (TextUtils.isEmpty(googlePayBean.orderId)) {
                            lifecycleScope.launch(Dispatchers.IO) {
                                delay(1500)
                                withContext(Dispatchers.Main) {
                                    AppToast.show(ActivityUtils.getTopActivity(), getString(R.string.str_slow_gp))
                                }
                            }
                        } else {
                            googlePayBean.orderId?.let {
                                // Sends the parsed purchase and its order id for the server to
                                // credit the coins.
                                viewModel.getNotifyGoogle(googlePayBean, it)
                            }
                        }
                    }
                }

                // Later purchase updates are ignored until the next pay tap.
                override fun onFailed() {
                    purchasePending = false

                }
            })

        // Every emission shows the Google error toast, whatever value it carries.
        viewModel.isGoogeServer.observe(this) {
            AppToast.show(this, getString(R.string.google_error))
        }

        // When billingClient is null the response code is null, which is also not OK, so the error
        // toast is shown in that case too.
        viewModel.buyEvent.observe(this) {
            if (it != null) {
                val responseCode =
                    ApplicationContext.billingClientLifecycle.billingClient?.launchBillingFlow(
                        this,
                        it
                    )
                if (responseCode?.responseCode != BillingClient.BillingResponseCode.OK) {
                    AppToast.show(this, getString(R.string.google_error))
                }
            }
        }


        //请求谷歌商品列表
        GoogleGoodsUtils.getGoogleGoodsList {
            // Collects only non-empty product ids for the shared billing query.
            val goodsList = mutableListOf<String>()
            it.coin_products?.forEach { it ->
                if (it.third_product_id.isNotEmpty()) {
                    goodsList.add(it.third_product_id)
                }
            }
            ApplicationContext.billingClientLifecycle.querySkuDetails(goodsList)
            rechargeList = it.coin_products?.toMutableList() ?: mutableListOf()
            // In audit mode the list stays hidden until Play prices arrive through
            // queryProductDetails. Otherwise the server list is shown as it is.
            if (AppConfig.mIsAudit) {
                queryProductDetails()
            } else {
                rechargeAdapter?.submitList(it.coin_products)
            }
        }

        // The error branch shows a failure toast. The success branch reloads the user info to
        // refresh the balance, and it logs the purchase with the stored bean's price, using 0.0
        // when the price is null.
        subscribe(
            viewModel.notifyGoogle,
            onError = {
                AppToast.show(this, getString(R.string.cois_error))
            },
            onSuccess = {
                AppToast.show(this, getString(R.string.cois_success))
                CommentRequestUtils.getUserInfoData {
                    binding.tvMoney.text =
                        getString(R.string.str_mywallet_gold).format(it?.money)
                    EventPost.subjectGood(0)
                    EventPointUtil.rechargePay()
                }
                viewModel.mRechargeBean?.let { item ->
                    EventPointUtil.inAppPurchase(
                        item.price?.toDouble() ?: 0.0,
                        "recharge",
                        item.third_product_id
                    )
                }
            }
        )

        EventPointUtil.clickRecharge()

    }

    override fun onResume() {
        super.onResume()
        // The balance is reloaded on every resume. An empty money value shows a network error
        // toast and leaves the old balance text in place.
        CommentRequestUtils.getUserInfoData {
            if (!it?.money.isNullOrEmpty()) {
                binding.tvMoney.text =
                    getString(R.string.str_mywallet_gold).format(it?.money)
                EventPost.subjectGood(0)
            } else {
                AppToast.show(this, getString(R.string.network_error1))
            }
        }
    }

    /**
     * Queries Google Play for the in-app product details of the recharge list.
     */
    fun queryProductDetails() {
        // One INAPP product is built for each entry in rechargeList, whether or not its id is
        // empty.
        val params = QueryProductDetailsParams.newBuilder()
        val productList =
            mutableListOf<QueryProductDetailsParams.Product>()
        for (product in rechargeList) {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product.third_product_id)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
        }
        // With an empty rechargeList no query is made, so in audit mode the adapter never gets a
        // list.
        if (productList.isNotEmpty()) {
            params.setProductList(productList).let { productDetailsParams ->
                val billingClient = ApplicationContext.billingClientLifecycle.billingClient
                // The result goes to querySubscribe, which switches to the main thread before it
                // touches the list or the adapter.
                billingClient?.queryProductDetailsAsync(productDetailsParams.build()) { billingResult, productDetailsList ->
                    querySubscribe(billingResult, productDetailsList)
                }
            }
        }
    }

    /**
     * Matches each returned product to the beans by third_product_id and copies its formatted
     * one-time price into googlePrice. For example, if two beans are listed but details come back
     * for only one, only that bean's googlePrice changes and the other keeps its old value. A
     * product with no one-time offer sets googlePrice to null.
     */
    private fun querySubscribe(
        billingResult: BillingResult,
        productDetailsList: QueryProductDetailsResult
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            productDetailsList.productDetailsList.let { it ->
                it.forEach {
                    rechargeList.forEachIndexed { index, rechargeBean ->
                        if (it.productId == rechargeBean.third_product_id) {
                            rechargeBean.googlePrice =
                                it.oneTimePurchaseOfferDetails?.formattedPrice
                        }
                    }
                }
            }
            // The whole rechargeList is shown, including beans that got no Play price.
            rechargeAdapter?.submitList(rechargeList)
        }
    }

}
