/*
 * A GSY video player subclass that adds a custom thumbnail overlay, a title bar with follow and
 * episode-list actions, a playback-speed sheet and a buffering retry. The library drives playback
 * and calls the changeUiTo* hooks as state changes, and each hook forwards to an optional
 * VideoControllerListener so the host screen can react. Play can be gated by enablePlay, in which
 * case start clicks go to the listener instead. When the library swaps in a different player
 * instance for normal or fullscreen display, the listener is copied onto it. Per-video state
 * (completeSent) is reset in setUp, and the buffering retry state lives in bufferingJob,
 * bufferingRetryCount and touchingProgress.
 */
package com.obvovan.detail.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.obvovan.base.bean.VideoSpeedEntity
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.router.HappyRouter
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.BarUtils
import com.obvovan.base.utils.BusinessUtils
import com.obvovan.base.utils.MyResUtils
import com.obvovan.base.utils.NetWorkUtils
import com.obvovan.base.utils.dp2px
import com.obvovan.base.utils.screenWidth
import com.obvovan.base.utils.setClick
import com.obvovan.base.utils.visible
import com.obvovan.detail.R
import com.obvovan.detail.play.VideoPlayingProvider
import com.obvovan.detail.play.VideoSpeedBottomSheet
import com.example.firebase.eventPoint.EventPointUtil
import com.fs.libapplovin.ApplovinUtils
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FullScreenVideoView : StandardGSYVideoPlayer {

    /**
     * The pending buffering retry, if any. It is cancelled and replaced when buffering shows again
     * and cancelled once playback shows, so at most one retry is pending.
     */
    private var bufferingJob: Job? = null
    var mediaInfoCL: ViewGroup? = null
    var mediaTitle: TextView? = null
    var iconFollow: ImageView? = null
    var follow: TextView? = null
    var mMyThumbImageViewLayout: RelativeLayout? = null
    var titleArrow: ImageView? = null
    /**
     * When false, start clicks are routed to controllerListener and onVideoResume does nothing;
     * set together with the progress bar through setScreenEnablePlay.
     */
    var enablePlay: Boolean = true
    /**
     * Receives UI-state and user-action callbacks; resolveNormalVideoShow and
     * startWindowFullscreen copy it onto the other player instance.
     */
    var controllerListener: VideoControllerListener? = null
    /**
     * Fades from opaque to transparent; fadeOutThumb reconfigures and starts it each time playing
     * is shown.
     */
    val alphaAnimator = ObjectAnimator.ofFloat(mMyThumbImageViewLayout, "alpha", 1f, 0f)
    /**
     * Makes completeView fire only once per video; cleared in setUp.
     */
    private var completeSent: Boolean = false
    private var speedLayout: LinearLayout? = null
    private var speedText: TextView? = null
    /**
     * Built on first tap of the speed control, then reused for later taps.
     */
    private val speedDialog by lazy { createSpeedSheet() }
    /**
     * Current speed, passed to the sheet so it can show the selection; starts at normal speed.
     */
    private var playSpeed = 1f
    /**
     * Set while the user drags the seek bar and cleared on the next buffering show, so buffering
     * caused by a seek does not schedule a retry.
     */
    private var touchingProgress = false
    /**
     * Counts scheduled buffering retries; it only grows here, so after three, buffering no longer
     * schedules restarts.
     */
    private var bufferingRetryCount = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    var loadingDialog: MaterialDialog? = null

    var mMyThumbImageView: View? = null

    override fun changeUiToClear() {
        super.changeUiToClear()
        Log.e(GSYVideoPlayer::class.java.simpleName, "changeUiToClear")
        controllerListener?.changeUiToClear()
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        Log.e(GSYVideoPlayer::class.java.simpleName, "changeUiToCompleteClear")
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        Log.e(GSYVideoPlayer::class.java.simpleName, "changeUiToCompleteShow")
        controllerListener?.changeUiToCompleteShow()
    }

    override fun changeUiToError() {
        super.changeUiToError()
        Log.e(GSYVideoPlayer::class.java.simpleName, "changeUiToError")
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        // Brings the custom thumbnail back for the idle state; changeUiToPlayingShow fades it out
        // again.
        mMyThumbImageViewLayout?.visibility = VISIBLE
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        // The library's own thumbnail layout is hidden while paused, so the paused frame stays
        // visible.
        setViewShowState(mThumbImageViewLayout, GONE)
        Log.e(GSYVideoPlayer::class.java.simpleName, "changeUiToPauseShow")
        controllerListener?.changeUiToPauseShow()
    }

    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
        Log.e(GSYVideoPlayer::class.java.simpleName, "changeUiToPlayingBufferingClear")
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        // If buffering lasts 4 seconds, restart slightly ahead; at most three retries, not while seeking
        if (bufferingRetryCount<3&&!touchingProgress) {
            bufferingJob?.cancel()
            bufferingJob = null
            // The delay runs on the IO dispatcher, but the seek and restart touch the player, so
            // they switch to Main. For example, stuck at 30000 ms, playback restarts at 31000 ms.
            bufferingJob = CoroutineScope(Dispatchers.IO).launch {
                delay(4000)
                withContext(Dispatchers.Main){
                    setSeekOnStart((getCurrentPosition().plus(1000)))
                    startPlayLogic()
                    Log.e(GSYVideoPlayer::class.java.simpleName, "BufferingShowPlay11111111111111")
                }
            }
            bufferingRetryCount++
        }
        // Cleared whether or not a retry was scheduled, so only the buffering that directly
        // follows a drag is skipped.
        touchingProgress = false
        Log.e(GSYVideoPlayer::class.java.simpleName, "changeUiToPlayingBufferingShow")
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        controllerListener?.changeUiToPlayingShow()
        // Playback has started, so the custom thumbnail fades away and any pending buffering retry
        // is no longer needed.
        fadeOutThumb()
        bufferingJob?.cancel()
        bufferingJob = null
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        // Shows the library thumbnail while the source is preparing, undoing the hide from
        // changeUiToPauseShow.
        setViewShowState(mThumbImageViewLayout, VISIBLE)
        controllerListener?.changeUiToPreparingShow()
    }

    /**
     * Start button logic, chosen by state: blocked play defers to the listener; an empty URL does
     * nothing; idle or error starts playback, after a network confirmation if the library asks for
     * one; playing pauses; paused resumes; completed starts again.
     */
    override fun clickStartIcon() {
        if (!enablePlay) {
            controllerListener?.clickStartIcon()
            return
        }
        if (TextUtils.isEmpty(mUrl)) {
            return
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            // Shows the network confirmation dialog instead of starting; playback begins only if
            // the user accepts there.
            if (isShowNetConfirm()) {
                showWifiDialog()
                return
            }
            startButtonLogic()
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            try {
                // Pause failures are only logged, so the UI still moves to the paused state.
                onVideoPause()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            setStateAndUi(CURRENT_STATE_PAUSE)
            if (mVideoAllCallBack != null && isCurrentMediaListener) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickStopFullscreen")
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this)
                } else {
                    Debuger.printfLog("onClickStop")
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this)
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null && isCurrentMediaListener) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickResumeFullscreen")
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this)
                } else {
                    Debuger.printfLog("onClickResume")
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this)
                }
            }
            // If the video was never played and no start is queued, startAfterPrepared is run
            // before resuming the manager.
            if (!mHadPlay && !mStartAfterPrepared) {
                startAfterPrepared()
            }
            try {
                Debuger.printfLog(" gsyVideoManager.start")
                gsyVideoManager.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            setStateAndUi(CURRENT_STATE_PLAYING)
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic()
        }
    }

    fun dismissDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * Playback position in milliseconds from the shared manager; used to pick the restart point
     * for buffering retries.
     */
    fun getCurrentPosition():Long{
        return gsyVideoManager.currentPosition
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_full_screen_video
    }

    override fun hideAllWidget() {
        super.hideAllWidget()
        Log.e(GSYVideoPlayer::class.java.simpleName, "hideAllWidget")
        controllerListener?.hideAllWidget()
    }

    override fun init(context: Context?) {
        super.init(context)
        titleArrow = findViewById(R.id.titleArrow)
        // Pushes the back arrow below the status bar so it stays reachable in fullscreen.
        titleArrow?.let { BarUtils.addMarginTopEqualStatusBarHeight(it) }
        mediaInfoCL = findViewById(R.id.mediaInfoCL)
        mediaTitle = findViewById(R.id.mediaTitle)
        mMyThumbImageViewLayout = findViewById(R.id.myThumb)
        // Caps the title width to the screen minus 124 dp and 18 dp of surrounding controls. For
        // example, on a 1080 px screen where these are 372 px and 54 px, the title gets 654 px.
        mediaTitle?.maxWidth = screenWidth(ApplicationContext.getContext()) - dp2px(124) - dp2px(18)
        iconFollow = findViewById(R.id.iconFollow)
        follow = findViewById(R.id.follow)
        speedLayout = findViewById(R.id.llMSpeed)
        speedText = findViewById(R.id.tvSpeed)
        val openVip = findViewById<ConstraintLayout>(R.id.clPlayOpenVip)
        // The episode-list control, the title and the info block all open the video list.
        // renderInfo later assigns a different click handler to the info block.
        findViewById<View>(R.id.selections).setClick {
            controllerListener?.showVideoList()
        }
        findViewById<View>(R.id.mediaTitle).setClick {
            controllerListener?.showVideoList()
        }
        mediaInfoCL?.setClick {
            controllerListener?.showVideoList()
        }
        // Back closes the host activity, and non-VIP users then get an interstitial ad.
        titleArrow?.setClick {
            (context as? Activity)?.let {
                it.finish()
                if (!UserPreferences.userIsVip) {
                    ApplovinUtils.getInstance().showInterstitialAd(it)
                }
            }
        }
        // The VIP prompt is shown only to non-VIP users, but its click handler is attached for
        // everyone.
        if (!UserPreferences.userIsVip) {
            openVip.visible()
        }
        openVip.setClick {
            HappyRouter.toOpenVip()
        }

        speedLayout?.setClick {
            // The chosen speed is stored, applied to the player and shown on the label. The text
            // replacement swaps that one entry's name for a shorter label.
            speedDialog.showSpeedList(
                playSpeed,
                object : VideoSpeedBottomSheet.OnVideoSpeedListener {
                    override fun currentSpeed(videoSpeedEntity: VideoSpeedEntity) {
                        playSpeed = videoSpeedEntity.speedValue
                        setSpeed(videoSpeedEntity.speedValue)
                        speedText?.text = videoSpeedEntity.speedName.replace("1.0x(默認)","倍速")
                    }
                }
            )
        }
    }

    override fun initInflate(context: Context?) {
        super.initInflate(context)
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        // Only error code 3003 produces a network-error toast; other codes get just the library's
        // handling.
        if (what == 3003) {
            AppToast.show(mContext,MyResUtils.getString(com.obvovan.base.R.string.network_error))
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        super.onProgressChanged(seekBar, progress, fromUser)
        Log.e("onProgressChanged", "progress:$progress")
        // Fires completeView once when the seek bar progress first reaches 90. Later changes,
        // including seeks back, do not fire it again until setUp resets the flag.
        if (progress >= 90 && !completeSent) {
            controllerListener?.completeView()
            completeSent = true
        }
    }

    override fun onTouch(
        v: View?,
        event: MotionEvent?
    ): Boolean {
        // Only drag movement on the progress bar marks a seek, so a simple tap does not suppress
        // the buffering retry.
        if (v?.id == R.id.progress&&event!=null&&event.action== MotionEvent.ACTION_MOVE){
            Log.e("playerTounch", event.action.toString())
            touchingProgress = true
        }
        return super.onTouch(v, event)
    }

    override fun onVideoResume() {
        if (enablePlay){
            super.onVideoResume()
        }
    }

    /**
     * Fills the title as "item name · media name" from VideoPlayingProvider, sets the follow icon
     * from the shared flag and makes the info block toggle follow.
     */
    fun renderInfo() {
        val playingItem = VideoPlayingProvider.mediaPlayingItem
        mediaTitle?.text = playingItem?.name + " · " + VideoPlayingProvider.mediaPlaying?.name
        if (VideoPlayingProvider.isFollow) {
            iconFollow?.setImageResource(R.drawable.icon_follow_y)
        } else {
            iconFollow?.setImageResource(R.drawable.icon_follow_n)
        }
        // Flips the shared follow flag, reports it through BusinessUtils, updates the icon (with a
        // toast only when following) and tells the listener.
        val changeFollow: () -> Unit = {
            VideoPlayingProvider.isFollow = !VideoPlayingProvider.isFollow
            BusinessUtils.postTrackChange(
                VideoPlayingProvider.mediaPlaying?.id.toString(),
                VideoPlayingProvider.isFollow
            )
            if (VideoPlayingProvider.isFollow) {
                AppToast.show(context,context.getString(com.obvovan.base.R.string.str_track_suc))
                iconFollow?.setImageResource(R.drawable.icon_follow_y)
            } else {
                iconFollow?.setImageResource(R.drawable.icon_follow_n)
            }
            controllerListener?.followChange(VideoPlayingProvider.isFollow)
        }
        mediaInfoCL?.setClick {
            // Offline taps only show a toast, so the follow flag and icon stay unchanged.
            if (!NetWorkUtils.isConnected(context)) {
                AppToast.show(context,context.getString(com.obvovan.base.R.string.network_error))
            } else {
                changeFollow()
            }
        }
    }

    /**
     * Replaces whatever the thumbnail layout holds with the given view, stretched to fill it;
     * nothing happens if the layout was not found.
     */
    fun resolveMyThumbImage(view: View?) {
        if (mMyThumbImageViewLayout != null) {
            mMyThumbImageViewLayout?.removeAllViews()
            mMyThumbImageViewLayout?.addView(view)
            val params = view?.layoutParams
            params?.height = LayoutParams.MATCH_PARENT
            params?.width = LayoutParams.MATCH_PARENT
            view?.setLayoutParams(params)
        }
    }

    override fun resolveNormalVideoShow(oldF: View?, vp: ViewGroup?, gsyVideoPlayer: GSYVideoPlayer?) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        // The library may restore a different player instance when leaving fullscreen; copying the
        // listener keeps host callbacks working on it.
        if (gsyVideoPlayer!=null&&gsyVideoPlayer is FullScreenVideoView){
            gsyVideoPlayer.controllerListener = controllerListener
        }
    }

    override fun resolveThumbImage(view: View?) {
        super.resolveThumbImage(view)
        Log.e("GSYVideoPlayer", "resolveThumbImage")
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            // Shows a loading dialog while an ad loads; setLoading(false) dismisses the dialog
            // held in loadingDialog.
            showDialog(context.getString(com.obvovan.base.R.string.ad_loading))
        } else {
            dismissDialog()
        }
    }

    fun setMyThumbImageView(view: ImageView?) {
        if (mMyThumbImageViewLayout != null) {
            mMyThumbImageView = view
            resolveMyThumbImage(view)
        }
    }

    /**
     * Blocks both tapping play and seeking, since the progress bar is disabled too.
     */
    fun setScreenEnablePlay(enable: Boolean){
        enablePlay = enable
        mProgressBar.isEnabled = enable
    }

    override fun setUp(
        url: String?,
        cacheWithPlay: Boolean,
        title: String?
    ): Boolean {
        // A new source gets a fresh completion flag, so completeView can fire again for it.
        completeSent = false
        return super.setUp(url, cacheWithPlay, title)
    }

    fun showDialog(title: String) {
        // Builds a new non-dismissable dialog on every call and keeps only the latest in
        // loadingDialog. The window background is cleared so only the custom loading view shows.
        loadingDialog = MaterialDialog.Builder(context).title(title)
            .titleGravity(GravityEnum.CENTER).canceledOnTouchOutside(false)
            .contentGravity(GravityEnum.CENTER).backgroundColor(Color.TRANSPARENT)
            .customView(com.obvovan.base.R.layout.common_loading, false).build()
        loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loadingDialog?.show()
    }

    override fun startAfterPrepared() {
        super.startAfterPrepared()
        Log.e(GSYVideoPlayer::class.java.simpleName, "startAfterPrepared")
        // Hides the controls as soon as playback starts and logs a play event.
        changeUiToPlayingClear()
        EventPointUtil.playVideos()
        // The listener's playVideo runs two seconds later on an IO dispatcher thread, not the main
        // thread, and is not cancelled if the view goes away.
        CoroutineScope(Dispatchers.IO).launch {
            delay(2000)
            controllerListener?.playVideo()
        }
    }

    override fun startWindowFullscreen(
        context: Context?,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer? {
        val player = super.startWindowFullscreen(context, actionBar, statusBar)
        // The fullscreen window uses a new player instance, which needs the same listener to keep
        // reporting to the host.
        if (player is FullScreenVideoView){
            player.controllerListener = controllerListener
        }
        return player
    }

    /**
     * Restores the top and bottom control bars together, but only when the bottom bar is hidden.
     */
    fun thumbImageViewChangeUiToPlayingClear() {
        if (mBottomContainer != null && mBottomContainer.getVisibility() != View.VISIBLE) {
            setViewShowState(mBottomContainer, View.VISIBLE)
            setViewShowState(mTopContainer, View.VISIBLE)
        }
    }

    /**
     * Lets the library handle the move, then clears its gesture flags, so swipes on the surface
     * never seek or change volume or brightness.
     */
    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        mChangePosition = false
        mChangeVolume = false
        mBrightness = false
    }

    override fun updateStartImage() {
        if(mStartButton is ImageView) {
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> {
                    (mStartButton as ImageView).setImageResource(R.drawable.ic_play_status_pause)
                }
                CURRENT_STATE_AUTO_COMPLETE -> {
                    (mStartButton as ImageView).setImageResource(R.drawable.ic_play_status)
                }
                // In the error state the start button shows no icon.
                CURRENT_STATE_ERROR -> {
                    (mStartButton as ImageView).setImageDrawable(null)
                }
                else -> {
                    (mStartButton as ImageView).setImageResource(R.drawable.ic_play_status)
                }
            }
        }
    }

    private fun createSpeedSheet(): VideoSpeedBottomSheet {
        return VideoSpeedBottomSheet(context)
    }

    /**
     * Restarting fades the thumbnail from opaque again even if a fade was running. At the end the
     * layout is hidden and reset to full alpha, so the next changeUiToNormal shows it fully.
     */
    fun fadeOutThumb(){
        alphaAnimator.cancel()
        // The last call's listener is dropped, so only this one runs at the fade's end.
        alphaAnimator.removeAllListeners()
        alphaAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                mMyThumbImageViewLayout?.visibility = View.GONE
                mMyThumbImageViewLayout?.alpha = 1f
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        alphaAnimator.setDuration(1000);
        alphaAnimator.start()
    }
}
