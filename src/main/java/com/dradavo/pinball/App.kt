package com.dradavo.pinball

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.example.firebase.eventPoint.AppsFlyerUtils
import com.example.firebase.eventPoint.FireBaseUtils
import com.fs.libapplovin.ApplovinUtils
import com.obvovan.base.billing.BillingClientLifecycle
import com.obvovan.base.config.AppConfig
import com.obvovan.base.event.ForeBackgroundEvent
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.global.BaseScope
import com.obvovan.base.global.Globals
import com.obvovan.base.utils.ActivityUtils
import com.tencent.mmkv.MMKV
import java.util.UUID
import kotlinx.coroutines.MainScope
import me.goldze.mvvmhabit.base.BaseApplication
import org.greenrobot.eventbus.EventBus

/**
 * Sets up what the app's parts read at start: contexts, storage, routes, the request scope,
 * version and screen values, the install id used as login name, the billing client and the
 * analytics and ad SDKs. It tracks the top activity and tells when the app comes back to the
 * foreground or leaves it.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        ApplicationContext.context = this
        BaseApplication.setApplication(this)
        MMKV.initialize(this)
        ARouter.init(this)
        BaseScope.baseScope = MainScope()

        Globals.Package.versionName = BuildConfig.VERSION_NAME
        Globals.Package.versionCode = BuildConfig.VERSION_CODE
        resources.displayMetrics.let {
            Globals.Screen.screenWidth = it.widthPixels
            Globals.Screen.density = it.density
        }
        AppConfig.uuid = installId()

        ApplicationContext.billingClientLifecycle = BillingClientLifecycle.getInstance(this)
        FireBaseUtils.getInstance().init(this)
        AppsFlyerUtils.getInstance().init(this)
        ApplovinUtils.initApplovinSDK(this)
        registerActivityLifecycleCallbacks(ForegroundTracker())
    }

    /** A random id made at the first start and kept for every later one. */
    private fun installId(): String {
        val prefs = getSharedPreferences("install", MODE_PRIVATE)
        return prefs.getString("uuid", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("uuid", it).apply() }
    }

    private class ForegroundTracker : ActivityLifecycleCallbacks {
        private var started = 0
        private var wentBackground = false

        override fun onActivityStarted(activity: Activity) {
            // The first start is the launch itself, not a return to the foreground.
            if (started++ == 0 && wentBackground) EventBus.getDefault().post(ForeBackgroundEvent(true))
        }

        override fun onActivityStopped(activity: Activity) {
            if (--started == 0) {
                wentBackground = true
                EventBus.getDefault().post(ForeBackgroundEvent(false))
            }
        }

        override fun onActivityResumed(activity: Activity) = ActivityUtils.setTopActivity(activity)
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
