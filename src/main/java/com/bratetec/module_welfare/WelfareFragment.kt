/*
 * Drives the welfare screen from two view-model loads: the task detail fills the seven sign-in day
 * views and both lists, and the lottery data fills the prize grid. Gold claims go out through
 * receive and come back in onReceived, which updates the matching row or sign-in state and shows
 * the reward dialog. Videos and paid draws share one rewarded ad, and onHidden picks a draw or a
 * video claim by adForLottery. A claim or draw that fails after a watched ad raises a counter in
 * UserPreferences. While that counter is above zero, the next video or draw skips the ad as a
 * retry, and a successful retry lowers it.
 */
package com.bratetec.module_welfare

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider

import com.bratetec.module_welfare.adapter.VideoGoldAdapter
import com.bratetec.module_welfare.adapter.WelfareAdapter
import com.bratetec.module_welfare.bean.ChangeGoldBean
import com.bratetec.module_welfare.bean.Daily
import com.bratetec.module_welfare.bean.LotteryBean
import com.bratetec.module_welfare.bean.LotteryDataBean
import com.bratetec.module_welfare.bean.WelfareBean
import com.bratetec.module_welfare.databinding.FragmentWelfareBinding
import com.bratetec.module_welfare.utils.MusicUtil
import com.bratetec.module_welfare.viewmodel.WelfareViewModel
import com.bratetec.module_welfare.weight.newlottery.LotteryView
import com.fs.libapplovin.ApplovinUtils
import com.obvovan.base.base.BaseViewBindingFragment
import com.obvovan.base.business.subscribe
import com.obvovan.base.commonNet.CommentRequestUtils
import com.obvovan.base.config.AppConfig
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.router.HappyRouter
import com.obvovan.base.unitAd.TapjoyUtils
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.BarUtils
import com.obvovan.base.utils.setClick
import com.obvovan.base.widget.dialog.showNotifDialog
import com.obvovan.base.widget.dialog.showWelfareDialog
import com.obvovan.base.widget.dialog.showWelfareRuleDialog
import com.obvovan.base.R as BaseR

/**
 * The welfare page: the seven-day sign-in, videos for gold, the lottery, the offer wall and the
 * day's tasks. Videos for gold and the paid draws follow a rewarded ad.
 */
class WelfareFragment : BaseViewBindingFragment<FragmentWelfareBinding>(FragmentWelfareBinding::inflate),
    ApplovinUtils.OnRewardedAdListener {
    /**
     * Created lazily, so ViewModelProvider first runs in initData's subscribe calls, after the
     * view exists.
     */
    private val viewModel: WelfareViewModel by lazy { ViewModelProvider(this)[WelfareViewModel::class.java] }
    private val welfareAdapter = WelfareAdapter()
    private val videoGoldAdapter = VideoGoldAdapter()
    /**
     * Made in initData and released in onDestroy; it stays null before initData runs.
     */
    private var musicUtil: MusicUtil? = null
    /**
     * The sign-in task from the last load. onReceived changes it in place, so showSign can redraw
     * without a reload.
     */
    private var sign: Daily? = null
    private var lotteryItems: List<LotteryBean> = emptyList()
    /**
     * Draws left and the day's total, taken from the lottery data. residueNum equal to total means
     * no draw has been used today, which startDraw treats as the free draw.
     */
    private var residueNum = 0
    private var total = 0
    /**
     * Set when the draw result arrives and shown in the dialog once the grid stops.
     */
    private var prizeName = ""

    // What the rewarded ad being shown is for: a draw, or else the next video's gold.
    private var adForLottery = false
    /**
     * Set when a video claim skips the ad because of the error counter. If that claim succeeds,
     * onReceived lowers the counter; if it fails, the error handler does not count it again.
     */
    private var isWatchRetry = false
    /**
     * True only while a type-3 claim is out, so the error handler counts failed video claims but
     * not sign-in or task claims.
     */
    private var isWatchPending = false
    /**
     * Set for a draw that skips the ad. It is cleared, and the counter lowered, only when that
     * draw succeeds.
     */
    private var isLotteryRetry = false

    override fun getErrorContainerId() = R.id.error

    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.llTitle)
        binding.ivBack.setOnClickListener { activity?.finish() }
        binding.rvDayWelfare.adapter = welfareAdapter
        binding.rvVideoGold.adapter = videoGoldAdapter
        binding.btnSign.setClick { receive(SIGN_TYPE) }
        // Every video row runs the same watchAd, and the clicked position is not used.
        videoGoldAdapter.setOnItemClickListener { _, _, _ -> watchAd() }
        welfareAdapter.setOnItemClickListener { _, _, position -> onTask(welfareAdapter.getItem(position)) }
        binding.tvLotteryRules.setClick { activity.showWelfareRuleDialog(total) }
        binding.btnPlayGame.setClick {
            // A draw starts only while draws are left; at zero only a toast shows.
            if (residueNum > 0) {
                startDraw()
            } else {
                AppToast.show(context, getString(BaseR.string.str_with_zero_prize_draw_today), true)
            }
        }
        // The offer wall row follows AppConfig.mOpenOfferWall as it stands when initView runs.
        binding.rlTapjoy.visibility = if (AppConfig.mOpenOfferWall) View.VISIBLE else View.GONE
        binding.rlTapjoy.setClick {
            showLoading()
            TapjoyUtils.requestAndShowUnitOfferWall(object : TapjoyUtils.RequestOfferWallListener {
                // The loading dialog closes on any outcome, whether or not the wall was shown.
                override fun onState(isShow: Boolean) {
                    dismissLoading()
                }
            })
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        musicUtil = MusicUtil(requireContext())
        // The rewarded ad is loaded now so one can be ready at the first tap. The subscriptions
        // below are set up before load() so the first results reach them.
        ApplovinUtils.getInstance().initRewardedAd()
        ApplovinUtils.getInstance().loadRewardedAd()
        // A failed detail load shows the error view, and its retry reruns both loads.
        subscribe(viewModel.welfareDetailRsLD, onError = {
            showErrorView { load() }
        }) { showWelfare(it) }
        subscribe(viewModel.lotteryDataLD) { showLottery(it) }
        subscribe(viewModel.changeGoldRsLD, onError = {
            // Gold lost after a watched ad makes the next video free, as a failed draw does.
            if (isWatchPending) {
                AppToast.show(context, getString(BaseR.string.str_welfare_ad_error), true)
                // Example: an ad is watched and the claim fails, so the counter goes from 0 to 1.
                // The next video tap claims at once as a retry, and if that also fails the counter
                // stays at 1.
                if (!isWatchRetry) UserPreferences.adWelfareWatchErrorNum++
            }
            isWatchPending = false
            isWatchRetry = false
        }) { it?.let { onReceived(it) } }
        // A failed draw is counted only when it was neither a retry nor the free draw (residueNum
        // != total), so only a draw that followed an ad. The button comes back in every case.
        subscribe(viewModel.lotteryRsLD, onError = {
            AppToast.show(context, getString(BaseR.string.str_lottery_error), true)
            if (!isLotteryRetry && residueNum != total) UserPreferences.adLotteryErrorNum++
            binding.btnPlayGame.isEnabled = true
        }) { prize ->
            prizeName = prize?.name ?: ""
            // The prize is matched by id to its place in the grid, and the animation stops there
            // before onEnd runs.
            val index = lotteryItems.indexOfFirst { it.id == prize?.id }
            if (index != -1) binding.lvGame.startLottery(index)
            if (isLotteryRetry) {
                isLotteryRetry = false
                // A successful retry draw lowers the counter it used.
                UserPreferences.adLotteryErrorNum--
            }
        }
        load()
    }

    private fun load() {
        viewModel.loadWelfDetail(true)
        viewModel.getLotteryData()
    }

    override fun onResume() {
        super.onResume()
        // Registered again on every resume, so this fragment takes the rewarded-ad callbacks back
        // whenever it returns to the front.
        ApplovinUtils.getInstance().setOnRewardedAdListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ApplovinUtils.getInstance().rewardedADCancel()
        musicUtil?.release()
    }

    private fun showWelfare(bean: WelfareBean?) {
        sign = bean?.sign
        showSign()
        // The type-3 task is the video task: its curNum and item coins fill the video row. Without
        // it the count is 0 and the list is null.
        val ads = bean?.list?.firstOrNull { it.type == 3 }
        videoGoldAdapter.setAdNum(ads?.curNum ?: 0)
        videoGoldAdapter.submitList(ads?.items?.map { it.coin.toString() })
        welfareAdapter.submitList(bean?.list)
    }

    private fun showSign() {
        val sign = sign ?: return
        val days = listOf(binding.itemSign1, binding.itemSign2, binding.itemSign3, binding.itemSign4,
            binding.itemSign5, binding.itemSign6, binding.itemSign7)
        // Day i shows the coin of items[i], or +0 when the list is shorter, and days before curNum
        // show as done. With curNum 3, days 1 to 3 are done.
        days.forEachIndexed { i, day ->
            day.tvDes.text = "+${sign.items.getOrNull(i)?.coin ?: 0}"
            day.ivItem.setImageResource(if (i < sign.curNum) R.drawable.ic_video_gold_done else R.drawable.icon_welfare_gold)
        }
        binding.tvDaySign.text = getString(BaseR.string.str_welfare_sign_day, sign.curNum)
        // The button is active only at status 2, ready to receive.
        binding.btnSign.isEnabled = sign.status == 2
        binding.btnSign.text = getString(if (sign.status == 2) BaseR.string.str_sign else BaseR.string.str_sign_done)
    }

    /** Type 5 leads to the lottery, 3 to a video; the others receive once done or lead to the task. */
    private fun onTask(daily: Daily?) {
        daily ?: return
        // Order matters here. Types 5 and 3 are checked before status, so they never claim through
        // status 2 in this method. Any other type at status 2 claims, and any status other than 1
        // does nothing. Remaining to-do types route by type, and one such as 2 or 4 closes the
        // activity.
        when {
            daily.type == 5 -> binding.nsvWelfareInfo.smoothScrollTo(0, binding.layoutLottery.top)
            daily.type == 3 -> if (daily.status == 1) watchAd()
            daily.status == 2 -> receive(daily.type)
            daily.status != 1 -> {}
            daily.type == 6 -> HappyRouter.toOpenVip()
            // With notifications on, the request runs and a true reply updates the row; otherwise
            // the dialog asks for them.
            daily.type == 7 -> if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                CommentRequestUtils.doOpenMsg { if (it) welfareAdapter.changeNotice() }
            } else {
                activity.showNotifDialog()
            }
            else -> activity?.finish()
        }
    }

    private fun receive(type: Int) {
        // Assigned on every call, so a non-video claim clears a pending flag left by an earlier
        // one.
        isWatchPending = type == 3
        viewModel.doChangeGold(type)
    }

    private fun onReceived(gold: ChangeGoldBean) {
        when (gold.type) {
            // The sign-in is marked received and its day count raised locally. also runs showSign
            // even when sign is null, and showSign then returns at once.
            SIGN_TYPE -> sign?.apply { status = 3; curNum++ }.also { showSign() }
            2 -> welfareAdapter.changeTrackNotice()
            3 -> {
                welfareAdapter.changeAdNotice()
                videoGoldAdapter.changeAdNotice()
                if (isWatchRetry) UserPreferences.adWelfareWatchErrorNum--
            }
            4 -> welfareAdapter.changeWatchNotice()
            6 -> welfareAdapter.changeVipNotice()
            7 -> welfareAdapter.changeOpenNotice()
        }
        isWatchPending = false
        isWatchRetry = false
        context.showWelfareDialog("+${gold.coin}", getString(BaseR.string.str_happy_get)) {}
        musicUtil?.playGoldMusic()
    }

    /**
     * While a failed video claim is counted, the claim is sent again without an ad.
     */
    private fun watchAd() {
        if (UserPreferences.adWelfareWatchErrorNum > 0) {
            isWatchRetry = true
            receive(3)
        } else {
            // Cleared so that onHidden claims video gold instead of drawing.
            adForLottery = false
            ApplovinUtils.getInstance().showRewardedAd()
        }
    }

    private fun showLottery(data: LotteryDataBean?) {
        // Null data or null items return early, keeping the grid and counts from before.
        lotteryItems = data?.items ?: return
        residueNum = data.residueNum ?: 0
        total = data.total ?: 0
        showDrawNum()
        // Icons are picked by iconType - 1: iconType 4 gives index 3, while 0 or 5 falls back to
        // the first icon. A null name shows the exception string.
        val icons = intArrayOf(R.drawable.ic_little_gold, R.drawable.ic_more_gold, R.drawable.ic_mast_gold, R.drawable.ic_lottery_vip)
        binding.lvGame.setDataAndListener(
            lotteryItems.map { it.name ?: getString(BaseR.string.global_str_exception) },
            lotteryItems.map { BitmapFactory.decodeResource(resources, icons.getOrElse(it.iconType - 1) { icons[0] }) },
            object : LotteryView.LotteryListener {
                override fun onEnd() {
                    // The count drops locally when the grid stops, without reloading the lottery
                    // data.
                    residueNum--
                    showDrawNum()
                    context.showWelfareDialog(prizeName, getString(BaseR.string.str_happy_get)) {
                        // The highlight is cleared when the prize dialog closes.
                        binding.lvGame.resetLottery()
                    }
                    musicUtil?.playGoldMusic()
                    binding.btnPlayGame.isEnabled = true
                }

                override fun onClickLottery() {
                }
            })
    }

    private fun showDrawNum() {
        binding.tvLotteryDrawNum.text = getString(BaseR.string.str_with_prize_draw_today, residueNum)
    }

    /** The first draw of the day is free, as is a retry after a failed paid draw; the others follow an ad. */
    private fun startDraw() {
        // The button stays off until the grid stops, the draw fails, or the ad fails or closes.
        binding.btnPlayGame.isEnabled = false
        // Example: with total 3 and residueNum 3 no draw has been used, so this one needs no ad.
        if (residueNum == total) {
            viewModel.doLottery()
        } else if (UserPreferences.adLotteryErrorNum > 0) {
            isLotteryRetry = true
            viewModel.doLottery()
        } else {
            adForLottery = true
            ApplovinUtils.getInstance().showRewardedAd()
        }
    }

    override fun onAdLoaded(type: Int) {
    }

    override fun onAdLoadFailed() {
        // A failed ad load also re-enables the draw button, whichever use the ad was meant for.
        AppToast.show(context, getString(BaseR.string.ad_error), true)
        binding.btnPlayGame.isEnabled = true
    }

    override fun onDisplayFailed() {
        binding.btnPlayGame.isEnabled = true
    }

    override fun onHidden(isEarned: Boolean) {
        // An ad closed without its reward makes no claim and no draw. An earned ad draws or claims
        // according to adForLottery.
        if (!isEarned) {
            AppToast.show(context, getString(BaseR.string.ad_play_error), true)
            binding.btnPlayGame.isEnabled = true
        } else if (adForLottery) {
            viewModel.doLottery()
        } else {
            receive(3)
        }
        // The next ad is loaded after every close, earned or not.
        ApplovinUtils.getInstance().rewardedAdLoad()
    }

    companion object {
        const val SIGN_TYPE = 1

        fun newInstance() = WelfareFragment()
    }
}
