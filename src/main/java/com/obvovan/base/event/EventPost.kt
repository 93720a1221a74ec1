/*
 * Each function wraps its one argument in a new event object and posts it on
 * EventBus.getDefault(), where every subscriber registered for that event class receives it on the
 * thread its subscription asks for; the functions share no state and need no call order.
 */
package com.obvovan.base.event

import com.obvovan.base.event.bean.NetChangeEvent
import com.obvovan.base.event.bean.ReStartAppEvent
import com.obvovan.base.event.bean.SubjectGoodEvent
import com.obvovan.base.event.bean.SubjectRequestEvent
import org.greenrobot.eventbus.EventBus

/**
 * Posts the app's events on the default EventBus.
 */
object EventPost {
    fun changeNetStatus(change: Boolean) {
        EventBus.getDefault().post(NetChangeEvent(change))
    }

    fun subjectGood(type: Int) {
        EventBus.getDefault().post(SubjectGoodEvent(type))
    }

    fun subjecRequest(type: Int) {
        EventBus.getDefault().post(SubjectRequestEvent(type))
    }

    fun reStartApp(isNeedReStart: Boolean) {
        EventBus.getDefault().post(ReStartAppEvent(isNeedReStart))
    }
}
