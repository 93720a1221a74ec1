/*
 * Starts from plan B with homeLastStatus set, then has checkCloudflare ping the test server. A
 * reply must clear both flags and post a NetChangeEvent with change true, which the test collects
 * by subscribing itself on the default EventBus.
 */
package com.obvovan.base.commonNet

import com.obvovan.base.TestServer
import com.obvovan.base.awaitMain
import com.obvovan.base.config.AppConfig
import com.obvovan.base.event.bean.NetChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkCheckTest {
    private var changed = false

    @Subscribe
    fun onEvent(event: NetChangeEvent) {
        changed = event.change
    }

    @Test
    fun answeredPingLeavesPlanBAndTellsTheTabs() {
        TestServer.start()
        AppConfig.isPlanB = true
        AppConfig.homeLastStatus = true
        EventBus.getDefault().register(this)
        try {
            CheckCloudflareUtils.checkCloudflare()
            // Waits for the event, which comes once the request has returned to the main thread.
            awaitMain { changed }
        } finally {
            EventBus.getDefault().unregister(this)
        }
        assertFalse(AppConfig.isPlanB)
        assertFalse(AppConfig.homeLastStatus)
    }
}
