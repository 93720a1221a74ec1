/*
 * Wraps the AppsFlyer SDK behind one lazily created shared instance. init registers the SDK with
 * the application and starts it, and appsFlyerEvent sends a named event with an optional map of
 * values. Both methods work on the same AppsFlyerLib.getInstance() object, so logged events use
 * the setup that init made.
 */
package com.example.firebase.eventPoint

import android.app.Application
import android.content.Context
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener

class AppsFlyerUtils {
    companion object {
        @get:JvmName("lazyInstance")
        private val instance: AppsFlyerUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppsFlyerUtils()
        }

        fun getInstance(): AppsFlyerUtils {
            return instance
        }
    }

    //初始化AppsFlyer
    fun init(application: Application) {
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, application)
        AppsFlyerLib.getInstance().start(application)
    }

    //AppsFlyer
    fun appsFlyerEvent(context: Context, event: String, value: HashMap<String, Any>?) {
        // Exceptions thrown while handing the event to the SDK are printed and swallowed, so a
        // logging failure never reaches the calling screen.
        try {
            AppsFlyerLib.getInstance().logEvent(
                context,
                event,
                value,
                object : AppsFlyerRequestListener {
                    // Success and failure are reported later through this listener and are only
                    // written to logcat.
                    override fun onSuccess() {
                        Log.e(
                            "AppsFlyer",
                            event
                        )
                    }

                    override fun onError(
                        code: Int,
                        message: String
                    ) {
                        Log.e(
                            "AppsFlyer",
                            "p0:$code----p1:$message"
                        )
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
