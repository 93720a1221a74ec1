/*
 * Registers the test itself on the default EventBus to collect ForeBackgroundEvent values. It then
 * takes one activity to the background and back, to check that ActivityUtils tracks it as the top
 * activity, that leaving posts false and that returning posts true.
 */
package com.obvovan.base

import android.app.Activity
import com.obvovan.base.event.ForeBackgroundEvent
import com.obvovan.base.utils.ActivityUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLifecycleTest {
    /**
     * Events are appended in arrival order, so the list records the sequence.
     */
    private val events = mutableListOf<Boolean>()

    @Subscribe
    fun onEvent(event: ForeBackgroundEvent) {
        events.add(event.isForeground)
    }

    @Test
    fun tracksTopActivityAndPostsLeavingAndReturningToForeground() {
        EventBus.getDefault().register(this)
        try {
            val controller = Robolectric.buildActivity(Activity::class.java).setup()
            assertSame(controller.get(), ActivityUtils.getTopActivity())
            assertEquals(emptyList<Boolean>(), events)

            controller.pause().stop()
            controller.restart().start().resume()
            assertEquals(listOf(false, true), events)
        } finally {
            // Unregistering in finally keeps this instance from receiving events after the test,
            // even when an assert fails.
            EventBus.getDefault().unregister(this)
        }
    }
}
