package com.obvovan.profile.recharge

import com.obvovan.base.billing.VipBean

const val FREE_TRIAL_DIALOG_INTERVAL_MS = 20 * 60 * 1000L

fun selectSubscriptionVipItems(vipList: List<VipBean>): List<VipBean> {
    return vipList.filter { !it.isPermanent }
}

fun canShowFreeTrialDialog(lastShownTime: Long, currentTime: Long): Boolean {
    // A non-positive time means never shown. Otherwise at least 1,200,000 ms must pass.
    return lastShownTime <= 0L || currentTime - lastShownTime >= FREE_TRIAL_DIALOG_INTERVAL_MS
}
