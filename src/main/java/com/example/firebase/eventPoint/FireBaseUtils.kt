/*
 * Holds the Firebase Analytics and Facebook AppEventsLogger handles that the event helpers use,
 * behind one lazily created shared instance. init must run once with the Application. It enables
 * analytics collection, turns on FCM auto-init and requests the registration token, which
 * logFcmToken logs when the task completes. It then creates the Facebook logger and, on Android O
 * and above, registers a notification channel. Until init runs, both handles stay null, so
 * fireBaseEvent only writes its logcat line and EventPointUtil skips its Facebook calls.
 */
package com.example.firebase.eventPoint

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ktx.messaging

class FireBaseUtils {
    companion object {
        @get:JvmName("lazyInstance")
        private val instance: FireBaseUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FireBaseUtils()
        }
        /**
         * A process-wide mutable companion value that starts at 200, so any code can read or
         * change it.
         */
        var FCMNotificationId = 200

        /**
         * Notifications posted to this channel id show up in the channel that init creates.
         */
        const val channelId = "ForegroundXYShortplaybkId"
        const val notGroup = "ForegroundXYShortplay"
        const val channelName = "Foreground xiaoyaShortplay Channel"

        fun getInstance(): FireBaseUtils {
            return instance
        }
    }

    var mFirebaseAnalytics: FirebaseAnalytics? = null
    var mAppEventsLogger: AppEventsLogger? = null
    /**
     * Starts as an empty string and is a public var, so other code sets and reads it directly.
     */
    var mFirebaseReceptionNotificationValue: String = ""// Firebase接收消息传值

    //初始化打点
    fun init(application: Application) {
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(application)
        if (mFirebaseAnalytics != null)
            mFirebaseAnalytics!!.setAnalyticsCollectionEnabled(true)//开启数据采集

        Firebase.messaging.isAutoInitEnabled = true
        // The token arrives asynchronously, and it is only logged, not stored on this object.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String> ->
            logFcmToken(
                task
            )
        }

        mAppEventsLogger = AppEventsLogger.newLogger(application)

        // NotificationChannel exists only from API 26. Creating a channel again with the same id
        // on a later init does not make a duplicate.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                ),
            )
        }
    }

    private fun logFcmToken(task: Task<String>) {
        // Returns on failure before task.result is read, because reading the result of a failed
        // task throws.
        if (!task.isSuccessful) {
            Log.w("App", "Fetching FCM registration token failed", task.exception)
            return
        }

        // Get new FCM registration token
        val token = task.result
        Log.w("App", "FCM token: $token")
    }

    /**
     * Analytics is called through a safe call, so before init nothing reaches Firebase but the
     * logcat line is still written. Any exception is printed and swallowed.
     */
    fun fireBaseEvent(event: String, value: Bundle) {
        try {
            mFirebaseAnalytics?.logEvent(event, value)
            Log.e("埋点日志", event+":"+value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
