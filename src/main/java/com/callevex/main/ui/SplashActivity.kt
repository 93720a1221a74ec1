/*
 * Shows the splash screen while a login request runs, and for users who are neither VIP nor have
 * ads turned off, an interstitial ad runs alongside it before MainActivity opens. Navigation waits
 * for login: navigateToMain returns early until loggedIn is true, so whichever finishes last
 * triggers the launch, be it an ad callback, the 8-second fallback timer or the login callback.
 * splashJob is the state these paths share. A failed login swaps the logo for an error view whose
 * retry button repeats the login. The activity is registered on EventBus from onCreate to
 * onDestroy and finishes when a CloseActivityEvent arrives.
 */
package com.callevex.main.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.obvovan.base.commonNet.LoginUtils
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.utils.gone
import com.obvovan.base.utils.LogUtils
import com.obvovan.base.utils.setClick
import com.obvovan.base.utils.visible
import com.obvovan.main.R
import com.example.firebase.eventPoint.EventPointUtil
import com.facebook.FacebookSdk
import com.fs.libapplovin.ApplovinUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.callevex.main.bean.CloseActivityEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SplashActivity : AppCompatActivity() {
    /**
     * Fallback timer for the ad flow. onAdLoaded cancels it but leaves it non-null; failure and
     * hidden callbacks and the timer itself set it to null.
     */
    private var splashJob: Job? = null
    private var progressBar: ProgressBar? = null
    private var logoImage: ImageView? = null
    /**
     * Set only from login callbacks; navigateToMain does nothing while it is false.
     */
    private var loggedIn = false
    private var errorContainer: View? = null
    private var retryButton: TextView? = null

    /**
     * Runs on the main thread; the event's isClose flag is not read, so any posted event closes
     * this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeActivity(closeActivityEvent: CloseActivityEvent) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so the default bus does not keep holding this
        // activity once it is destroyed.
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_splash)
        logoImage = findViewById(R.id.ivSplashLogo)
        errorContainer = findViewById(R.id.home_error_container)
        retryButton = findViewById(R.id.common_btn_retry)
        progressBar = findViewById(R.id.pbError)
        ImmersionBar.with(this, false)
            .transparentBar()
            .fullScreen(false)
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .navigationBarColor(com.obvovan.base.R.color.transparent)
            .navigationBarDarkIcon(false)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .init()
        FacebookSdk.fullyInitialize()
        // After the first call isAnz is no longer "0", so publiShed is not sent again on later
        // launches unless the stored value is reset to "0".
        if (UserPreferences.isAnz=="0"){
            EventPointUtil.publiShed()
            UserPreferences.isAnz = "1"
        }
        // VIP users and users with ads off skip the ad; splashJob then stays null, so the login
        // callback navigates on its own.
        if (UserPreferences.userIsVip||!UserPreferences.isOpenAD){
            navigateToMain()
        }else{
            ApplovinUtils.getInstance().initInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID")
            ApplovinUtils.getInstance().loadInterstitialAd()
            ApplovinUtils.getInstance().setOnInterstitialAdListener(object :
                ApplovinUtils.OnInterstitialAdListener {
                // The job is cancelled but not cleared, so a login success arriving now does not
                // navigate; navigation waits for onHidden or a failure callback.
                override fun onAdLoaded(type: Int) {
                    splashJob?.cancel()
                    ApplovinUtils.getInstance().showInterstitialAd(this@SplashActivity)
                }

                override fun onLoadFailed() {
                    splashJob?.cancel()
                    splashJob = null
                    navigateToMain()
                }

                override fun onPlayFailed() {
                    splashJob?.cancel()
                    splashJob = null
                    navigateToMain()
                }

                // Clearing the job here means that if login has not finished yet, its callback
                // will navigate once it succeeds.
                override fun onHidden(type: Int) {
                    splashJob?.cancel()
                    splashJob = null
                    ApplovinUtils.getInstance().interstitialADCancel()
                    EventPointUtil.viewSplashAds()
                    navigateToMain()
                }

            })
            // If no ad callback cancels it within 8 seconds, the timer clears itself and tries to
            // navigate.
            splashJob = CoroutineScope(Dispatchers.Main).launch {
                delay(8000)
                splashJob = null
                navigateToMain()
            }
        }

        LoginUtils.doLogin { success ->
            loggedIn = success
            if (success) {
                // A non-null job means the ad flow still owns navigation; it is null for VIP or
                // no-ad users, after the ad fails or is hidden, or once the fallback timer ends.
                if (splashJob == null) {
                    navigateToMain()
                }
            } else {
                // On failure the logo is replaced by the error view, and navigation stays blocked
                // until a retry succeeds.
                logoImage?.gone()
                errorContainer?.visible()
            }
        }
        val extras = intent.extras
        if (extras != null) {
            for (key in extras.keySet()) {
                // Debug log of each key and value in the launching intent's extras.
                LogUtils.d("firemessageExtras", "Key: $key Value: ${intent.extras?.get(key)}")
            }
        }
        EventPointUtil.startApp()
        // Retry shows progress while the request runs; on success it restores the logo and
        // navigates directly without checking splashJob.
        retryButton?.setClick {
            progressBar?.visible()
            retryButton?.gone()
            LoginUtils.doLogin { success ->
                progressBar?.gone()
                loggedIn = success
                if (success) {
                    logoImage?.visible()
                    errorContainer?.gone()
                    navigateToMain()
                } else {
                    retryButton?.visible()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns early until login has succeeded, so ad callbacks and the timer that fire first leave
     * navigation to the login callback. It cancels any interstitial and starts MainActivity but
     * does not finish this activity.
     */
    private fun navigateToMain() {
        if (!loggedIn)return
        ApplovinUtils.getInstance().interstitialADCancel()
        LogUtils.d("homeExtrassssss", "Key:${intent.getStringExtra("targetActivity")}")
        //打开新的Activity
        val intent = Intent(this, MainActivity::class.java)
        // Passes the launching intent's targetActivity extra on to MainActivity as a string.
        intent.putExtra("targetActivity",this@SplashActivity.intent.extras?.get("targetActivity").toString())
        startActivity(intent)

    }
}
