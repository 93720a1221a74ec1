/*
 * Hosts the video player screen. It reads the video id, mode flags and deep-link origin from the
 * launching intent, copies the id, mid and long-video flag into VideoPlayingProvider, and shows
 * one VideoPlayFragment in its container. Back presses are handed to that fragment, and the font
 * scale is forced back to 1.0 on every resume.
 */
package com.obvovan.detail.play

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.obvovan.base.R
import com.obvovan.base.base.BaseViewBindingActivity
import com.obvovan.detail.databinding.ActivityVideoPlayBinding
import com.example.firebase.eventPoint.EventPointUtil
import com.gyf.immersionbar.ImmersionBar

/**
 * Opened through the router by this path and group.
 */
@Route(path = "/detail/video_play_activity", group = "detail")
class VideoPlayActivity : BaseViewBindingActivity<ActivityVideoPlayBinding>(ActivityVideoPlayBinding::inflate) {

    /**
     * Null until onCreate finds or adds the fragment.
     */
    @JvmField
    var videoPlayFragment: VideoPlayFragment? = null

    /**
     * super is not called, so the fragment's finishActivity decides how the screen closes; if the
     * fragment is null, back does nothing.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        videoPlayFragment?.finishActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            navigationBarColor(com.obvovan.base.R.color.black_000000)
            transparentStatusBar()
            navigationBarDarkIcon(true)
            init()
        }

        // Missing extras default to 0 for the id and -1 for the mid.
        val videoId = intent.getIntExtra("player_video_id", 0)
        val videoImg = intent.getStringExtra("player_video_img")
        val videoMID = intent.getIntExtra("player_video_mid", -1)
        val isLongVideo = intent.getBooleanExtra("is_long_video", false)
        val isLongPlayVideo = intent.getBooleanExtra("is_long_play_video", false)
        VideoPlayingProvider.playPid = videoId
        VideoPlayingProvider.playMID = videoMID
        VideoPlayingProvider.isLongVideo = isLongVideo
        binding.videoPlayContainer.visibility = View.VISIBLE
        // On a recreated activity the fragment manager has already restored the fragment.
        videoPlayFragment = supportFragmentManager
            .findFragmentById(com.obvovan.detail.R.id.videoPlayContainer) as? VideoPlayFragment
            ?: VideoPlayFragment.newInstance().also { fragment ->
                supportFragmentManager.beginTransaction()
                        .add(com.obvovan.detail.R.id.videoPlayContainer,  fragment).commit()
            }
        val fromDeep = intent.getIntExtra("video_frome_deep", -1)
        // -1 means there is no deep-link source; otherwise a value of 1 is reported as true and
        // any other value as false.
        if (fromDeep != -1) {
            EventPointUtil.watchDeepLink(videoId.toString(), if (isLongVideo) "long" else "short", fromDeep == 1)
        }
    }

    override fun onResume() {
        super.onResume()
        resetFontScale()
    }

    fun resetFontScale() {
        //固定字体缩放为标准大小，不跟随系统设置
        val configuration = resources.configuration
        configuration.fontScale = 1.0f
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // Keeping scaledDensity equal to density makes sp sizes match dp sizes; for example,
        // density 3.0 gives scaledDensity 3.0.
        metrics.scaledDensity = configuration.fontScale * metrics.density
        resources.updateConfiguration(configuration, metrics)
    }
}
