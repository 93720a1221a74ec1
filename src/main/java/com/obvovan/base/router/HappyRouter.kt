/*
 * Wraps ARouter navigation so that callers only pick a destination. Each function builds a fixed
 * route path, attaches any extras, and starts navigation at once, without waiting for a result.
 * Changing a path string here affects every screen that navigates through that function.
 */
package com.obvovan.base.router

import com.alibaba.android.arouter.launcher.ARouter

/**
 * description：集中管理路由跳转
 */
object HappyRouter {

    // 打开成为会员
    fun toOpenVip() {
        ARouter.getInstance().build("/user/vipOpen").navigation()
    }

    // 关于我们界面
    fun toAbout() {
        ARouter.getInstance().build("/user/about").navigation()
    }

    // 我的反馈界面
    fun toFeedback() {
        ARouter.getInstance().build("/user/myFeedback").navigation()
    }

    // 观看记录界面
    fun toHistory() {
        ARouter.getInstance().build("/user/history").navigation()
    }

    // 关注界面
    fun toFollow() {
        ARouter.getInstance().build("/user/follow").navigation()
    }

    // 打开H5
    fun toWebView(title: String, url: String) {
        // The extras go under the literal keys "title" and "url", so renaming either key changes
        // what the destination receives.
        ARouter.getInstance().build("/user/commentWebView")
            .withString("title", title)
            .withString("url", url)
            .navigation()
    }

    // 充值界面
    fun toRecharge() {
        ARouter.getInstance().build("/user/recharge").navigation()
    }

    // 充值记录界面
    fun toMoneyDetail(detailType: Int) {
        // detailType is passed through as an int extra without any range check.
        ARouter.getInstance().build("/user/rechargeDetail").withInt("detailType", detailType).navigation()
    }

    // 搜索界面
    fun toSearchMain() {
        ARouter.getInstance().build("/search/SearchMainActivity").navigation()
    }

    // 福利界面
    fun toWelfare() {
        ARouter.getInstance().build("/welfareInfo/welfareInfoActivity").navigation()
    }

}
