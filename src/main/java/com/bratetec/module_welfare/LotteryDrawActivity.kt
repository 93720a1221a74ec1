/*
 * Runs a prize-wheel screen. Wheel data comes either from a JSON intent extra or from a view-model
 * request, and applyLotteryData passes it to setupLottery, which builds the wheel's labels and
 * icons and wires the play button. A press goes through startDraw, which either requests a draw at
 * once or first shows a rewarded ad whose onHidden callback requests it. The draw result turns the
 * wheel to the matching item, and the wheel's end callback lowers the remaining count and shows
 * the prize dialog. The play button's enabled state keeps draws one at a time, while
 * isAdLotteryRetry and the stored adLotteryErrorNum give a failed ad-backed draw one later retry
 * without an ad.
 */
package com.bratetec.module_welfare

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.obvovan.base.base.BaseViewBindingActivity
import com.obvovan.base.business.subscribe
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.BarUtils
import com.obvovan.base.utils.LogUtils
import com.obvovan.base.utils.MyResUtils
import com.obvovan.base.utils.NetWorkUtils
import com.obvovan.base.widget.dialog.showWelfareDialog
import com.fs.libapplovin.ApplovinUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.bratetec.module_welfare.bean.LotteryBean
import com.bratetec.module_welfare.bean.LotteryDataBean
import com.bratetec.module_welfare.databinding.ActivityLotterydrawBinding
import com.bratetec.module_welfare.utils.MusicUtil
import com.bratetec.module_welfare.viewmodel.WelfareViewModel
import com.bratetec.module_welfare.weight.newlottery.LotteryView

/**
 * The route path lets the router open this screen by path.
 */
@Route(path = "/welfareInfo/lotterDrawActivity")
class LotteryDrawActivity :BaseViewBindingActivity<ActivityLotterydrawBinding>(ActivityLotterydrawBinding::inflate), ApplovinUtils.OnRewardedAdListener {
    /**
     * Kept from applyLotteryData; setupLottery reads residueNum and total from it.
     */
    private var lotteryData: LotteryDataBean? = null
    /**
     * Filled from the last successful draw result and shown in the prize dialog after the wheel
     * stops.
     */
    private var prizeName: String = ""
    private var prizeType: Int = 0
    /**
     * Set on the first ACTION_DOWN and not cleared afterwards, so it only blocks an ACTION_UP that
     * arrives before any press.
     */
    private var isDrawReady = false
    private var musicUtil: MusicUtil? = null
    /**
     * Draws left today; when it equals total, no draw has been used yet and no ad is needed.
     */
    private var residueNum: Int = 0
    private var total: Int = 0
    private var lotteryItems: List<LotteryBean>? = null
    private var reversedLotteryList: ArrayList<LotteryBean>? = null
    private val viewModel: WelfareViewModel by lazy {
        ViewModelProvider(this)[WelfareViewModel::class.java]
    }
    /**
     * Filled in setupLottery in the same order as lotteryItems, together with mListBitmap.
     */
    var colors = ArrayList<Int>()//颜色集合
    var des: MutableList<String> = ArrayList()
    /**
     * An item whose iconType is not 1–4 adds a label but no bitmap, so this list can be shorter
     * than des.
     */
    var mListBitmap: MutableList<Bitmap> = ArrayList()
    private var pendingReward: Any? = null
    /**
     * True while a no-ad retry draw is in flight; a successful result clears it and lowers the
     * stored error count.
     */
    private var isAdLotteryRetry = false

    // 是否在 Activity 销毁时销毁广告资源
    private var needDestroyAd = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 启用沉浸式状态栏
        ImmersionBar.with(this, false)
            .navigationBarColor(com.obvovan.base.R.color.transparent)
            .transparentStatusBar()
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true)
            .init()
        // The status bar is transparent, so the back button is pushed down by the status bar
        // height.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.ivBack)
        val json = intent.getStringExtra("content")
        // 读取参数：是否销毁广告（默认 true）
        needDestroyAd = intent.getBooleanExtra("isNeedDestroyAd", true)
        binding.ivBack.setOnClickListener { finish() }
        // TextUtils.isEmpty covers both a missing and an empty extra; a present extra skips the
        // network request entirely.
        if (!TextUtils.isEmpty(json)) {
            applyLotteryData(Gson().fromJson(intent.getStringExtra("content"), LotteryDataBean::class.java))
        } else {
            viewModel.getLotteryData()
            subscribe(
                viewModel.lotteryDataLD,
                onError = {
                    showErrorView(R.id.error) {
                        // The retry only clears the error view and fetches again when a connection
                        // exists; otherwise the error view stays.
                        if (NetWorkUtils.isConnected(this)) {
                            removeError()
                            viewModel.getLotteryData()
                        }
                    }
                },
                onSuccess = { applyLotteryData(it) }
            )
        }
    }

    /**
     * 开始抽奖
     */
    private fun startDraw() {
        // The button stays disabled until the wheel stops, the draw request fails, or the ad fails
        // to load or show or is closed unearned. A disabled view gets no touch-listener calls, so
        // a second draw cannot start while one is pending.
        setPlayEnabled(false)
        // Example: total 3 and residueNum 3 gives a free draw; residueNum 2 needs an ad unless a
        // retry is owed.
        if (residueNum == total) {
            //不需要广告
            viewModel.doLottery()
        } else if (UserPreferences.adLotteryErrorNum>0) {
            //之前抽奖失败，不看广告直接重试
            isAdLotteryRetry = true
            viewModel.doLottery()
        } else {
            // The draw itself is requested later, in onHidden, once the ad is closed with the
            // reward earned.
            ApplovinUtils.getInstance().showRewardedAd()
        }
    }

    /**
     * Runs only when applyLotteryData receives non-null items; it needs lotteryData to be set
     * first.
     */
    private fun setupLottery() {
        musicUtil = MusicUtil(this)
        // The ad is prepared here so it can be shown on the first paid draw.
        loadRewardedAd()
        reversedLotteryList = ArrayList()
        reversedLotteryList!!.addAll(lotteryItems ?: ArrayList())
        reversedLotteryList?.reverse()
        residueNum = lotteryData?.residueNum ?: 0
        total = lotteryData?.total ?: 0
        binding.tvLotteryDrawNum.text =
            String.format(MyResUtils.getString(com.obvovan.base.R.string.str_with_prize_draw_today), residueNum)
        val str = getString(com.obvovan.base.R.string.str_lottery_des)
        // Example: total 3 formats the description with "3" and "2".
        binding.tvLotteryDes.text = String.format(str, total.toString(), (total - 1).toString())
        lotteryItems?.forEach {
            when (it.iconType) {
                1 -> {//小额对应金币数量
                    mListBitmap.add(BitmapFactory.decodeResource(resources, R.drawable.ic_little_gold))
                }

                2 -> {//大奖多少金币
                    mListBitmap.add(BitmapFactory.decodeResource(resources, R.drawable.ic_more_gold))
                }

                3 -> {//终极多少金币
                    mListBitmap.add(BitmapFactory.decodeResource(resources, R.drawable.ic_mast_gold))
                }

                4 -> {//VIP
                    mListBitmap.add(BitmapFactory.decodeResource(resources, R.drawable.ic_lottery_vip))
                }
            }
            des.add(it.name ?: MyResUtils.getString(com.obvovan.base.R.string.global_str_exception))
        }

        // Copies of the lists go to the wheel; their order matches lotteryItems, which
        // startLottery(index) relies on.
        binding.lvGame.setDataAndListener(des.toList(), mListBitmap.toList(), object : LotteryView.LotteryListener {
            override fun onEnd() {
                //结束
                binding.lvGame.postDelayed({
                    // The count only drops here, after the wheel has stopped, not when the draw
                    // request succeeds.
                    residueNum--
                    binding.tvLotteryDrawNum.text = String.format(
                        MyResUtils.getString(com.obvovan.base.R.string.str_with_prize_draw_today),
                        residueNum
                    )
                    this@LotteryDrawActivity.showWelfareDialog(
                        prizeName,
                        getString(com.obvovan.base.R.string.str_happy_get),
                        false,
                    )
                    {
                        // The wheel is reset when the dialog's callback runs.
                        binding.lvGame.resetLottery()
                    }
                    musicUtil?.playGoldMusic()
                    // This is the normal end of a draw and the point where the button is enabled
                    // again.
                    setPlayEnabled(true)
                }, 500)
            }

            override fun onClickLottery() {
            }
        })
        setPlayEnabled(true)
        subscribe(
            viewModel.lotteryRsLD, onError =
                {
                    AppToast.show(this, getString(com.obvovan.base.R.string.str_lottery_error), true)
                    if (!isAdLotteryRetry && residueNum != total){
                        // Only a draw that followed an ad earns a free retry. A failed retry or a
                        // failed free first draw does not add one.
                        UserPreferences.adLotteryErrorNum++
                    }
                    setPlayEnabled(true)
                }, onSuccess = {
                var index = -1
                lotteryItems?.forEachIndexed { i, bean ->
                    if (index == -1 && it?.id == bean.id) {
                        // Only the first item with a matching id is taken; if none matches,
                        // startLottery is not called and nothing in this handler enables the
                        // button again.
                        index = i
                    }
                }
                if (index != -1) {
                    binding.lvGame.startLottery(index)
                }

                prizeName = it?.name ?: ""
                prizeType = it?.prizeType ?: 0
                if (isAdLotteryRetry){
                    isAdLotteryRetry = false
                    // The owed retry is used up, so the next paid draw shows an ad again.
                    UserPreferences.adLotteryErrorNum--
                }
            })
        // The listener consumes every event and starts the draw on ACTION_UP instead of using a
        // click listener.
        binding.btnPlayGame.setOnTouchListener { view, event ->
            when (event.action) {
                //鼠标点下去后，刚刚离开
                MotionEvent.ACTION_UP -> {
                    if (isDrawReady) {
                        binding.btnPlayGame.setImageResource(R.drawable.btn_play_game)
                        // With no draws left, the press only shows a toast and the button stays
                        // enabled.
                        if (residueNum > 0) {
                            LogUtils.dTag("test_log", "开始旋转")
                            startDraw()
                        } else {
                            AppToast.show(
                                this,
                                MyResUtils.getString(com.obvovan.base.R.string.str_with_zero_prize_draw_today),
                                true
                            )
                        }
                    }
                }

                //鼠标在该View上时点下了，即第一次接受鼠标的DOWN事件
                MotionEvent.ACTION_DOWN -> {
                    isDrawReady = true
                    binding.btnPlayGame.setImageResource(R.drawable.btn_play_game)
                    LogUtils.dTag("test_log", "点击按钮")
                }

                MotionEvent.ACTION_CANCEL -> {
                    binding.btnPlayGame.setImageResource(R.drawable.btn_play_game)
                }

            }
            // Returning true keeps later events of the same gesture coming to this listener.
            true
        }
    }

    /**
     * 加载激励广告
     */
    private fun loadRewardedAd() {
        // The rewarded ad is set up before it is loaded.
        ApplovinUtils.getInstance().initRewardedAd()
        ApplovinUtils.getInstance().loadRewardedAd()
    }

    override fun onAdLoaded(type: Int) {
    }

    /**
     * A draw is requested only when the reward was earned; otherwise the play button is enabled
     * again. The next rewarded ad is prepared either way.
     */
    override fun onHidden(isEarned: Boolean) {
        if (isEarned) {
            viewModel.doLottery()
        } else {
            AppToast.show(this, getString(com.obvovan.base.R.string.ad_play_error), true)
            setPlayEnabled(true)
        }
        // The next rewarded ad is prepared whether or not this one was earned.
        ApplovinUtils.getInstance().rewardedAdLoad()
    }

    override fun onResume() {
        super.onResume()
        // The listener is set again on each resume so ad callbacks reach this activity.
        ApplovinUtils.getInstance().setOnRewardedAdListener(this)
        if (!NetWorkUtils.isConnected(this)) {
            showErrorView(R.id.error) {
                // Here reconnecting only removes the error view; no data is fetched again.
                if (NetWorkUtils.isConnected(this)) {
                    removeError()
                }
            }
        }
    }

    override fun onAdLoadFailed() {
        AppToast.show(this, getString(com.obvovan.base.R.string.ad_error), true)
        // A failed load enables the button again, so the user can press play once more.
        setPlayEnabled(true)
    }

    override fun onDisplayFailed() {
        setPlayEnabled(true)
    }
    /**
     * 控制摇奖按钮状态
     */
    private fun setPlayEnabled(enabled: Boolean) {
        binding.btnPlayGame.isEnabled = enabled
    }
    /**
     * Null data or null items leaves the wheel unset and the play button without a listener.
     */
    private fun applyLotteryData(data: LotteryDataBean?) {
        lotteryData = data
        lotteryItems = data?.items
        if (lotteryItems != null) {
            setupLottery()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.dTag("test_log", "LotteryDrawActivity_onDestroy")
        // needDestroyAd comes from the intent and defaults to true.
        ApplovinUtils.getInstance().rewardedADCancel(needDestroyAd)
        pendingReward = null
    }
    companion object {
        const val VIP_TAG:Int = 3
    }

}
