/*
 * Sells VIP through Google Play, offering subscription plans and a one-time permanent plan, plus a
 * free-trial offer shown when the user leaves the page. initData fetches the product list from the
 * server into vipList. querySubscriptions then asks Play for product details, and
 * applyProductDetails attaches details, offer tokens and, in audit mode, Play prices before
 * submitting the list. The pay button sends permanent items through RechargeViewModel.buy and its
 * buyEvent to the billing flow, and sends subscription items through launchPurchase. The shared
 * purchase listener acts only while waitingPurchase is true: it notifies the server for permanent
 * purchases and calls paySuc for subscriptions, after which observers update the VIP text, banner
 * and preferences.
 */
package com.obvovan.profile.recharge

import android.animation.ArgbEvaluator
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.obvovan.base.R
import com.obvovan.base.base.BaseViewBindingActivity
import com.obvovan.base.base.GPayResult
import com.obvovan.base.bean.FreeTriaEntity
import com.obvovan.base.billing.BillingClientLifecycle
import com.obvovan.base.billing.GoogleGoodsUtils
import com.obvovan.base.billing.SubscriptionOfferMode
import com.obvovan.base.billing.selectSubscriptionOffer
import com.obvovan.base.billing.VipBean
import com.obvovan.base.commonNet.CommentRequestUtils
import com.obvovan.base.config.AppConfig
import com.obvovan.base.event.EventPost
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.router.HappyRouter
import com.obvovan.base.rpc.ResultState
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.BarUtils
import com.obvovan.base.utils.ClickUtils
import com.obvovan.base.utils.LogUtils
import com.obvovan.base.utils.formatyyMMdd
import com.obvovan.base.utils.setClick
import com.obvovan.base.utils.stringIdToText
import com.obvovan.base.widget.dialog.showOpenVipDialog
import com.obvovan.profile.databinding.ActivityVipopenBinding
import com.obvovan.profile.model.RechargeViewModel
import com.obvovan.profile.model.VipViewModel
import com.obvovan.profile.recharge.adapter.VipOpenAdapter
import com.example.firebase.eventPoint.EventPointUtil
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt
import com.obvovan.base.utils.ActivityUtils

/**
 * 20 × 60 × 1000 = 1,200,000 ms, the minimum gap between two free-trial dialogs.
 */
const val FREE_TRIAL_DIALOG_INTERVAL_MS = 20 * 60 * 1000L

/**
 * Keeps only subscription items; for example, a list of weekly, monthly and permanent beans yields
 * weekly and monthly, in their original order.
 */
fun selectSubscriptionVipItems(vipList: List<VipBean>): List<VipBean> {
    return vipList.filter { !it.isPermanent }
}

/**
 * A last time of 0 or below means the dialog was never shown, so it may show. With a last time of
 * 1,000,000 ms it may show again from 2,200,000 ms, since the difference then reaches the
 * interval.
 */
fun canShowFreeTrialDialog(lastShownTime: Long, currentTime: Long): Boolean {
    return lastShownTime <= 0L || currentTime - lastShownTime >= FREE_TRIAL_DIALOG_INTERVAL_MS
}

@Route(path = "/user/vipOpen")
class VipOpenActivity :
    BaseViewBindingActivity<ActivityVipopenBinding>(ActivityVipopenBinding::inflate) {

    var vipOpenAdapter: VipOpenAdapter? = null
    private val rechargeViewModel by lazy { ViewModelProvider(this)[RechargeViewModel::class.java] }
    val vipViewModel by lazy { ViewModelProvider(this)[VipViewModel::class.java] }
    private var vipList: MutableList<VipBean> = mutableListOf()
    /**
     * Set by the pay button and by the free-trial dialog, and cleared by the billing failure
     * callback; purchase updates arriving while it is false are ignored.
     */
    private var waitingPurchase = false
    /**
     * Adapter position of the chosen plan; it is updated on row click, read by the pay button, and
     * starts at the first row.
     */
    private var selectedIndex = 0
    private var pendingPurchase: Purchase? = null
    /**
     * Last status-bar font state applied, so ImmersionBar is re-initialised only when the scroll
     * crosses the halfway point.
     */
    private var darkFont = false
    private val argbEvaluator = ArgbEvaluator()

    private var canFreeTrial = false  //接口判断用户是否可以免费试用
    private var freeTrialBean: VipBean? = null   //可以免费试用的Bean对象
    /**
     * Set when either VIP-success observer fires; onDestroy then posts EventPost.subjectGood(1).
     */
    private var purchased = false
    /**
     * Non-null only after the free-trial dialog was created; the openVip observer uses it to
     * decide whether to close the page.
     */
    private var openVipDialog: Dialog? = null

    /**
     * Called from onCreate after the adapter is created, so the asynchronous product callbacks
     * below find it when they submit items.
     */
    private fun initData() {
        // 购买监听回调
        BillingClientLifecycle.getInstance(application)
            .setOnMyPurchasesUpdatedListener(object : BillingClientLifecycle.OnMyPurchasesUpdatedListener {
                override fun onSuccess(purchases: List<Purchase>?) {
                    if (!waitingPurchase) return
                    // The permanent path is taken only when the plan chosen at pay time is
                    // permanent and Play returned at least one purchase; everything else,
                    // including an empty list, goes to the subscription branch.
                    if (vipViewModel.mVipBean?.isPermanent == true && !purchases.isNullOrEmpty()) {
                        pendingPurchase = purchases[0]
                        // The first purchase's raw JSON is parsed into GPayResult to read its
                        // orderId.
                        val gpayResult =
                            Gson().fromJson(purchases.first().originalJson, GPayResult::class.java)
                        // Without an order id the server is not notified; instead, a toast about
                        // slow Play processing appears on the top activity after 1.5 s, switched
                        // to the main thread for the UI call.
                        if (TextUtils.isEmpty(gpayResult.orderId)) {
                            // 延迟提示用户GP较慢
                            lifecycleScope.launch(Dispatchers.IO) {
                                delay(1500) // 延迟1.5秒
                                withContext(Dispatchers.Main) {
                                    AppToast.show(ActivityUtils.getTopActivity(), getString(R.string.str_slow_gp))
                                }
                            }
                        } else {
                            // The server verifies the order; the loading dialog shown here is
                            // dismissed by the notifyGoogle observer.
                            rechargeViewModel.getNotifyGoogle(gpayResult, gpayResult.orderId)
                            showDialog("")
                        }
                    } else {
                        // 普通订阅
                        purchases?.forEach { purchase ->
                            AppConfig.purchase = purchase
                            // The purchase stored in AppConfig.purchase makes later launchPurchase
                            // calls take the subscription-replacement path; its token is also kept
                            // as subscribeOTid before paySuc reports it.
                            UserPreferences.subscribeOTid = purchase.purchaseToken
                            vipViewModel.paySuc(purchase)
                        }
                    }
                }

                override fun onFailed() {
                    // Clearing the flag makes later updates be ignored until the user starts
                    // another purchase.
                    waitingPurchase = false
                }

                override fun onCanceled() {
                    super.onCanceled()
                }
            })
        // On success the page stays open, unless the free-trial dialog exists, in which case the
        // dialog is dismissed and the page finishes.
        vipViewModel.openVip.observe(this) { openVip ->
            if (openVip) {
                purchased = true
                AppToast.show(this, getString(R.string.vip_success))
                hideBanner(true)
                openVipDialog?.let {
                    openVipDialog?.dismiss()
                    finish()
                }
            }
        }
        // The VIP text is set once from stored user info, and again each time refUserInfo emits
        // true.
        refreshVipStatus()
        vipViewModel.refUserInfo.observe(this) {
            if (it) {
                refreshVipStatus()
            }
        }
        // The server list replaces vipList (empty when vip_products is null) and is cached in
        // AppConfig.subscriptiongoods. The view model is queried, and the permanent item's id goes
        // to querySkuDetails before querySubscriptions loads Play details for all items.
        GoogleGoodsUtils.getGoogleGoodsList { data ->
            vipViewModel.query()
            AppConfig.subscriptiongoods = data.vip_products
            vipList = data.vip_products?.toMutableList() ?: mutableListOf()
            val permanent = data.vip_products?.firstOrNull { it.isPermanent }
            val purchaseList = mutableListOf<String>()
            purchaseList.add(permanent?.thirdProductId.toString())
            ApplicationContext.billingClientLifecycle.querySkuDetails(purchaseList)
            querySubscriptions()
        }
        rechargeViewModel.buyEvent.observe(this) {
            it?.let {
                // buyEvent carries the product id from rechargeViewModel.buy; a return of -1 from
                // launchBillingFlow is reported as a Play error.
                if (ApplicationContext.billingClientLifecycle.launchBillingFlow(this, it) == -1) {
                    AppToast.show(this, getString(R.string.google_error))
                }
            }
        }

        rechargeViewModel.notifyGoogle.observe(this) {
            // Dismisses the loading dialog shown when the server was notified.
            dismissDialog()
            when (it) {
                is ResultState.Success -> {
                    binding.tvVip.text = getString(R.string.permanentVip)
                    // Level 3 is the value refreshVipStatus treats as permanent VIP.
                    UserPreferences.setUserVip(true, 3)
                    purchased = true
                    AppToast.show(this@VipOpenActivity, getString(R.string.vip_success))
                    //隐藏广告
                    hideBanner(true)
                    // 埋点 in_app_purchase  subscription
                    val purchasedBean = vipList.first { it.isPermanent }
                    // Reports the permanent bean's price, using 0.0 when the price is null.
                    EventPointUtil.inAppPurchase(
                        (purchasedBean.price ?: "0.0").toDouble(),
                        "subscription",
                        purchasedBean.thirdProductId
                    )
                }

                is ResultState.Error -> {
                    AppToast.show(this@VipOpenActivity, getString(R.string.vip_error))
                }

                is ResultState.Loading -> {

                }
            }
        }

        // Any emission, whatever its value, shows the Play error toast.
        rechargeViewModel.isGoogeServer.observe(this) {
            AppToast.show(this, getString(R.string.google_error))
        }
    }

    /**
     * Splits vipList into subscription products and the single permanent in-app product, and
     * queries Play for each kind separately; both results arrive asynchronously and are applied on
     * the main thread.
     */
    private fun querySubscriptions() {
        // 1. 永久VIP下标（用于InApp查询）
        val vipBeanIndex = vipList.indexOfFirst { it.isPermanent }

        // 2. 订阅vip的列表，不包含一次性购买的永久vip
        val realWeeklyProducts = selectSubscriptionVipItems(vipList)

        // 3. 订阅类型(subs)
        val subsProductList =
            mutableListOf<QueryProductDetailsParams.Product>()
        realWeeklyProducts.forEach {
            subsProductList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it.thirdProductId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        }

        // 4. 内购类型(inapp) —— 只查永久VIP
        val inAppProductList =
            if (vipBeanIndex != -1) listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(vipList[vipBeanIndex].thirdProductId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            ) else emptyList()

        // 5. 审核模式下使用GP返回的永久VIP价格
        if (AppConfig.mIsAudit) {
            // In audit mode only, the permanent item's price is replaced with Play's formatted
            // one-time price; this query runs alongside the subscription query, so either may
            // finish first.
            ApplicationContext.billingClientLifecycle.queryProductDetails(inAppProductList) { inAppProductDetailsResult, inAppProductDetailsList ->
                lifecycleScope.launch(Dispatchers.Main) {
                    if (vipBeanIndex != -1) {
                        val bean = vipList[vipBeanIndex]
                        val targetDetail =
                            inAppProductDetailsList.firstOrNull { it.productId == bean.thirdProductId }
                        targetDetail?.oneTimePurchaseOfferDetails?.let {
                            bean.googlePrice = it.formattedPrice
                        }
                        // If the subscription results have not been submitted yet, the price
                        // already sits on the shared bean and appears when vipList is submitted.
                        // Otherwise the row at the same index is redrawn with the bean as payload,
                        // which relies on adapter positions matching vipList.
                        if (vipOpenAdapter?.items?.isEmpty() == true) {
                            vipList[vipBeanIndex] = bean
                        } else {
                            vipOpenAdapter?.notifyItemChanged(vipBeanIndex, bean)
                        }
                    }
                }
            }
        }

        // 6. 没有订阅商品时直接刷新列表
        if (subsProductList.isEmpty()) {
            // With no subscription items the list is still submitted, so the permanent plan
            // appears.
            applyProductDetails(emptyList())
            return
        }

        // 7. 查询订阅商品详情
        ApplicationContext.billingClientLifecycle.queryProductDetails(subsProductList) { billingResult, productDetailsList ->
            lifecycleScope.launch(Dispatchers.Main) {
                // Play callbacks are moved to the main thread before the adapter is touched.
                applyProductDetails(productDetailsList)
            }
        }
    }

    /**
     * 刷新VIP状态（包含：未开通、永久VIP、普通会员、过期时间显示）
     */
    fun refreshVipStatus() {
        // Stored isPermanent value, 0 when user info is missing: 3 means permanent, 2 means
        // subscribed, and anything else means not opened.
        val userVip = UserPreferences.getUserInfo()?.isPermanent ?: 0
        when (userVip) {
            3 -> {
                binding.tvVip.text = getString(R.string.permanentVip)
            }

            2 -> {
                // A subscriber with expireTime 0 is shown as not opened and is offered the free
                // trial.
                if (UserPreferences.getUserInfo()?.expireTime == 0L) {
                    binding.tvVip.text = getString(R.string.str_vip_not_open)
                    loadFreeTrial()
                } else {
                    // expireTime is in seconds and is converted to milliseconds for formatting, so
                    // 1,700,000,000 becomes 1,700,000,000,000; a null time falls back to 1 second.
                    binding.tvVip.text =
                        getString(R.string.vip_time_one) + formatyyMMdd(
                            (UserPreferences.getUserInfo()?.expireTime ?: 1L) * 1000L
                        )
                }
            }

            else -> {
                binding.tvVip.text = getString(R.string.str_vip_not_open)
                loadFreeTrial()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).run {
            // Light status-bar font at start matches the initial darkFont value of false.
            statusBarDarkFont(false)
            navigationBarColor(R.color.white)
            transparentStatusBar()
            navigationBarDarkIcon(true)
            init()
        }
        BarUtils.addMarginTopEqualStatusBarHeight(binding.clVipTitle)
        // The scrim is sized to the status bar so it can share the title bar's scroll-driven
        // background colour.
        binding.statusBarScrim.layoutParams =
            binding.statusBarScrim.layoutParams.apply { height = BarUtils.getStatusBarHeight() }
        setupScrollListener()
        // The back button and the system back gesture take the same path, which may show the
        // free-trial dialog instead of closing.
        setClick(binding.ivBack) { showFreeTrialDialogOrFinish() }
        // 监听系统返回手势
        onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showFreeTrialDialogOrFinish()
            }
        })
        // Type 1 opens the detail page with its VIP title.
        setClick(binding.ivDetail) { HappyRouter.toMoneyDetail(1) }
        binding.tvAgreement.paintFlags =
            binding.tvAgreement.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvPrivacy.paintFlags = binding.tvPrivacy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        setClick(binding.tvAgreement) {
            HappyRouter.toWebView(this.getString(R.string.str_user_agreement),
                "https://app.example/user-agreement")
        }
        setClick(binding.tvPrivacy) {
            HappyRouter.toWebView(
                this.getString(R.string.str_privacy_policy),
                "https://app.example/privacy-policy"
            )
        }

        binding.rvRecharge.run {
            this.layoutManager = LinearLayoutManager(this@VipOpenActivity)
            vipOpenAdapter = VipOpenAdapter(AppConfig.mIsAudit)
            this.adapter = vipOpenAdapter
            // Animations are turned off, so selection and payload updates redraw in place.
            itemAnimator = null
            vipOpenAdapter?.setOnItemClickListener { _, _, position ->
                vipOpenAdapter?.setChoose(position)
                // The position is kept for the pay button; the row highlight itself is set by
                // setChoose.
                selectedIndex = position
            }
        }

        binding.tvPay.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                //列表为空
                if (vipOpenAdapter?.items?.size == 0) return
                //标记正在购买
                waitingPurchase = true
                // The item name is sent as the event's product id.
                val productId = vipOpenAdapter?.items?.get(selectedIndex)?.name ?: ""
                EventPointUtil.paySubscribe(
                    productId
                )
                // Stored so the purchase listener and onResume know whether the chosen plan is
                // permanent.
                vipViewModel.mVipBean = vipOpenAdapter?.items?.get(selectedIndex)
                //永久VIP
                if (vipViewModel.mVipBean?.isPermanent == true) {
                    //当前用户是否已是永久vip身份
                    if (UserPreferences.getUserInfo()?.isPermanent == 3) {
                        AppToast.show(
                            this@VipOpenActivity,
                            this@VipOpenActivity.getString(R.string.str_per_vip_again)
                        )
                        return
                    }
                    // Permanent plans go through rechargeViewModel.buy, whose buyEvent observer
                    // starts the Play flow.
                    vipOpenAdapter?.getItem(selectedIndex)?.let {
                        rechargeViewModel.buy(it.thirdProductId)
                    }
                    return
                }else{
                    //订阅类会员
                    val selectVip = vipOpenAdapter?.getItem(selectedIndex)
                    // A subscription needs both productDetails and a non-empty offerToken, which
                    // applyProductDetails fills from Play; without them only an error toast is
                    // shown.
                    if (selectVip?.productDetails != null && !selectVip.offerToken.isNullOrEmpty()) {
                        launchPurchase(selectVip.productDetails!!, selectVip.offerToken ?: "")
                    } else {
                        //无法拉起google支付时提示
                        AppToast.show(
                            this@VipOpenActivity,
                            R.string.google_error.stringIdToText()
                        )
                    }
                }
            }

        })

        EventPointUtil.clickSubscribe()
        // Observers and the purchase listener are set up in initData before checkPurchases runs.
        initData()
        // 检查未处理的购买
        ApplicationContext.billingClientLifecycle.checkPurchases()
    }

    override fun onDestroy() {
        // The event is posted before super.onDestroy, and the shared billing listener is removed
        // afterwards so it no longer calls back into this activity.
        if (purchased) {
            EventPost.subjectGood(1)
        }
        super.onDestroy()
        BillingClientLifecycle.getInstance(application)
            .removeOnMyPurchasesUpdatedListener()
    }

    override fun onResume() {
        super.onResume()
        // Re-queries only when the last chosen plan was a subscription; the permanent plan relies
        // on the server notification instead.
        vipViewModel.mVipBean?.let {
            if (!it.isPermanent) {
                vipViewModel.query()
            }
        }
    }

    // -----------辅助方法 -----------
    /**
     * 设置滚动监听
     */
    fun setupScrollListener() {
        //分段区间
        val scrollRangePx = (160 * resources.displayMetrics.density).roundToInt()
        // The fade spans 160 dp converted to pixels, for example 480 px at density 3; the title is
        // also updated once for the current scroll position.
        binding.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            updateTitleByScroll(scrollY, scrollRangePx)
        })
        //按当前滚动位置初始化标题栏
        updateTitleByScroll(binding.nestedScrollView.scrollY, scrollRangePx)
    }

    /**
     * 订阅逻辑
     */
    fun launchPurchase(productDetails: ProductDetails, offerToken: String) {
        // An existing purchase in AppConfig.purchase, set by the purchase listener, decides
        // between a first purchase and replacing the current subscription.
        val purchase = AppConfig.purchase
        var responseCode: BillingResult? = null
        //用户未订阅过其他商品，直接买
        if (purchase == null) {
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setObfuscatedAccountId(UserPreferences.getUserInfo()?.userUUid
                    .orEmpty())
                .build()
            responseCode = ApplicationContext.billingClientLifecycle.billingClient?.launchBillingFlow(this, billingFlowParams)
            // Response code 0 is Play's OK code. A null result, which occurs when there is no
            // billing client, or any other code shows the error toast; on OK the chosen row is
            // marked again.
            if (responseCode == null || responseCode.responseCode != 0) {
                AppToast.show(this@VipOpenActivity, this@VipOpenActivity.getString(R.string.google_error))
            } else {
                vipOpenAdapter?.setChoose(selectedIndex)
            }
        } else {
            //用户已有订阅，替换原订阅商品
            val id = if (purchase.products.size == 1) purchase.products[0] else return
            // Replacement needs an existing purchase holding exactly one product, and with more
            // the method returns without feedback; choosing the product already owned only shows a
            // toast.
            if (id == productDetails.productId) {
                AppToast.show(this@VipOpenActivity, this@VipOpenActivity.getString(R.string.already_purchase))
            } else {
                // The old purchase token and old product id, together with replacement mode 4,
                // tell Play which subscription the new offer replaces.
                val params = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(purchase.purchaseToken).build()
                val replacementParams =
                    BillingFlowParams.ProductDetailsParams.SubscriptionProductReplacementParams
                        .newBuilder()
                        .setOldProductId(id)
                        .setReplacementMode(4)
                        .build()
                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .setSubscriptionProductReplacementParams(replacementParams)
                        .build()
                )
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setSubscriptionUpdateParams(params)
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .setObfuscatedAccountId(UserPreferences.getUserInfo()?.userUUid
                        .orEmpty())
                    .build()
                responseCode = ApplicationContext.billingClientLifecycle.billingClient?.launchBillingFlow(this, billingFlowParams)
                if (responseCode == null || responseCode.responseCode != 0) {
                    AppToast.show(this@VipOpenActivity, this@VipOpenActivity.getString(R.string.google_error))
                } else {
                    vipOpenAdapter?.setChoose(selectedIndex)
                }
            }
        }
    }


    /**
     * 将 ProductDetails 列表应用到 VipBean 数据源，写入商品详情、offerToken 与价格，并刷新列表
     */
    fun applyProductDetails(list: List<ProductDetails>, offerMode: SubscriptionOfferMode = SubscriptionOfferMode.STANDARD) {
        // Matches each Play product to beans by thirdProductId, so beans without a returned
        // product keep their earlier details, token and price.
        list.forEach { product ->
            vipList.forEach { bean ->
                if (product.productId == bean.thirdProductId) {
                    bean.productDetails = product

                    // Cleared first, so a product whose offers yield no selection keeps no earlier
                    // token and cannot be bought.
                    bean.offerToken = null
                    product.subscriptionOfferDetails?.let { offers ->
                        val bestOffer = offers.selectSubscriptionOffer(offerMode)

                        if (bestOffer != null) {
                            bean.offerToken = bestOffer.offerToken
                            // 审核模式下使用GP返回的格式化价格
                            if (AppConfig.mIsAudit) {
                                // Audit mode shows the formatted price of the selected offer's
                                // first pricing phase.
                                bestOffer.pricingPhases.pricingPhaseList.firstOrNull()?.let {
                                    bean.googlePrice = it.formattedPrice
                                }
                            }
                        }
                    }
                }
            }
        }
        // The same vipList is submitted after every call, including one with an empty list.
        vipOpenAdapter?.submitList(vipList)
    }

    /**
     * 免费试用
     * 先判断用户是否可以免费试用，如果能则获取当前可以免费试用的会员，如果不能则直接将本地缓存的试用VIP置为空
     */
    fun loadFreeTrial() {
        // The server decides eligibility; when the user is not eligible, the trial bean is cleared
        // so the back path never shows the dialog.
        CommentRequestUtils.getFreeTrialList { freeTrialEntity: FreeTriaEntity ->
            canFreeTrial = freeTrialEntity.canFreeTrial
            if (!canFreeTrial) {
                freeTrialBean = null
                return@getFreeTrialList
            }
            // The first product with timeType 1 becomes the trial plan; when none has it, the bean
            // stays null.
            freeTrialBean = freeTrialEntity.products.firstOrNull { it.timeType == 1 }
            freeTrialBean?.let {
                // The bean is passed to queryFreeTrialProduct; the dialog later needs its
                // productDetails and offerToken to start a purchase.
                ApplicationContext.billingClientLifecycle.queryFreeTrialProduct(it)
            }
        }
    }

    /**
     * 显示免费试用弹窗或直接退出（返回按钮与返回手势触发）
     */
    fun showFreeTrialDialogOrFinish() {
        val currentTime = System.currentTimeMillis()
        val shouldShowDialog =
            canShowFreeTrialDialog(UserPreferences.freeTrialTime, currentTime)
        val vipUser = UserPreferences.userIsVip
        LogUtils.eTag("弹VIP优惠弹窗",
            "当前时间:$currentTime,上次弹窗时间:${UserPreferences.freeTrialTime},是否可以弹:$shouldShowDialog,是否是VIP:$vipUser,接口是否可以弹:$canFreeTrial,优惠VIP数据是否存在:${freeTrialBean != null}")
        // VIP users leave at once, as do users who saw the dialog less than 20 minutes ago.
        if (vipUser || !shouldShowDialog) {  //当前vip或者不能弹就退出
            finish()
            return
        }
        if (canFreeTrial && freeTrialBean != null) {
            // Closing the dialog finishes the page. Its buy action sets waitingPurchase and
            // launches a purchase only when the trial bean has details and a non-blank offer
            // token; otherwise it shows a Play error toast.
            openVipDialog = showOpenVipDialog(
                vipBean = freeTrialBean!!,
                onClose = { finish() },
                onVipListener = { _ ->
                    if (freeTrialBean?.productDetails != null) {
                        if (!freeTrialBean?.offerToken.isNullOrBlank()) {
                            waitingPurchase = true
                            launchPurchase(
                                freeTrialBean?.productDetails!!,
                                freeTrialBean?.offerToken!!
                            )
                        } else {
                            AppToast.show(
                                this@VipOpenActivity,
                                R.string.google_error.stringIdToText()
                            )
                        }
                    } else {
                        AppToast.show(
                            this@VipOpenActivity,
                            R.string.google_error.stringIdToText()
                        )
                    }
                }
            )
            // The show time is saved only when a dialog was created, so a failed creation does not
            // start the 20-minute wait.
            if (openVipDialog != null) {
                UserPreferences.freeTrialTime = currentTime
                return
            }
        }
        // Without eligibility or a trial bean the page simply closes.
        finish()
    }

    /**
     * 根据滚动进度更新标题栏背景、图标与标题颜色
     */
    fun updateTitleByScroll(scrollY: Int, scrollRange: Int) {
        //0~1
        val fraction = calculateVipTitleScrollProgress(scrollY, scrollRange)
        // ================= 背景 =================
        val bgColor = argbEvaluator.evaluate(
            fraction,
            Color.TRANSPARENT,
            Color.WHITE
        ) as Int
        // ================= TextView =================
        // 滚动后标题变黑
        val textColor = argbEvaluator.evaluate(
            fraction,
            Color.TRANSPARENT,
            Color.rgb(31, 30, 34)
        ) as Int
        // ================= 图标 =================
        // 初始白色，滚动后变深色
        val iconColor = argbEvaluator.evaluate(
            fraction,
            Color.WHITE,
            Color.rgb(31, 30, 34)
        ) as Int
        // The same progress drives three blends: the title bar and scrim go from transparent to
        // white, the icons from white to dark, and the title text from transparent to dark.
        binding.clVipTitle.setBackgroundColor(bgColor)
        binding.statusBarScrim.setBackgroundColor(bgColor)

        binding.ivBack.imageTintList = ColorStateList.valueOf(iconColor)
        binding.ivDetail.imageTintList = ColorStateList.valueOf(iconColor)
        binding.tvTitle.setTextColor(textColor)
        // The status bar switches to dark icons once the fraction reaches 0.5, and back when it
        // drops below; darkFont limits this to one ImmersionBar call per crossing.
        val isDark = fraction >= 0.5f
        if (darkFont != isDark) {
            darkFont = isDark

            ImmersionBar.with(this, false)
                .statusBarDarkFont(isDark)
                .init()
        }
    }
}
