/*
 * Maps each user action to a fixed event name and sends it to Firebase Analytics through
 * FireBaseUtils.fireBaseEvent. Some actions also go to the Facebook AppEventsLogger or AppsFlyer.
 * The object keeps no state of its own and reads mFirebaseAnalytics and mAppEventsLogger from
 * FireBaseUtils. If FireBaseUtils.init has not run, those handles are null: the Firebase and
 * Facebook sends are skipped, but the AppsFlyer calls still go out. AppsFlyer calls take
 * FacebookSdk.getApplicationContext() as their context, so the Facebook SDK must already have an
 * application context.
 */
package com.example.firebase.eventPoint

import android.os.Bundle
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.facebook.FacebookSdk

object EventPointUtil {

    //-----------------------------FireBase打点-----------------------------------

    //app启动
    fun startApp() {
        // Startup is the only action that reaches all three services: Firebase and AppsFlyer as
        // start_app, and Facebook as its activate-app event.
        FireBaseUtils.getInstance().fireBaseEvent("start_app", Bundle().apply {
            putString("", "")
        })

        // This empty map is passed to AppsFlyer below, so the AppsFlyer start_app event carries no
        // parameters.
        val value = HashMap<String, Any>()

        // The safe call skips the Facebook event silently when FireBaseUtils.init has not created
        // the logger yet.
        FireBaseUtils.getInstance().mAppEventsLogger?.logEvent("fb_mobile_activate_app", Bundle().apply {
            putString("fb_mobile_launch_source", "")
        })

        AppsFlyerUtils.getInstance().appsFlyerEvent(FacebookSdk.getApplicationContext(), "start_app", value)
    }

    //进入首页
    fun enterMainPage() {
        FireBaseUtils.getInstance().fireBaseEvent("home_page", Bundle().apply {
            putString("", "")
        })

        val value = HashMap<String, Any>()
        // Uses the same event name, home_page, for Firebase and AppsFlyer, so both dashboards
        // count the same action.
        AppsFlyerUtils.getInstance().appsFlyerEvent(FacebookSdk.getApplicationContext(), "home_page", value)
    }

    //首页加载失败
    fun homePageFailed() {
        // This failure event goes to Firebase only.
        FireBaseUtils.getInstance().fireBaseEvent("homepage_failed", Bundle().apply {
            putString("", "")
        })
    }

    //进入剧详情内
    fun watchDeepLink(deepId: String, type: String, isHandler: Boolean = false) {
        // isHandler picks the event name, and both branches send the same type and deepId
        // parameters. For example, watchDeepLink("12", "x") logs play_deeplink, while
        // watchDeepLink("12", "x", true) logs play_delaydeeplink.
        if (isHandler) {
            FireBaseUtils.getInstance().fireBaseEvent("play_delaydeeplink", Bundle().apply {
                putString("type", type)
                putString("deepId", deepId)
            })
        } else {
            FireBaseUtils.getInstance().fireBaseEvent("play_deeplink", Bundle().apply {
                putString("type", type)
                putString("deepId", deepId)
            })
        }
    }
    //进入剧详情内 ,开始播放每一集的视频
    fun playVideos() {
        FireBaseUtils.getInstance().fireBaseEvent("play_videos", Bundle().apply {
            putString("", "")
        })
    }
    //进入剧详情内 ,开始播放每一集的视频失败
    fun failedPlayVideos(error: String) {
        // The error text reaches Firebase only, because AppsFlyer receives just the event name
        // with an empty map.
        FireBaseUtils.getInstance().fireBaseEvent("Failed_play_videos", Bundle().apply {
            putString("error", error)
        })
        AppsFlyerUtils.getInstance().appsFlyerEvent(
            FacebookSdk.getApplicationContext(),
            "Failed_play_videos",
            HashMap<String, Any>()
        )
    }

    //接口加载失败
    fun interfaceFailed(url:String) {
        FireBaseUtils.getInstance().fireBaseEvent("interface_failed", Bundle().apply {
            // The failing url is stored under url_failed, so Firebase reports can group failures
            // by endpoint.
            putString("url_failed", url)
        })
    }

    //点击搜索
    fun clickSearch() {
        FireBaseUtils.getInstance().fireBaseEvent("click_search", Bundle().apply {
            putString("", "")
        })
    }

    //点击搜索结果并跳转
    fun paySearchjump(name:String) {
        FireBaseUtils.getInstance().fireBaseEvent("search_jump", Bundle().apply {
            // The chosen result's name is stored under search_jump_content.
            putString("search_jump_content", name)
        })
    }

    //点击分享给朋友
    fun clickShareFriend() {
        FireBaseUtils.getInstance().fireBaseEvent("share_friends", Bundle().apply {
            putString("", "")
        })
    }

    //点击订阅按钮
    fun clickSubscribe() {
        FireBaseUtils.getInstance().fireBaseEvent("click_subscribe", Bundle().apply {
            putString("", "")
        })
    }

    //支付订阅按钮
    fun paySubscribe(money:String) {
        FireBaseUtils.getInstance().fireBaseEvent("click_pay_subscribe", Bundle().apply {
            // The amount is sent as a string, so Firebase records it as a text parameter rather
            // than a number.
            putString("subscribe_money", money)
        })
    }

    //订阅成功
    fun subscribePay() {
        // Completed subscriptions are reported to both Firebase and AppsFlyer, while the click and
        // pay-click steps above go to Firebase only.
        FireBaseUtils.getInstance().fireBaseEvent("subscribe_success", Bundle().apply {
            putString("", "")
        })

        AppsFlyerUtils.getInstance().appsFlyerEvent(
            FacebookSdk.getApplicationContext(),
            "subscribe_success",
            HashMap<String, Any>()
        )
    }

    //点击书架
    fun clickReelshort() {
        FireBaseUtils.getInstance().fireBaseEvent("click_reelshort", Bundle().apply {
            putString("", "")
        })
    }

    //点击我的
    fun clickProfile() {
        FireBaseUtils.getInstance().fireBaseEvent("click_mine", Bundle().apply {
            putString("", "")
        })
    }

    //点击充值
    fun clickRecharge() {
        FireBaseUtils.getInstance().fireBaseEvent("click_recharge", Bundle().apply {
            putString("", "")
        })
    }

    //支付充值
    fun payRecharge(money:String) {
        FireBaseUtils.getInstance().fireBaseEvent("click_pay_recharge", Bundle().apply {
            // As with paySubscribe, the amount is a string under recharge_money.
            putString("recharge_money", money)
        })
    }

    //充值成功
    fun rechargePay() {
        FireBaseUtils.getInstance().fireBaseEvent("recharge_success", Bundle().apply {
            putString("", "")
        })

        // Recharge success is mirrored to AppsFlyer with no parameters, the same way subscribePay
        // does it.
        AppsFlyerUtils.getInstance().appsFlyerEvent(
            FacebookSdk.getApplicationContext(),
            "recharge_success",
            HashMap<String, Any>()
        )
    }
    //点击激励广告
    fun clickRewardAds() {
        FireBaseUtils.getInstance().fireBaseEvent("click_reward_ads", Bundle().apply {
            putString("", "")
        })
    }

    //看了激励广告
    fun viewRewardAds() {
        FireBaseUtils.getInstance().fireBaseEvent("view_reward_ads", Bundle().apply {
            putString("", "")
        })
        // Watching a rewarded ad goes to AppsFlyer as well as Firebase, while clicking one goes to
        // Firebase only.
        AppsFlyerUtils.getInstance().appsFlyerEvent(
            FacebookSdk.getApplicationContext(),
            "view_reward_ads",
            HashMap<String, Any>()
        )
    }
    //点击我的追踪
    fun clickMyTrack() {
        FireBaseUtils.getInstance().fireBaseEvent("my_tracking", Bundle().apply {
            putString("", "")
        })
    }

    //点击系统播放后退
    fun playBackDialog() {
        // The three back_popup_ events follow the back dialog: shown, continue playing, or track.
        FireBaseUtils.getInstance().fireBaseEvent("back_popup_show", Bundle().apply {
            putString("", "")
        })
    }

    //弹窗继续播放
    fun playBackDialogPlay() {
        FireBaseUtils.getInstance().fireBaseEvent("back_popup_play", Bundle().apply {
            putString("", "")
        })
    }

    //弹窗点击追踪
    fun playBackDialogTrack() {
        FireBaseUtils.getInstance().fireBaseEvent("back_popup_tracking", Bundle().apply {
            putString("", "")
        })
    }

    //查看记录
    fun clickWatchHistory() {
        FireBaseUtils.getInstance().fireBaseEvent("view_records", Bundle().apply {
            putString("", "")
        })
    }

    //清除缓存
    fun clickClearCache() {
        FireBaseUtils.getInstance().fireBaseEvent("clear_cache", Bundle().apply {
            putString("", "")
        })
    }

    //帮助和反馈
    fun clickHelpFeedback() {
        FireBaseUtils.getInstance().fireBaseEvent("help_feedback", Bundle().apply {
            putString("", "")
        })
    }

    //进入福利页面
    fun toWelfare() {
        FireBaseUtils.getInstance().fireBaseEvent("welfare_show", Bundle().apply {
            putString("", "")
        })
    }

    //看了启动广告
    fun viewSplashAds() {
        FireBaseUtils.getInstance().fireBaseEvent("view_splash_ads", Bundle().apply {
            putString("", "")
        })

        // A splash-ad view is mirrored to AppsFlyer under the same name, view_splash_ads.
        AppsFlyerUtils.getInstance().appsFlyerEvent(
            FacebookSdk.getApplicationContext(),
            "view_splash_ads",
            HashMap<String, Any>()
        )
    }

    fun publiShed() {
        // Unlike every other method here, this one sends only to Facebook, and nothing is sent if
        // the logger is still null.
        FireBaseUtils.getInstance().mAppEventsLogger?.logEvent("fb_auto_published")
    }

    //app内购买
    fun inAppPurchase(valueToSum: Double, product: String, productId:String) {
        // A purchase is sent three times: a bare Firebase event, a Facebook purchase event whose
        // summed value is valueToSum, and an AppsFlyer af_purchase event with revenue.
        FireBaseUtils.getInstance().fireBaseEvent("in_app_purchase", Bundle().apply {
            putString("", "")
        })

        FireBaseUtils.getInstance().mAppEventsLogger?.logEvent("fb_mobile_purchase", valueToSum, Bundle().apply {
            // The currency is always USD, for both Facebook here and AppsFlyer below, whatever the
            // caller's amount is in.
            putString("fb_currency", "USD")
            putString("fb_content_type", product)
            // Builds a one-item JSON array. For example, productId "vip_1" gives [{"id": "vip_1",
            // "quantity": 1}].
            putString("fb_content", "[{\"id\": \"$productId\", \"quantity\": 1}]")
        })

        // AppsFlyerLib is called directly here rather than through AppsFlyerUtils.appsFlyerEvent.
        // Because there is no try/catch, an exception thrown by logEvent reaches the caller of
        // inAppPurchase.
        AppsFlyerLib.getInstance().logEvent(
            FacebookSdk.getApplicationContext(),
            "af_purchase",
            HashMap<String, Any>().apply {
                put("af_content_id", productId)
                put("af_currency", "USD")
                put("af_content_type", product)
                // The revenue is passed as the Double valueToSum, so AppsFlyer receives a number,
                // unlike the string amounts in the click events.
                put("af_revenue", valueToSum)
            },
            object : AppsFlyerRequestListener {
                override fun onSuccess() {
                    Log.e("AppsFlyer", "af_purchase")
                }

                override fun onError(code: Int, message: String) {
                    Log.e("AppsFlyer", "p0:$code----p1:$message")
                }
            })
    }

    //添加到购物车Facebook和AppsFlyer
    fun addToCart() {
        FireBaseUtils.getInstance().fireBaseEvent("add_to_cart", Bundle().apply {
            putString("", "")
        })

        // Sends the constant value 54.23 and the current time in milliseconds, as a string under
        // sysTime, whatever was actually added.
        FireBaseUtils.getInstance().mAppEventsLogger?.logEvent("fb_mobile_add_to_cart", 54.23, Bundle().apply {
            putString("sysTime", System.currentTimeMillis().toString())
        })

        AppsFlyerUtils.getInstance().appsFlyerEvent(
            FacebookSdk.getApplicationContext(),
            "add_to_cart",
            HashMap<String, Any>()
        )
    }




}
