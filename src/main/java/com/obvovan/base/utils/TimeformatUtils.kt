/*
 * Computes a subscription's next expiry date from its purchase time. getEndVIPTime adds a month
 * count chosen by which of the first three VipBean entries matches the product id. The getVipDate
 * variants repeat that step until the result passes the current time, then format it; they differ
 * only in the date separator.
 */
package com.obvovan.base.utils

import com.obvovan.base.billing.VipBean

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object TimeformatUtils {

    fun getVipDate(productId: String, list: List<VipBean>, purchaseTime: Long): String {//根据订阅信息获取时间
        var startTime: Long = getEndVIPTime(productId, list, purchaseTime)
        val time = Date().time
        // For a monthly plan bought on the 10th about two and a half months ago, the loop goes to
        // +1, +2 and +3 months and stops at the first date after now.
        while (startTime < time) {//循环直到结束时间大于当前时间
            startTime = getEndVIPTime(productId, list, startTime)
        }
        val sdf = SimpleDateFormat("yyyy.MM.dd")
        return sdf.format(Date(startTime))

    }

    fun getVipDate1(productId: String, list: List<VipBean>, purchaseTime: Long): String {//根据订阅信息获取时间
        var startTime: Long = getEndVIPTime(productId, list, purchaseTime)
        val time = Date().time
        while (startTime < time) {//循环直到结束时间大于当前时间
            startTime = getEndVIPTime(productId, list, startTime)
        }
        val sdf = SimpleDateFormat("yyyy/MM/dd")
        return sdf.format(Date(startTime))

    }

    fun getEndVIPTime(productId: String, list: List<VipBean>, purchaseTime: Long): Long {//获取vip结束时间
        // With fewer than three plans, the current time is returned instead of a computed end.
        if (list.size < 3) return Date().time
        val startCalendar: Calendar = Calendar.getInstance()
        val startData = Date(purchaseTime)
        startCalendar.setTime(startData)
        var amount = 1
        // list[0] adds 12 months and list[1] adds 6. list[2] or no match adds 1. Calendar.add
        // clamps to the month's end, so the 31st plus one month can land on the 30th.
        if (productId == list[0].thirdProductId) {
            amount = 12
        } else if (productId == list[1].thirdProductId) {
            amount = 6
        } else if (productId == list[2].thirdProductId) {
            amount = 1
        }
        startCalendar.add(Calendar.MONTH, amount)
        val endDate = startCalendar.getTime()
        return endDate.getTime()
    }


    fun stampToDate(s: Long): String {
        val res: String
        // Formats with the device's default time zone and locale.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val date = Date(s)
        res = simpleDateFormat.format(date)
        return res
    }
}
