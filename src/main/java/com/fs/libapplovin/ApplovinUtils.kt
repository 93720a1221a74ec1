/*
 * Wraps the AppLovin MAX SDK in one shared object that creates, loads and shows banner,
 * interstitial, rewarded, app-open and native ads. Callers run initApplovinSDK first, then an init
 * method that builds the ad object for a format, then the matching load method that attaches the
 * SDK listener and starts loading, and last a show or get method. Apart from loadOpenAd, the load
 * and show methods skip their SDK work while the matching ad field is still null, and several skip
 * everything when isVip is true. SDK callbacks update shared flags such as the rewarded load
 * latch, the reward-earned flag and the retry count. They also forward events to the
 * OnInterstitialAdListener or OnRewardedAdListener the caller registered.
 */
package com.fs.libapplovin

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxAdViewConfiguration
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import me.goldze.mvvmhabit.base.BaseApplication

class ApplovinUtils {
    private var isBannerLoaded = false
    private var bannerAd: MaxAdView? = null
    private var isRewardedLoaded = false
    /**
     * True from onUserRewarded until onAdHidden passes it to OnRewardedAdListener.onHidden and
     * clears it, so a close without a reward reports false.
     */
    var mRewardedAdShow = false
    private var rewardedAd: MaxRewardedAd? = null
    /**
     * Four hours in milliseconds: 4 × 60 × 60 × 1000 = 14,400,000.
     */
    private var mTimeOutTime: Long = 4 * 60 * 60 * 1000L
    /**
     * Type codes handed to the listeners' onAdLoaded and onHidden so one callback can tell the
     * formats apart: 1 for interstitial, 2 for rewarded.
     */
    val SPLASH_TYPE_INTERSTITIAL: Int = 1
    val SPLASH_TYPE_REWARDED: Int = 2
    /**
     * Adaptive banner height in dp, set by loadFilemanagerBannerAd; the pixel height used for
     * layout is derived from it and not stored.
     */
    var mBannerHeight = 0
    /**
     * Shared by every MaxRecyclerAdapter built in loadHomeListAdapter; initNativeAd sets its
     * repeat interval and cleanHomeNativeAd clears its fixed positions.
     */
    val adAdapterSettings: MaxAdPlacerSettings = MaxAdPlacerSettings("YOUR_NATIVE_AD_UNIT_ID")
    private var homeListAdapter: MaxRecyclerAdapter? = null
    private var openAd: MaxAppOpenAd? = null
    /**
     * Cancelled by cancelOpenAdJob after the app-open ad closes, fails to display or times out.
     */
    private var retryJob: Job? = null
    var mOnRewardedAdListener: OnRewardedAdListener? = null
    /**
     * Bound to the main looper, so retryRunnable always runs on the UI thread, whatever thread
     * reported the failure.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Count of back-to-back interstitial load failures, capped at 5 and reset to 0 by cancelRetry,
     * which also runs after a successful load.
     */
    private var retryCount = 0

    // Reloads the interstitial unless it is already ready
    private val retryRunnable = Runnable {
        // run returns null for an ad that is ready, so the safe call skips loadAd; a null
        // interstitialAd also skips it.
        interstitialAd?.run {
            if (isReady) null else this
        }?.loadAd()
    }

    var mOnInterstitialAdListener: OnInterstitialAdListener? = null
    private var nativeAdLoader: MaxNativeAdLoader? = null
    private var interstitialAd: MaxInterstitialAd? = null
    private var isInterstitialShown = false

    private var nativeAdView: MaxNativeAdView? = null
    private var nativeAd: MaxAd? = null


    companion object {
        /**
         * The synchronized lazy builds the single instance on first access, even when several
         * threads ask at once.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ApplovinUtils()
        }

        /**
         * getInstance and the instance property both return the same lazily built object.
         */
        fun getInstance(): ApplovinUtils {
            return instanceLazy.value
        }

        val instance: ApplovinUtils
            @JvmName("instance") get() = instanceLazy.value

        /**
         * Logs one line per mediation adapter reported by Google Mobile Ads, with its description
         * and its start-up latency in ms.
         */
        fun logAdapterStatuses(initializationStatus: InitializationStatus) {
            val statusMap = initializationStatus.adapterStatusMap
            for ((adapterClass, adapterStatus) in statusMap) {
                Log.d(
                    "GoogleAdmobUtils",
                    "Adapter: " + adapterClass +
                            ", Status: " + adapterStatus.description +
                            ", Latency: " + adapterStatus.latency + "ms"
                )
            }
        }

        /**
         * Runs on an IO coroutine and returns at once; the ads are not usable until the SDK's
         * completion callback fires.
         */
        fun initApplovinSDK(app: Application) {
            CoroutineScope(Dispatchers.IO).launch {
                // Consent and do-not-sell are both forced to true and are set before initialize is
                // called, so the SDK starts with them in place.
                AppLovinPrivacySettings.setHasUserConsent(true)
                AppLovinPrivacySettings.setDoNotSell(true)
                val initConfig = AppLovinSdkInitializationConfiguration.builder(
                    "YOUR_APPLOVIN_SDK_KEY",
                )
                    .setMediationProvider("max")
                    .build()

                val applovinSdk = AppLovinSdk.getInstance(app)
                // Google Mobile Ads is started only inside AppLovin's completion callback, so it
                // always starts after AppLovin.
                applovinSdk.initialize(initConfig) { sdkConfig ->
                    MobileAds.initialize(
                        app
                    ) { initializationStatus -> logAdapterStatuses(initializationStatus) }
                }
            }

        }

        /**
         * Only creates the banner view for non-VIP users; loading still needs loadBannerAd or
         * loadFilemanagerBannerAd.
         */
        fun initX(isVip: Boolean) {
            if (!isVip) {
                getInstance().initBannerAd()
            }

        }


    }

    /**
     * Destroys the native loader and the list adapter and clears the ad positions kept in the
     * shared settings.
     */
    fun cleanHomeNativeAd() {
        nativeAdLoader?.destroy()
        adAdapterSettings.resetFixedPositions()
        homeListAdapter?.destroy()
    }

    /**
     * Detaches the banner from its parent before destroying it and nulls the field, so
     * initBannerAd must run again before another banner load.
     */
    fun destroyBanner() {
        val parent: ViewParent? = bannerAd?.parent;
        if (parent is ViewGroup) {
            parent.removeView(bannerAd);
        }
        bannerAd?.stopAutoRefresh()
        bannerAd?.destroy()
        bannerAd = null
    }

    /**
     * 返回Bannner，如果返回null，则为当前已购买净网版，控件移除，用GONE
     */
    fun getBannerAd(isVip: Boolean): MaxAdView? {
        // In the VIP branch destroyBanner has just nulled the field, so the call always returns
        // null, which callers use to hide their container.
        return if (isVip) {
            destroyBanner()
            bannerAd
        } else {
            // In the non-VIP branch auto-refresh restarts here, undoing the stopAutoRefresh done
            // in loadFilemanagerBannerAd.
            bannerAd?.startAutoRefresh()
            // A view that still has a parent cannot be added to another ViewGroup, so the old
            // parent is cleared first; removeAllViews drops all its children, not only the banner.
            if (bannerAd?.parent != null) {
                if (bannerAd?.parent is ViewGroup) {
                    (bannerAd?.parent as ViewGroup).removeAllViews()
                }
            }
            bannerAd
        }
    }

    /**
     * 获取屏幕宽度
     * @param context
     * @return
     */
    fun getScreenWidth(context: Context): Int {
        // Gives the width of the default display in pixels; loadFilemanagerBannerAd uses it as the
        // banner width.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return wm.defaultDisplay.width
    }

    fun goToAdTest(context: Context) {
        AppLovinSdk.getInstance(context).showMediationDebugger()
    }

    /**
     * Builds an anchored adaptive banner without loading it and replaces any existing banner view
     * without destroying it.
     */
    fun initBannerAd() {
        val adViewConfig = MaxAdViewConfiguration.builder()
            .setAdaptiveType(MaxAdViewConfiguration.AdaptiveType.ANCHORED)
            .build()
        bannerAd = MaxAdView("YOUR_BANNER_AD_UNIT_ID", adViewConfig)

    }

    /**
     * Stops any pending retry and resets the back-off before swapping in a new interstitial for
     * the given unit id; loadInterstitialAd must follow to attach listeners.
     */
    fun initInterstitialAd(id: String) {
        cancelRetry()
        interstitialAd = MaxInterstitialAd(id)

    }

    /**
     * A repeating interval of 5 puts a native ad after every five items in the home list.
     */
    fun initNativeAd(ctx: Activity) {
        nativeAdLoader = MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", ctx)
        adAdapterSettings.repeatingInterval = 5
    }

    fun initRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID")
    }

    /**
     * After this call interstitialAd is null, so the load and show calls do nothing until
     * initInterstitialAd runs again.
     */
    fun interstitialADCancel() {
        cancelRetry()
        mOnInterstitialAdListener = null
        interstitialAd?.run {
            destroy()
            interstitialAd = null
        }
    }

    /**
     * Starts a load without attaching a listener, so events reach only the listener set by an
     * earlier loadInterstitialAd.
     */
    fun interstitialReAdLoad() {
        interstitialAd?.loadAd()
    }

    /**
     * Skips loading for VIP users.
     */
    fun loadBannerAd(isVip: Boolean, ctx: Activity) {
        if (!isVip) {
            loadFilemanagerBannerAd(ctx)
        }

    }

    /**
     * The listener only logs and sets isBannerLoaded; nothing is forwarded to callers.
     */
    fun loadFilemanagerBannerAd(context: Activity) {
        bannerAd?.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                val size = ad.size!!
                Log.e("GoogleAdmobUtils", "width----" + size.width + "heightDp-------" + size.height)
                isBannerLoaded = true
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                Log.e("GoogleAdmobUtils", "BANANERonAdLoadFailed")
            }

            override fun onAdDisplayed(ad: MaxAd) {
                Log.e("GoogleAdmobUtils", "BANANERonAdDisplayed")
            }

            override fun onAdHidden(ad: MaxAd) {
                Log.e("GoogleAdmobUtils", "BANANERonAdHidden")
            }

            override fun onAdClicked(ad: MaxAd) {
                Log.e("GoogleAdmobUtils", "BANANERonAdClicked")

            }

            override fun onAdExpanded(ad: MaxAd) {
                Log.e("GoogleAdmobUtils", "BANANERonAdExpanded")
            }

            override fun onAdCollapsed(ad: MaxAd) {
                Log.e("GoogleAdmobUtils", "BANANERonAdCollapsed")
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                Log.e("GoogleAdmobUtils", "BANANERonAdDisplayFailed")
            }

        })


        // The adaptive height comes in dp. For example, 50 dp at a display density of 3.0 becomes
        // 150 px in heightPx.
        mBannerHeight = MaxAdFormat.BANNER.getAdaptiveSize(context).height
        val heightPx = AppLovinSdkUtils.dpToPx(context, mBannerHeight)
        Log.e(
            "GoogleAdmobUtils",
            "width----" + MaxAdFormat.BANNER.getAdaptiveSize(context).width + "heightDp-------" + mBannerHeight
        )

        // The banner spans the full screen width in pixels and the adaptive height in pixels,
        // using FrameLayout params.
        bannerAd?.layoutParams = FrameLayout.LayoutParams(/* width= */getScreenWidth(context), /* height= */heightPx)

        // Auto-refresh is stopped before this manual load; getBannerAd turns it back on when the
        // view is handed out.
        bannerAd?.stopAutoRefresh()
        bannerAd?.loadAd()
    }

    /**
     * Returns the adapter the RecyclerView should use: either the caller's own or a MAX wrapper
     * that inserts native ads into it.
     */
    fun loadHomeListAdapter(
        ctx: Activity?,
        myAdapter: RecyclerView.Adapter<*>,
        isVip: Boolean
    ): RecyclerView.Adapter<*> {
        // With no activity or for a VIP user the caller's adapter comes back unchanged and no ads
        // load.
        if (ctx == null || isVip) return myAdapter

        // Each call replaces homeListAdapter without destroying the previous wrapper;
        // cleanHomeNativeAd destroys only the current one.
        homeListAdapter = MaxRecyclerAdapter(adAdapterSettings, myAdapter, ctx)
        homeListAdapter?.adPlacer?.setNativeAdViewBinder((createNativeViewBinder()))
        // Ads fill the parent's width and get a fixed height of 165.
        homeListAdapter?.adPlacer?.setAdSize(ViewGroup.LayoutParams.MATCH_PARENT, 165)

        homeListAdapter?.setListener(object : MaxAdPlacer.Listener {
            override fun onAdLoaded(position: Int) {
            }

            override fun onAdClicked(ad: MaxAd?) {
            }

            override fun onAdRemoved(position: Int) {
            }

            override fun onAdRevenuePaid(ad: MaxAd?) {

            }

        })
        homeListAdapter?.loadAds()

        // homeListAdapter was assigned above, so the non-null assertion holds here.
        return homeListAdapter!!
    }

    /**
     * Needs initNativeAd first; with a null loader no listener is set and nothing loads, so block
     * is never called.
     */
    fun loadHomeNativeAd(ctx: Context?, placement: String, block: (View?) -> Unit) {
        // A fresh ad view is inflated from the custom layout on every call and filled by the
        // loader.
        nativeAdView = MaxNativeAdView(createNativeViewBinder(), ctx)
        nativeAdLoader?.setRevenueListener { Log.e("applovin", "onAdRevenuePaid") }

        nativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                // The ad loaded before this one is destroyed, so repeated loads don't pile up.
                nativeAd?.let { nativeAdLoader?.destroy(it) }
                // Stored so the next successful load can destroy this one.
                nativeAd = ad
                // block receives the view passed into the callback, which shadows the nativeAdView
                // field, and is skipped when the ad carries no native content; failed loads never
                // call it.
                if (ad.nativeAd != null) {
                    block.invoke(nativeAdView)
                }
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                Log.e("applovin", "nativeOnNativeAdLoadFailed")
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                Log.e("applovin", "nativeOnNativeAdClicked")
            }

            override fun onNativeAdExpired(nativeAd: MaxAd) {
                Log.e("applovin", "nativeOnNativeAdExpired")
            }

        })
        nativeAdLoader?.setPlacement(placement)
        nativeAdLoader?.loadAd(nativeAdView)
    }

    /**
     * Returns early when an ad is already ready, so a ready interstitial keeps its current
     * listener.
     */
    fun loadInterstitialAd() {
        if (interstitialAd?.isReady == true) {
            return
        }
        // Inside run, loadAd and setListener act on the interstitial, while cancelRetry and the
        // flags belong to this class.
        interstitialAd?.run {
            setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {

                    // Reset retry attempt
                    cancelRetry()
                    Log.e("GoogleAdmobUtils", "Applovin的插屏加载成功了")
                    mOnInterstitialAdListener?.onAdLoaded(SPLASH_TYPE_INTERSTITIAL)
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    isInterstitialShown = true
                    Log.e("GoogleAdmobUtils", "Applovin的插屏Displayed")
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    isInterstitialShown = false
                    // The delay uses the count before it is raised. Failures one to six wait 1, 2,
                    // 4, 8, 16 and 32 s, and every later failure waits 32 s.
                    val delayMillis = calculateInterstitialRetryDelay(retryCount)
                    retryCount = (retryCount + 1).coerceAtMost(5)

                    // Removing the pending runnable first keeps at most one retry queued.
                    mainHandler.removeCallbacks(retryRunnable)
                    mainHandler.postDelayed(retryRunnable, delayMillis)
                    mOnInterstitialAdListener?.onLoadFailed()
                    Log.e(
                        "GoogleAdmobUtils",
                        "Applovin的插屏加载失败了，${delayMillis}ms 后重试：" + error.message
                    )
                }

                override fun onAdClicked(ad: MaxAd) {
                    Log.e("GoogleAdmobUtils", "Applovin的插屏点击了")
                }

                override fun onAdHidden(ad: MaxAd) {
                    // The closed interstitial is not reloaded here; the caller must load again for
                    // the next show.
                    isInterstitialShown = false
                    Log.e("GoogleAdmobUtils", "Applovin的插屏点击了关闭，重置标志位,mInterstitiaIsShow:false")
                    mOnInterstitialAdListener?.onHidden(SPLASH_TYPE_INTERSTITIAL)
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    // Interstitial ad failed to display; load the next one.
                    isInterstitialShown = false
                    // The display-failure reload goes straight to the SDK without the back-off
                    // delay.
                    loadAd()
                    Log.e("GoogleAdmobUtils", "Applovin的插屏DisplayFailed失败了：" + error.message)
                    mOnInterstitialAdListener?.onPlayFailed()
                }
            })
            loadAd()
        }

    }

    /** Exponential back-off for interstitial reloads: 1 s after the first failure, doubling up to 32 s. */
    private fun calculateInterstitialRetryDelay(retryCount: Int): Long =
        1000L shl retryCount.coerceIn(0, 5)

    /**
     * A new app-open ad object is created on every call unless the current one is ready.
     */
    fun loadOpenAd(ctx: Context) {
        if (openAd != null && openAd!!.isReady) {
            return
        }
        openAd = MaxAppOpenAd("YOUR_APP_OPEN_AD_UNIT_ID", ctx)
        openAd?.run {
            setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    Log.e("GoogleAdmobUtils", "onAdLoaded")
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    Log.e("GoogleAdmobUtils", "onAdDisplayed")
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    Log.d(
                        "GoogleAdmobUtils",
                        "开屏广告：App open ad failed to load with error: " + error.message
                    )
                }

                override fun onAdClicked(ad: MaxAd) {
                    Log.e("GoogleAdmobUtils", "onAdClicked")
                }

                override fun onAdHidden(ad: MaxAd) {
                    Log.e("GoogleAdmobUtils", "onAdHidden")

                    // After closing or failing to display, the field's ad is reloaded at once so
                    // another is ready for the next showOpenAd.
                    openAd?.loadAd()
                    cancelOpenAdJob()
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    Log.d("GoogleAdmobUtils", "开屏展示失败：" + error.message)

                    openAd?.loadAd()
                    cancelOpenAdJob()
                }
            })
            loadAd()
        }

    }

    /**
     * Needs initRewardedAd first; a ready ad returns early and keeps its current listener.
     */
    fun loadRewardedAd() {
        if (rewardedAd?.isReady == true) {
            return
        }
        rewardedAd?.run {
            setListener(object : MaxRewardedAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    Log.e("GoogleAdmobUtils", "rewardedAd_onAdLoaded")
                    // isRewardedLoaded latches the first load, so the listener hears onAdLoaded
                    // once until rewardedADCancel clears the flag.
                    if (!isRewardedLoaded) {
                        isRewardedLoaded = true
                        mOnRewardedAdListener?.onAdLoaded(SPLASH_TYPE_REWARDED)
                    }
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    Log.e("GoogleAdmobUtils", "onAdDisplayed")
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    Log.e(
                        "GoogleAdmobUtils",
                        "rewardedp0__" + adUnitId + "__rewardedp1__" + error.message + "rewardedp2__" + error.code
                    )
                    Log.e("GoogleAdmobUtils", "onAdLoadFailed")
                    // A failed load is retried at once, with no delay or limit.
                    rewardedAd?.loadAd()
                }

                override fun onAdClicked(ad: MaxAd) {
                    Log.e("GoogleAdmobUtils", "onAdClicked")
                }

                override fun onAdHidden(ad: MaxAd) {
                    Log.e("GoogleAdmobUtils", "onAdHidden")
                    // Reports whether a reward came before the close, then clears the flag for the
                    // next show.
                    mOnRewardedAdListener?.onHidden(mRewardedAdShow)
                    mRewardedAdShow = false
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    mOnRewardedAdListener?.onDisplayFailed()
                    Log.e("onRewardDisplayFailed", "onAdDisplayFailed1111111")
                    rewardedAd?.loadAd()
                }


                override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                    Log.e("GoogleAdmobUtils", "onUserRewarded")
                    mRewardedAdShow = true
                }


            })
            loadAd()
        }
    }

    /**
     * The latch is always cleared, so the next load notifies again. Only with isDestroy true are
     * the listener and the ad reference dropped, after which initRewardedAd must run again.
     */
    fun rewardedADCancel(isDestroy: Boolean = true) {
        isRewardedLoaded = false
        if (isDestroy) {
            mOnRewardedAdListener = null
            rewardedAd = null
        }
    }

    fun rewardedAdLoad() {
        loadRewardedAd()
    }

    fun setOnInterstitialAdListener(onInterstitialAdListener: OnInterstitialAdListener) {
        mOnInterstitialAdListener = onInterstitialAdListener
    }

    fun setOnRewardedAdListener(onRewardedAdListener: OnRewardedAdListener) {
        this.mOnRewardedAdListener = onRewardedAdListener
    }

    /**
     * @param   act  上下文
     *
     **/
    fun showInterstitialAd(
        act: Activity?
    ): Boolean {
        try {
            // Returns true only when a ready ad was handed to showAd. Otherwise it starts a load
            // and returns false, and any exception also gives false.
            return if (interstitialAd?.isReady == true) {
                interstitialAd?.showAd(act)
                Log.e("GoogleAdmobUtils", "Applovin>>>>>>>>showInterstitialAd__")
                true

            } else {
                interstitialAd?.loadAd()
                Log.e("GoogleAdmobUtils", "Applovin>>>>>>>>loadInterstitialAd__")
                false
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("GoogleAdmobUtils", "Applovin>>>>>>>>showInterstitialAd__" + e.message)
            return false
        }
    }


    /**
     * Shows the ad only once the SDK is initialized and the ad is ready; if the SDK is initialized
     * but the ad is not ready, it loads. Before initialization, or with no ad, it does nothing.
     */
    fun showOpenAd(act: Activity) {
        Log.e(
            "GoogleAdmobUtils",
            "试着展示开屏广告，isready: " + openAd?.isReady
        )
        if (openAd != null) {
            if (!AppLovinSdk.getInstance(act).isInitialized) {

            } else if (openAd?.isReady == true) {
                openAd?.showAd()
            } else openAd?.loadAd()
        }

    }

    /**
     * When no ad is ready the listener's onAdLoadFailed fires at once, a new load starts and false
     * comes back.
     */
    fun showRewardedAd(): Boolean {
        try {
            return if (rewardedAd?.isReady == true) {
                rewardedAd?.showAd()
                true
            } else {
                mOnRewardedAdListener?.onAdLoadFailed()
                rewardedAd?.loadAd()
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("AppOpenManager", "showInterstitialAd__" + e.message)
            return false
        }

    }

    /**
     * Clears the queued interstitial retry and the failure count, so the next failure waits 1 s
     * again.
     */
    private fun cancelRetry() {
        mainHandler.removeCallbacks(retryRunnable)
        retryCount = 0
    }

    private fun cancelOpenAdJob() {
        retryJob?.cancel()
        retryJob = null
    }

    /**
     * Every native ad view inflates the same custom layout and maps the SDK's title, body,
     * advertiser, options, media, rating and call-to-action slots to its view ids.
     */
    fun createNativeViewBinder(): MaxNativeAdViewBinder {

        val binder = MaxNativeAdViewBinder.Builder(R.layout.native_custom_ad_view)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_text_view)
                .setOptionsContentViewGroupId(R.id.options_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setStarRatingContentViewGroupId(R.id.star_rating_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build()


        return binder
    }

    /**
     * Uses the application context, so the reload does not depend on any activity; loadOpenAd
     * still returns early if the current ad is ready.
     */
    private fun onTimeoutReached() {
        Log.e("GoogleAdmobUtils", "开屏过期了，去重新加载")
        cancelOpenAdJob()
        loadOpenAd(BaseApplication.getInstance())
    }

    /**
     * onHidden's isEarned is true only when onUserRewarded fired before the ad closed.
     */
    interface OnRewardedAdListener {
        fun onAdLoaded(type: Int)
        fun onAdLoadFailed()
        fun onDisplayFailed()
        fun onHidden(isEarned: Boolean)
    }

    /**
     * onAdLoaded and onHidden receive SPLASH_TYPE_INTERSTITIAL; onPlayFailed fires when a loaded
     * ad fails to display.
     */
    interface OnInterstitialAdListener {
        fun onAdLoaded(type: Int)
        fun onHidden(type: Int)
        fun onPlayFailed()
        fun onLoadFailed()
    }


    /**
     * onFailed has an empty default body, so implementers need only onAdLoaded.
     */
    interface OnNativeAdListener {
        fun onFailed() {}//加载失败
        fun onAdLoaded(adView: View?)
    }
}
