/*
 * Drives one shared full-screen player across the pages of a vertically paged RecyclerView of
 * episodes, and decides for each episode whether to play it, show an ad first, buy it
 * automatically or ask the user to pay. A switch flows from toPlayIndex (scroll) or playCurVideo,
 * which sets the current item in VideoPlayingProvider, moves the player view into that page in
 * bindCoverAt and then runs autoPlayVideo's play-or-pay decision. Player callbacks feed back in to
 * preload the next episode, advance on completion and retry after errors. Coin purchases,
 * rewarded-ad unlocks and free-trial billing all end in a forced playCurVideo once the item is
 * marked unlocked. viewConfig must run before playback to wire the callbacks, and onDestroy tears
 * down the player, ads and billing listener.
 */
package com.obvovan.detail.play

import android.app.Dialog
import android.content.res.Configuration
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.obvovan.base.R
import com.obvovan.base.billing.BillingClientLifecycle
import com.obvovan.base.billing.VipBean
import com.obvovan.base.business.request
import com.obvovan.base.business.requestAny
import com.obvovan.base.commonNet.CommentRequestUtils
import com.obvovan.base.config.AppConfig
import com.obvovan.base.glide.GlideImageUtils
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.net.req.VideoDetailReq
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.BusinessUtils
import com.obvovan.base.utils.MyResUtils
import com.obvovan.base.utils.NetWorkUtils
import com.obvovan.base.utils.NumberUtils
import com.obvovan.base.utils.loge
import com.obvovan.base.utils.setClick
import com.obvovan.base.utils.stringIdToText
import com.obvovan.base.widget.dialog.showOpenVipDialog
import com.obvovan.detail.bean.PaySuccessEntity
import com.obvovan.detail.listener.VideoBuyListener
import com.obvovan.detail.pay.PayBottomSheetFragment
import com.obvovan.detail.view.FullScreenVideoView
import com.obvovan.detail.view.VideoControllerListener
import com.obvovan.detail.view.ViewPagerLayoutManager
import com.example.firebase.eventPoint.EventPointUtil
import com.fs.libapplovin.ApplovinUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

import kotlinx.coroutines.Job

import me.goldze.mvvmhabit.utils.ToastUtils

/**
 * context serves dialogs, the fragment manager, billing and finishing the screen; recyclerView is
 * only used to post the deferred scroll in toPlayIndex.
 */
class VideoController(
    var context: FragmentActivity,
    var recyclerView: RecyclerView
) : VideoAllCallBack, VideoControllerListener,
    VideoPlayBottomSheet.OnVideoPlayListener, VideoBuyListener {

    companion object {
        const val IV_COVER_KEY = 1
    }

    /**
     * When true, onPrepared hands the next episode's URL to prepareVideoUtils so it is preloaded
     * while the current one plays.
     */
    var prepareNextEnable = true//是否自动预备
    /**
     * Counts free-episode starts; an interstitial is tried once it exceeds 2. From 1, the first
     * two free starts play directly (1→2, 2→3) and the third tries an ad, which resets it to 1;
     * the interstitial onHidden then raises it to 2, so later ads come on every second free start.
     */
    private var interstitialCounter = 1
    /**
     * Created with this controller as its listener, so episode picks in the sheet arrive through
     * toPlayMid.
     */
    var videoPlayBottomSheet: VideoPlayBottomSheet? = VideoPlayBottomSheet(context, this)//选剧
    var shortPlayFullScreenVideoView: FullScreenVideoView? = null//视频播放器
    var orientationUtils: OrientationUtils? = null//旋转工具
    var payBottomSheetFragment: PayBottomSheetFragment? = null//购买工具
    var prepareVideoUtils: PrepareVideoUtils? = null//预播放
    /**
     * Number of resume attempts made by onPlayError for the current failure run, capped at 3.
     */
    private var retryCount = 0//播放错误重试
    private var resumeSeekPosition: Long = 0//重试补偿跳转位置
    private var coroutineJob: Job? = null

    /**
     * Free-trial product chosen by requestFreeTrial, or null when no trial is offered.
     */
    var freeTrialBean: VipBean? = null

    private var canFreeTrial = false
    /**
     * Kept so showVipOrPrice can skip opening a second offer while this dialog is on screen.
     */
    var freeTrialDialog: Dialog? = null

    /**
     * Assigned from outside; while it is null toPlayIndex sees an item count of 0 and does
     * nothing, and bindCoverAt finds no page.
     */
    var viewPagerLayoutManager: ViewPagerLayoutManager? = null
    /**
     * Video container of the page currently holding the player; it keeps the previous page's
     * container if bindCoverAt finds no laid-out view.
     */
    var rootView: ViewGroup? = null
    var ivCover: ImageView? = null
    var mThumbImageView: ImageView?
    var enableResume: Boolean = false
    private var pendingAutoPlay: Boolean = false

    /**
     * True after a rewarded ad was watched long enough; autoPlayVideo then skips the interstitial.
     * toPlayMid clears it, and so does playCurVideo for a non-forced auto-play switch.
     */
    var isRewardedAd: Boolean = false
    /**
     * onHidden grants the reward only when at least 5000 ms have passed since this time; it is
     * reset to 0 after every hidden event.
     */
    private var rewardAdStartTime: Long = 0

    var appbarLayout: View? = null


    /**
     * The player, its orientation helper, the preloader and the thumbnail view are built once here
     * and reused for every episode; only non-VIP users fetch free-trial offers.
     */
    init {
        shortPlayFullScreenVideoView = FullScreenVideoView(context)
        orientationUtils = OrientationUtils(context, shortPlayFullScreenVideoView, null)
        prepareVideoUtils = PrepareVideoUtils()
        mThumbImageView = ImageView(context)
        if (!UserPreferences.userIsVip) {
            requestFreeTrial()
        }
    }


    /**
     * 购买成功回调
     */
    override fun paySuccess(eId: Int, videoUrl: String?, isGoldBuy: Boolean) {
        // Without a URL the bought episode cannot be played, so the user is told and no state
        // changes.
        if (videoUrl.isNullOrEmpty()) {
            AppToast.show(context, context.getString(R.string.str_fail_buy))
            return
        }

        // Gold purchases mark the item unlocked here; an ad unlock marks it in applyPurchasedUrl.
        if (isGoldBuy) {
            VideoPlayingProvider.mediaPlayingItem?.userPayUnlock = true
            VideoPlayingProvider.setGoldBuySuccess(eId, videoUrl)
        }

        VideoPlayingProvider.mediaPlayingItem?.setVideoUrl(videoUrl)
        videoPlayBottomSheet?.notifyIndexData(VideoPlayingProvider.mediaPlayingItem)
        // force is needed because the index is already current and playCurVideo would otherwise
        // return early; the item is now unlocked, so autoPlayVideo takes its direct-play branch.
        playCurVideo(VideoPlayingProvider.playIndex, true, true, false)
    }

    /**
     * 强制重新播放当前剧集
     */
    fun setRewardedPlay() {
        // With force set, playCurVideo keeps isRewardedAd, so the replay is not preceded by an
        // interstitial.
        playCurVideo(VideoPlayingProvider.playIndex, force = true)
    }

    /**
     * 广告解锁后更新播放地址并播放
     */
    fun applyPurchasedUrl(videoUrl: String?) {
        if (videoUrl.isNullOrEmpty()) {
            AppToast.show(context, context.getString(R.string.str_fail_buy))
            return
        }
        // Marked unlocked as a coin purchase is, so the forced replay plays it and never buys it again.
        VideoPlayingProvider.mediaPlayingItem?.userPayUnlock = true
        VideoPlayingProvider.mediaPlayingItem?.setVideoUrl(videoUrl)
        videoPlayBottomSheet?.notifyIndexData(VideoPlayingProvider.mediaPlayingItem)
        // requestAdUnlock then enables and starts playback itself.
        playCurVideo(VideoPlayingProvider.playIndex, true, true, true)
    }

    /**
     * Only starts the ad; its outcome is handled by the rewarded listener set up in
     * initRewardedAds.
     */
    override fun adRewarded() {
        EventPointUtil.clickRewardAds()
        ApplovinUtils.instance.showRewardedAd()
    }

    override fun changeUiToPauseShow() {
        super<VideoControllerListener>.changeUiToPauseShow()
    }

    /**
     * 按钮播放视频
     */
    override fun clickStartIcon() {
        super<VideoControllerListener>.clickStartIcon()
        // userPayUnlock != false treats null as unlocked, and a null current item also yields null
        // here, so a missing item takes the play branch rather than the pay offer.
        if (VideoPlayingProvider.mediaPlayingItem?.pays == 1 || VideoPlayingProvider.mediaPlayingItem?.userPayUnlock != false || UserPreferences.userIsVip) {
            videoPlayBottomSheet?.notifyIndexData(VideoPlayingProvider.mediaPlayingItem)
            playCurVideo(VideoPlayingProvider.playIndex, true, true, false)
        } else {
            showVipOrPrice()
        }
    }

    /**
     *
     * 切换到指定MID
     */
    override fun toPlayMid(mid: Int, force: Boolean) {
        isRewardedAd = false
        // -1 is the sentinel for no target episode and is ignored.
        if (mid == -1) return
        if (VideoPlayingProvider.isPlayingItemByMid(mid) && !force) return
        val targetIndex = VideoPlayingProvider.getIndexByMid(mid)
        VideoPlayingProvider.playIndex = targetIndex
        toPlayIndex(targetIndex, force)
    }

    /**
     * 播放结束事件
     */
    override fun completeView(isPlanB: Boolean) {
        super<VideoControllerListener>.completeView(isPlanB)
        // Reports the finished episode; success and error results are deliberately ignored.
        requestAny(
            {
                completeViewRequest()
            },
            {

            },
            error = {
            }
        )
    }

    override fun followChange(like: Boolean) {
        super<VideoControllerListener>.followChange(like)
        follow(like)
    }

    override fun showVideoList() {
        // In landscape the list uses its landscape form and the player's controls are cleared so
        // they do not overlap it.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            videoPlayBottomSheet?.showVideoList(true)
            shortPlayFullScreenVideoView?.changeUiToClear()
        } else {
            videoPlayBottomSheet?.showVideoList()
        }
    }

    /**
     * 当前集是否越过了第一个未解锁的集
     */
    fun getIsCrossSet(): Boolean {
        // getLastCanPlayIndex returns the first locked episode. Example: episodes 0–4 playable, 5
        // locked, playIndex 7 gives 5 < 7, so true; a result of -1 (VIP or nothing locked) always
        // gives false.
        return getLastCanPlayIndex() != -1 && getLastCanPlayIndex() < VideoPlayingProvider.playIndex
    }

    /**
     * 上报播放记录
     */
    override fun playVideo() {
        // Builds the play record from the current drama id and the current item's eId.
        super<VideoControllerListener>.playVideo()
        val item = VideoPlayingProvider.mediaPlayingItem
        val req = VideoDetailReq()
        req.vid = VideoPlayingProvider.playPid.toString()
        req.mid = item?.eId.toString()
        recordPlay(req, VideoPlayingProvider.playIndex)
    }

    fun recordPlay(req: VideoDetailReq, index: Int) {
        requestAny({
            recordRequest(req)
        }, {
            // The index is reported one-based, so playIndex 0 is posted as 1.
            BusinessUtils.postRecordChange(req.vid, index + 1, req.mid.toInt())
        }, error = {
        })
    }

    /**
     * 显示会员或购买弹窗
     */
    fun showVipOrPrice() {
        // Prevents stacking a second offer over a free-trial dialog that is still open.
        if (freeTrialDialog != null && freeTrialDialog!!.isShowing) {
            return
        }

        val drameId = VideoPlayingProvider.playPid
        val freeTrialBean = freeTrialBean

        // Any missing piece for a free trial (not eligible, no product, or a non-positive drama
        // id) falls back to the pay sheet.
        if (!canFreeTrial || freeTrialBean == null || drameId <= 0) {
            showPayDialog()
            return
        }

        val preferences = UserPreferences
        // The free-trial offer is shown at most once per drama per day; after that the pay sheet
        // is used.
        if (preferences.hasShownFreeTrialDramaToday(drameId)) {
            showPayDialog()
            return
        }

        // Closing the dialog opens the pay sheet; the VIP button starts billing only when both
        // product details and a non-blank offer token exist, otherwise an error toast is shown.
        val bean = context.showOpenVipDialog(
            freeTrialBean,
            onClose = {
                showPayDialog()
            },
            onVipListener = {
                freeTrialBean.productDetails?.let { details ->
                    freeTrialBean.offerToken?.let { token ->
                        if (token.isNotBlank()) {
                            launchGoogleBilling(details, token)
                        } else {
                            AppToast.show(context, stringIdToText(R.string.google_error))
                        }
                    } ?: AppToast.show(context, stringIdToText(R.string.google_error))
                } ?: AppToast.show(context, stringIdToText(R.string.google_error))
            }
        )

        // A null result means no dialog was created, so the pay sheet is used instead.
        if (bean == null) {
            showPayDialog()
            return
        }

        freeTrialDialog = bean

        // Recorded only after a dialog was really created, so a failed attempt does not use up
        // today's offer.
        preferences.markFreeTrialDramaShown(drameId)
        return

    }

    /**
     * 显示支付弹窗
     */
    fun showPayDialog() {
        // Playback is disabled first so the locked episode cannot start behind the sheet.
        shortPlayFullScreenVideoView?.setScreenEnablePlay(false)
        shortPlayFullScreenVideoView?.setStartAfterPrepared(false)
        Log.e("Controller", "showPrice");
        videoPlayBottomSheet?.dismiss()
        // Any earlier sheet is dismissed and a fresh fragment is built each time, loaded with the
        // current item, drama id and the cross-set flag.
        payBottomSheetFragment?.dismiss()
        payBottomSheetFragment = PayBottomSheetFragment()
        payBottomSheetFragment?.videoBuyListener = this
        payBottomSheetFragment?.mediaDetailEntry = VideoPlayingProvider.mediaPlayingItem
        payBottomSheetFragment?.albumId = VideoPlayingProvider.playPid
        payBottomSheetFragment?.mIsCrossSet = getIsCrossSet()
        // show throws IllegalStateException once the activity state is saved; it is caught so the
        // sheet is simply not shown.
        try {
            payBottomSheetFragment?.show(context.supportFragmentManager, payBottomSheetFragment?.tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Launches Play Billing for a single product with the given offer, tagged with the user's UUID
     * (or an empty string); purchase results arrive at the purchases-updated listener registered
     * in requestFreeTrial.
     */
    private fun launchGoogleBilling(productDetails: ProductDetails, offerToken: String) {
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .setObfuscatedAccountId(UserPreferences.getUserInfo()?.userUUid ?: "").build()

        val billingClient = ApplicationContext.billingClientLifecycle.billingClient

        // Launch the billing flow
        val billingResult = billingClient?.launchBillingFlow(context, billingFlowParams)
        // A missing billing client and any non-OK launch response both end in the same error
        // toast.
        if (billingResult == null || billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            AppToast.show(context, stringIdToText(R.string.google_error))
        }
    }


    /**
     * 视频控制器播放事件，比如全屏操作事件
     */
    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onQuitSmallWidget")
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onQuitFullscreen")
    }

    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onEnterSmallWidget")
    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onClickStopFullscreen")
    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onEnterFullscreen")
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onClickStop")
    }

    override fun onClickStartThumb(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onClickStartThumb")
    }

    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onClickBlankFullscreen")
    }

    override fun onClickBlank(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onClickBlank")
    }

    /**
     * A user tap on start after an error gives onPlayError a fresh budget of three retries.
     */
    override fun onClickStartError(url: String?, vararg objects: Any?) {
        retryCount = 0
    }

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
    }

    /**
     * 视频开始播放加载回调后播放回调
     */
    override fun onStartPrepared(url: String?, vararg objects: Any?) {
        Log.e("Controller", "onStartPrepared")
    }

    /**
     * The cover is hidden once frames can render; the next episode, if one exists, is preloaded,
     * with an empty string when it has no URL.
     */
    override fun onPrepared(url: String?, vararg objects: Any?) {
        Log.e("Controller", "onPrepared")
        ivCover?.visibility = View.GONE
        if (prepareNextEnable) {
            val item = VideoPlayingProvider.getPlayItemByIndex(VideoPlayingProvider.playIndex + 1)
            item?.let { item ->
                prepareVideoUtils?.apply {
                    prepareVideo(item.videoUrl ?: "")
                }
            }
        }
    }

    /**
     * Finishing an episode moves straight to the next one; playNext does nothing after the last
     * episode.
     */
    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onAutoComplete")
        playNext()
    }

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onTouchScreenSeekVolume")
    }

    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onTouchScreenSeekPosition")
    }

    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onTouchScreenSeekLight")
    }

    override fun onClickSeekbar(url: String?, vararg objects: Any?) {
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
    }

    override fun onComplete(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onComplete")
    }

    override fun onPlayError(url: String?, vararg objects: Any?) {
        EventPointUtil.failedPlayVideos("播放器异常")
        // Retries need a positive position and duration, which separates failures during playback
        // from failures before anything played.
        if ((shortPlayFullScreenVideoView?.getCurrentPosition() ?: 0L) > 0 &&
            (shortPlayFullScreenVideoView?.duration ?: 0L) > 0 &&
            retryCount < 3
        ) {
            // Each retry resumes 5000 ms past the failure point, which already includes any
            // earlier offset. Example: a failure at 12000 ms of a 60000 ms video seeks to 17000,
            // and a second failure at 20000 ms seeks to 25000. If the offset passes the duration,
            // the next episode plays instead. At most 3 retries are made, and only once playback
            // has a position and a duration; onClickStartError resets the count.
            resumeSeekPosition = 5000 + (shortPlayFullScreenVideoView?.getCurrentPosition() ?: 0L)
            if (resumeSeekPosition > (shortPlayFullScreenVideoView?.duration ?: 0L)) {
                playNext()
            } else {
                shortPlayFullScreenVideoView?.setSeekOnStart(resumeSeekPosition)
                shortPlayFullScreenVideoView?.startPlayLogic()
                retryCount += 1
            }
        }
        // The error event above is logged for every failure, retried or not.
        Log.e("gsyplayer", "onPlayError：Any=${objects}");
    }

    override fun changeUiToClear() {}

    override fun changeUiToCompleteShow() {}

    override fun changeUiToPlayingShow() {}

    override fun changeUiToPreparingShow() {}

    override fun hideAllWidget() {}

    /*----------------------------------- 视频播放状态控制专区-------------------------------*/


    /**
     * 播放下个视频
     */
    fun playNext() {
        // Only advances when the provider has an item at the next index.
        val nextIndex = VideoPlayingProvider.playIndex + 1
        if (VideoPlayingProvider.getPlayItemByIndex(nextIndex) != null) {
            toPlayIndex(nextIndex)
        }
    }

    /**
     * 依附视频到适配器
     */
    fun bindCoverAt(index: Int) {
        // The early return leaves bindCoverAt entirely, since run is inline, so when the page is
        // not laid out yet neither the thumbnail nor the player is moved.
        viewPagerLayoutManager?.run {
            val itemView = findViewByPosition(index) ?: return
            rootView = itemView.findViewById(com.obvovan.detail.R.id.frameVideo)
            ivCover = itemView.findViewById(com.obvovan.detail.R.id.ivCover)
            // The cover remembers the page index it belongs to.
            ivCover?.tag = index
        }
        val item = VideoPlayingProvider.mediaPlayingItem
        // The thumbnail shows the current item's cover until the stream renders.
        GlideImageUtils.load(item?.cover, mThumbImageView)
        attachPlayerView()
        Log.e("Controller", "playCurVideoUI:GlideImageUtils");
    }

    /**
     * 切换到指定角标
     */
    override fun toPlayIndex(index: Int, force: Boolean) {
        // A non-forced request for the episode already playing is ignored, as is an index at or
        // beyond the item count.
        if (VideoPlayingProvider.isPlayingItemByIndex(index) && !force) return
        val maxSize = viewPagerLayoutManager?.itemCount ?: 0
        if (maxSize > index) {
            // Setting the item and scrolling are posted to the RecyclerView so they run after the
            // current message, not in the middle of the caller's work.
            recyclerView.post {
                VideoPlayingProvider.setPlayingItemByIndex(index)
                viewPagerLayoutManager?.scrollToPosition(index)
                Log.e("Controller", "toPlayIndex---->:${viewPagerLayoutManager}    ${index}     ${viewPagerLayoutManager?.itemCount}")
            }
        }
    }

    /**
     * 依附视频工具
     */
    fun attachPlayerView() {
        // With no container the view is not re-parented, but renderInfo below still runs.
        rootView?.let {
            //已经存在父布局 需要先移除父布局
            if (shortPlayFullScreenVideoView?.parent != null) {
                (shortPlayFullScreenVideoView?.parent as ViewGroup).removeView(shortPlayFullScreenVideoView)
            }
            // A View may have only one parent, so the old parent is removed first or addView
            // throws; index 0 places the player beneath the cover and other children.
            it.addView(shortPlayFullScreenVideoView, 0)
            Log.e("Controller", "attachParentView:${rootView}")
        }
        //新的视频容器配置
        shortPlayFullScreenVideoView?.renderInfo()
    }

    /**
     * 切换新视频方法
     */
    fun playCurVideo(
        position: Int,
        autoPlay: Boolean = true,
        force: Boolean = false,
        isAdPlay: Boolean = false
    ) {
        // -1 is the no-episode sentinel.
        if (position == -1) return;
        if (VideoPlayingProvider.isPlayingItemByIndex(position) && !force) return
        // Only ordinary switches clear the reward flag; forced replays after a reward keep it so
        // no interstitial interrupts them.
        if (autoPlay && !force) {
            isRewardedAd = false
        }
        VideoPlayingProvider.setPlayingItemByIndex(position)
        // The item must be set before bindCoverAt and autoPlayVideo, since both read the current
        // item from the provider.
        bindCoverAt(position)
        autoPlayVideo(autoPlay, isAdPlay)
    }

    /**
     * 加载当前剧集，按付费状态决定播放或购买
     */
    fun autoPlayVideo(isReFrisonPlay: Boolean, checkChange: Boolean) {
        // The previous stream is paused and released before setUp so two streams never share the
        // player.
        videoPlayBottomSheet?.dismiss()
        shortPlayFullScreenVideoView?.onVideoPause()
        shortPlayFullScreenVideoView?.release()
        //资源重置或者对url做出更改的调用 setUp
        val mediaPlayingItem = VideoPlayingProvider.mediaPlayingItem
        val url = mediaPlayingItem?.videoUrl
        Log.e("Controller", "autoPlayVideo${url}");
        // For a VIP user an empty URL is fatal and closes the screen; for others it falls through
        // to the payment checks below.
        if (url.isNullOrEmpty() && UserPreferences.userIsVip) {
            AppToast.show(context, stringIdToText(R.string.str_playurl_error))
            context.finish()
            return
        }
        // setUp runs even for a locked episode, so the player holds the new URL while the pay flow
        // decides.
        shortPlayFullScreenVideoView?.setUp(url, true, "")

        // 支付检查和处理
        if (mediaPlayingItem == null || mediaPlayingItem.pays == 1 || mediaPlayingItem.userPayUnlock || UserPreferences.userIsVip) {
            // 直接播放
            shortPlayFullScreenVideoView?.setScreenEnablePlay(true)
            // Passing isReFrisonPlay lets the caller choose whether playback starts as soon as
            // preparation ends.
            shortPlayFullScreenVideoView?.setStartAfterPrepared(isReFrisonPlay)
        } else {
            // 检查自动购买设置
            if (UserPreferences.autoBuyNextEpisode && !UserPreferences.userIsVip) {
                // 检查余额
                val priceInt = NumberUtils.multiply(UserPreferences.getUserInfo()?.money, "1").toInt()
                val checkPriceInt = NumberUtils.multiply(mediaPlayingItem.price, "1").toInt()

                if (priceInt < checkPriceInt) {
                    // 余额不足，显示购买对话框
                    if (!checkChange) {
                        showVipOrPrice()
                    }
                } else {
                    // 余额充足，检查网络和跨集合
                    if (!NetWorkUtils.isConnected(context)) {
                        // Offline, playback stays disabled and only a toast is shown; no purchase
                        // or dialog follows.
                        shortPlayFullScreenVideoView?.setScreenEnablePlay(false)
                        AppToast.show(context, context.getString(R.string.tobuy_error))
                    } else {
                        // Auto-buy is refused when the current episode lies past the first locked
                        // one.
                        if (getIsCrossSet()) {
                            AppToast.show(context, context.getString(R.string.str_set_error))
                            if (!checkChange) {
                                showVipOrPrice()
                            }
                        } else {
                            // On success buyEpisode replays the episode through paySuccess.
                            buyEpisode(
                                VideoPlayingProvider.playPid,
                                mediaPlayingItem.eId,
                                mediaPlayingItem.price
                            )
                        }
                    }
                }
            } else {
                // 不自动购买，显示购买对话框
                if (!checkChange) {
                    showVipOrPrice()
                }
            }
            // A locked episode never reaches playback in this call; it only starts after a
            // purchase or unlock replays it.
            return
        }

        // Interstitials apply only to free episodes (price "0" and pays 1), for non-VIP users who
        // have not just earned a reward.
        if (mediaPlayingItem?.price == "0" && mediaPlayingItem?.pays == 1 &&
            !UserPreferences.userIsVip &&
            !isRewardedAd
        ) {
            if (interstitialCounter > 2) {
                Log.e("Controller", "showInterstitialAd")
                // When the ad is shown, playback is left to the interstitial listener's onHidden
                // or onPlayFailed; when it is not, the episode starts now and the counter still
                // grows.
                if (ApplovinUtils.instance.showInterstitialAd(context)) {
                    pendingAutoPlay = isReFrisonPlay
                    interstitialCounter = 1
                } else {
                    startPlayer(isReFrisonPlay)
                    interstitialCounter++
                }
            } else {
                startPlayer(isReFrisonPlay)
                interstitialCounter++
            }
        } else {
            startPlayer(isReFrisonPlay)
        }

    }

    /**
     * 开始播放
     */
    private fun startPlayer(isReFrisonPlay: Boolean) {
        // 如果是重播则恢复播放
        if (isReFrisonPlay) {
            // Resume comes before startPlayLogic when playback is meant to start at once.
            shortPlayFullScreenVideoView?.onVideoResume()
        }
        shortPlayFullScreenVideoView?.setPlayTag(VideoPlayingProvider.mediaPlayingItem?.name)
        shortPlayFullScreenVideoView?.startPlayLogic()
    }

    /**
     * 视频配置
     */
    fun viewConfig() {
        // Ads are set up here, so this must be called once before episodes are played; it also
        // registers this controller for player callbacks.
        initInterstitialAds()
        initRewardedAds()
        orientationUtils?.apply {
            // Auto-rotation starts disabled; the lock listener below turns it on only while the
            // screen is unlocked.
            setEnable(false)
        }
        shortPlayFullScreenVideoView?.setMyThumbImageView(mThumbImageView)
        //设置旋转
        shortPlayFullScreenVideoView?.setRotateViewAuto(false)
        //是否可以滑动调整
        shortPlayFullScreenVideoView?.setIsTouchWiget(true)
        //是否可以全屏滑动调整
        shortPlayFullScreenVideoView?.setIsTouchWigetFull(true)
        //横屏旋转
        shortPlayFullScreenVideoView?.setOnlyRotateLand(false)
        //根据系统旋转主题走
        shortPlayFullScreenVideoView?.setRotateWithSystem(false)
        //wifi提示
        shortPlayFullScreenVideoView?.setNeedShowWifiTip(false)
        shortPlayFullScreenVideoView?.setThumbPlay(false)
        shortPlayFullScreenVideoView?.setLockLand(false)
        shortPlayFullScreenVideoView?.setAutoFullWithSize(false)
        shortPlayFullScreenVideoView?.setShowFullAnimation(false)
        shortPlayFullScreenVideoView?.setNeedLockFull(true)
        shortPlayFullScreenVideoView?.setReleaseWhenLossAudio(false)
        shortPlayFullScreenVideoView?.setVideoAllCallBack(this)
        shortPlayFullScreenVideoView?.controllerListener = this
        shortPlayFullScreenVideoView?.setLockClickListener { view, lock ->
            orientationUtils?.isEnable = !lock
        }
        // Player controls hide themselves 4000 ms after being shown.
        shortPlayFullScreenVideoView?.dismissControlTime = 4000
        // Tapping the thumbnail switches the player to its playing, controls-hidden state.
        mThumbImageView.setClick {
            shortPlayFullScreenVideoView?.let {
                it.thumbImageViewChangeUiToPlayingClear()
            }
        }
    }

    /**
     * Ads are cancelled and the provider released first; nulling the player afterwards turns later
     * safe calls on it into no-ops.
     */
    fun onDestroy() {
        ApplovinUtils.instance.rewardedADCancel()
        ApplovinUtils.instance.interstitialADCancel()
        VideoPlayingProvider.release()
        orientationUtils?.releaseListener()
        shortPlayFullScreenVideoView?.release()
        shortPlayFullScreenVideoView = null
        prepareVideoUtils?.release()
        // The global GSY manager is released separately, as it outlives this player view.
        if (GSYVideoManager.instance() != null) {
            if (GSYVideoManager.instance().player != null) {
                GSYVideoManager.instance().player.release()
            }
            GSYVideoManager.instance().releaseMediaPlayer()
            GSYVideoManager.instance().clearAllDefaultCache(context)
        }
        // Removes the free-trial purchase listener registered in requestFreeTrial.
        BillingClientLifecycle.getInstance(context.application).removeOnMyPurchasesUpdatedListener()
        coroutineJob?.cancel()
        coroutineJob = null
    }

    /**
     * block receives true on success and false on failure. Following fails when the server returns
     * a non-success result, whose message is shown; a null result counts as success. Unfollowing
     * counts any response as success.
     */
    fun follow(isFollow: Boolean, isPlanB: Boolean = false, block: ((Boolean) -> Unit)? = {}) {
        try {
            if (isFollow) {
                //关注
               requestAny({
                    setFollowRequest()
                },
                    {r->
                        if (r != null && !r.isSuccess()){
                            ToastUtils.showShort(r.msg)
                            block?.invoke(false)
                        } else {
                            block?.invoke(true)
                        }
                    }, error = {
                        block?.invoke(false)
                    })
            } else {
                requestAny({
                    cancelFollowRequest()
                   },
                    { r->
                        block?.invoke(true)
                    }, error = {
                        block?.invoke(false)
                    })
            }
        } catch (e: Exception) {
            // Only exceptions thrown while starting the request are caught here; request errors go
            // to the error lambdas.
            e.printStackTrace()
        }
    }

    fun pause() {
        Log.e("Controller", "pause${shortPlayFullScreenVideoView?.isInPlayingState}    ${shortPlayFullScreenVideoView?.currentState}");
        // An already paused player is not flagged, so returning to the screen does not start it
        // against the user's choice.
        if (shortPlayFullScreenVideoView != null && shortPlayFullScreenVideoView!!.isInPlayingState && shortPlayFullScreenVideoView?.currentState != GSYVideoView.CURRENT_STATE_PAUSE) {
            enableResume = true
        }
        shortPlayFullScreenVideoView?.onVideoPause()
    }

    fun resume() {
        Log.e("Controller", "mCurrentState" + shortPlayFullScreenVideoView?.currentState)
        if (enableResume) {
            shortPlayFullScreenVideoView?.onVideoResume()
        }
        // Cleared each time so one pause yields at most one automatic resume.
        enableResume = false
    }

    /**
     * Despite its name, returns the index of the first episode that is neither free (pays 1) nor
     * unlocked (userPayUnlock null counts as unlocked), or -1 for VIP users, no data, or when
     * nothing is locked. Example: pays [1,1,0,0] with unlocks [–,–,true,false] gives 3.
     */
    fun getLastCanPlayIndex(): Int {
        if (UserPreferences.userIsVip) return -1
        val maxSize = VideoPlayingProvider.mediaPlaying?.data?.size ?: return -1
        for (index in 0 until maxSize) {
            if (VideoPlayingProvider.mediaPlaying?.data?.get(index)?.pays == 1 || VideoPlayingProvider.mediaPlaying?.data?.get(index)?.userPayUnlock != false) continue
            return index
        }
        return -1
    }

    /**
     * Shows a short custom-layout toast centred on screen.
     */
    private fun showToast(message: String) {
        context.let { c ->
            val toast = Toast(c)
            val view = LayoutInflater.from(c).inflate(com.obvovan.detail.R.layout.layout_toast, null)
            val tvMessage = view.findViewById<TextView>(com.obvovan.detail.R.id.tv_toast_message)
            tvMessage.text = message
            toast.view = view
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.duration = Toast.LENGTH_SHORT
            toast.show()
        }
    }

    fun autoPayFail(message: String?) {
        // A null message yields an empty toast text and an empty one falls back to the generic
        // purchase-failed string.
        val msg = when {
            message == null -> ""
            message.isEmpty() -> MyResUtils.getString(R.string.str_buy_video_fail) ?: ""
            else -> message
        }
        AppToast.show(context, msg)
        // Playback is blocked before the offer opens so the locked episode does not start
        // underneath it.
        shortPlayFullScreenVideoView?.setScreenEnablePlay(false)
        shortPlayFullScreenVideoView?.setStartAfterPrepared(false)
        showVipOrPrice()
    }

    fun initRewardedAds() {
        // Rewarded ads are skipped entirely unless enabled in AppConfig.
        if (!AppConfig.isOpenRewarded) return
        ApplovinUtils.instance.initRewardedAd()
        ApplovinUtils.instance.loadRewardedAd()
        ApplovinUtils.instance.setOnRewardedAdListener(object : ApplovinUtils.OnRewardedAdListener {
            override fun onAdLoaded(type: Int) {
            }

            override fun onAdLoadFailed() {
                val message = context.getString(R.string.ad_error)
                showToast(message)
            }

            override fun onDisplayFailed() {
                isRewardedAd = false
            }

            override fun onHidden(isEarned: Boolean) {
                // The reward is granted only if at least 5000 ms passed since rewardAdStartTime;
                // otherwise an error toast is shown and nothing unlocks.
                if (System.currentTimeMillis() - rewardAdStartTime >= 5000) {
                    isRewardedAd = true
                    // The counter grows by one per reward; the add-to-cart event fires only when
                    // its previous value was 2, that is on the third reward.
                    val toCart = UserPreferences.toCart
                    UserPreferences.toCart = toCart + 1
                    when(toCart){
                        2 -> EventPointUtil.addToCart()
                    }
                    if (payBottomSheetFragment != null) payBottomSheetFragment?.dismiss()
                    EventPointUtil.viewRewardAds()
                    // The unlock is requested for the current drama and episode, with 0 when there
                    // is no current item.
                    requestAdUnlock(VideoPlayingProvider.playPid, VideoPlayingProvider.mediaPlayingItem?.eId ?: 0)
                    if (payBottomSheetFragment != null) payBottomSheetFragment?.dismiss()
                } else {
                    val message = context.getString(R.string.ad_play_error)
                    showToast(message)
                }
                // A new rewarded ad is loaded after every hidden event, granted or not.
                ApplovinUtils.instance.rewardedAdLoad()
                rewardAdStartTime = 0
            }
        })
    }

    /**
     * On code "0" the returned URL is applied through applyPurchasedUrl, whose forced replay
     * leaves playback off, and the player is then enabled and started here. Any other code or a
     * request error goes to autoPayFail, which reopens the offer.
     */
    fun requestAdUnlock(cartoonPid: Int, mid: Int) {
        requestAny({
            adToBuyRequest(
                cartoonPid,
                mid
            )
        },
            {
                if (it != null && it.code == "0") {
                    val data = it.data as PaySuccessEntity?
                    applyPurchasedUrl(data?.videoUrl)
                    if (payBottomSheetFragment != null) payBottomSheetFragment?.dismiss()
                    shortPlayFullScreenVideoView?.setScreenEnablePlay(true)
                    shortPlayFullScreenVideoView?.setStartAfterPrepared(true)
                    shortPlayFullScreenVideoView?.startPlayLogic()
                    return@requestAny
                }
                autoPayFail(context.getString(R.string.str_scoll_erro3))
            },
            error = {
                autoPayFail(context.getString(R.string.str_scoll_erro3))
            })
    }

    /**
     * On code "0" the price is subtracted from the cached balance as doubles; example: money "50"
     * and price "10" store "40.0". paySuccess then replays the episode as a gold purchase.
     */
    fun buyEpisode(cartoonPid: Int, mid: Int, price: String?) {
        requestAny({
            toBuy(cartoonPid, mid)
        }, {
            if (it != null && it.code == "0") {
                val money = UserPreferences.getUserInfo()
                if (money != null) {
                    money.money = ((money.money?.toDouble() ?: 0.0)
                            - (price?.toDouble() ?: 0.0)).toString()
                }
                UserPreferences.updateUserInfo(money)
                paySuccess(
                    (it.data as PaySuccessEntity?)?.id ?: 0,
                    (it.data as PaySuccessEntity?)?.videoUrl, true
                )
                if (payBottomSheetFragment != null) payBottomSheetFragment?.dismiss()
                // The player resumes after the replay started by paySuccess.
                shortPlayFullScreenVideoView?.onVideoResume()
                AppToast.show(context, context.getString(R.string.str_success_buy))
                return@requestAny
            }
            // A failure with no displayMessage in the error branch below shows nothing and leaves
            // the player as it is.
            autoPayFail(context.getString(R.string.str_scoll_erro2))
        }, error = {
            it.displayMessage?.let { displayMessage -> autoPayFail(displayMessage) }
        })
    }

    fun initInterstitialAds() {
        // VIP users get no interstitials, so none are loaded.
        if (UserPreferences.userIsVip) return
        ApplovinUtils.instance.initInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID")
        ApplovinUtils.instance.loadInterstitialAd()
        ApplovinUtils.instance.setOnInterstitialAdListener(object : ApplovinUtils.OnInterstitialAdListener {
            override fun onAdLoaded(type: Int) {
            }

            override fun onLoadFailed() {
            }

            // Starts the playback that autoPlayVideo deferred when the ad was shown, loads the
            // next ad and advances the counter.
            override fun onHidden(type: Int) {
                shortPlayFullScreenVideoView?.startPlayLogic()
                ApplovinUtils.instance.interstitialReAdLoad()
                interstitialCounter++
            }

            // If the ad cannot be displayed, the episode starts without waiting for onHidden.
            override fun onPlayFailed() {
                shortPlayFullScreenVideoView?.setPlayTag(VideoPlayingProvider.mediaPlayingItem?.name)
                shortPlayFullScreenVideoView?.startPlayLogic()
            }
        })
    }

    /**
     * Null arguments are sent as empty strings; function receives true when the request succeeds
     * and false on error, with the error message logged.
     */
    fun askServiceVip(transactionId: String?, token: String?, productId: String?, function: (result: Boolean) -> Unit) {
        val params = hashMapOf(
            "transaction_id" to transactionId.orEmpty(),
            "third_token" to token.orEmpty(),
            "third_product_id" to productId.orEmpty()
        )

        request({
            askServiceVipRequest(params)
        },
            {
                function.invoke(true)
            },
            error = {
                function.invoke(false)
                it.message?.loge()
            })
    }

    /**
     * Runs from init for non-VIP users and fills canFreeTrial and freeTrialBean, which
     * showVipOrPrice reads.
     */
    private fun requestFreeTrial() {
        CommentRequestUtils.getFreeTrialList { list ->
            canFreeTrial = list.canFreeTrial
            if (canFreeTrial) {
                // 取 timeType = 2 的试用产品
                val purchaseQuantum = list.products.find { it.timeType == 2 }

                freeTrialBean = purchaseQuantum
                // Query Google Play Billing to display product display information

                freeTrialBean?.let { ApplicationContext.billingClientLifecycle.queryFreeTrialProduct(it) }

                // The free-trial purchase is verified by the server and turns VIP on; onDestroy
                // removes the listener.
                BillingClientLifecycle.getInstance(context.application)
                    .setOnMyPurchasesUpdatedListener(FreeTrialPurchaseListener(this))
            } else {
                // Clearing the bean makes showVipOrPrice go straight to the pay sheet.
                freeTrialBean = null
            }
        }
    }

}
