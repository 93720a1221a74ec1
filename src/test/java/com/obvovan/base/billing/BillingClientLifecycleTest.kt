/*
 * Checks the app-wide BillingClientLifecycle. ApplicationContext must hold the same instance that
 * getInstance returns. A billing flow launched before connecting returns -1. Following a lifecycle
 * that reaches CREATED connects the client and posts a BillingConnectEvent with connect true. Once
 * connected, a flow returns 0 and, with nothing paid, reports onCanceled to the listener.
 */
package com.obvovan.base.billing

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.android.billingclient.api.BillingFlowParams
import com.obvovan.base.event.bean.BillingConnectEvent
import com.obvovan.base.global.ApplicationContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingClientLifecycleTest {
    /**
     * Holds the connect value of the last BillingConnectEvent seen while the test was registered.
     */
    private var connected = false

    @Subscribe
    fun onEvent(event: BillingConnectEvent) {
        connected = event.connect
    }

    @Test
    fun connectsWithItsScreenAndAnUnpaidFlowEndsCancelled() {
        val billing = ApplicationContext.billingClientLifecycle
        assertSame(billing, BillingClientLifecycle.getInstance(ApplicationContext.getContext()))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Before any connection, the flow is refused with -1.
        assertEquals(-1, billing.launchBillingFlow(activity, BillingFlowParams()))

        EventBus.getDefault().register(this)
        val owner = object : LifecycleOwner {
            // A LifecycleRegistry lets the test move the lifecycle state directly, without a
            // screen.
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        owner.registry.addObserver(billing)
        owner.registry.currentState = Lifecycle.State.CREATED
        // Idling delivers the connection result on the main thread before the flag is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Unregistered before the assert, so only this block's event counts.
        EventBus.getDefault().unregister(this)
        assertEquals(true, connected)

        var outcome = ""
        billing.setOnMyPurchasesUpdatedListener(object : BillingClientLifecycle.OnMyPurchasesUpdatedListener {
            override fun onCanceled() { outcome = "canceled" }
            override fun onSuccess(purchases: List<com.android.billingclient.api.Purchase>?) { outcome = "paid" }
        })
        // Now connected, the flow starts and returns 0; idling delivers its unpaid result as
        // onCanceled.
        assertEquals(0, billing.launchBillingFlow(activity, BillingFlowParams()))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("canceled", outcome)
        // Destroying the owner ends the lifecycle that the billing observer follows.
        owner.registry.currentState = Lifecycle.State.DESTROYED
    }
}
