package com.obvovan.base

import android.os.Looper
import android.view.View
import com.obvovan.base.commonNet.LoginUtils
import com.obvovan.base.global.ApplicationContext
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration

/** The backend stand-in, started once on a free port; every Retrofit service is pointed at it. */
object TestServer {
    var server: StandInServer? = null
        private set

    fun start() {
        if (server == null) {
            server = StandInServer.start(0).also { System.setProperty("app.server", "http://127.0.0.1:${it.port()}/") }
        }
    }

    /** Runs [block] while nothing answers on the stand-in's port, then serves there again anew (no users). */
    fun whileDown(block: () -> Unit) {
        start()
        val port = server!!.port()
        server!!.stop()
        try {
            block()
        } finally {
            server = StandInServer.start(port)
        }
    }
}

/** Runs the main looper until [done] holds: requests hop to IO and back to the main thread. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for the main thread" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** Logs the install's user in on the server stand-in, as the start screen does. */
fun loginToStandIn() {
    TestServer.start()
    var result: Boolean? = null
    LoginUtils.doLogin { result = it }
    awaitMain { result != null }
    check(result == true)
}

/** A user's tap: it comes after the app's click debounce (ClickUtils: half a second since the last tap anywhere) has passed. */
fun tap(view: View) {
    Thread.sleep(600)
    view.performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
}

/** Ends the connection as MainActivity's end does, so later tests find no connected client. */
fun disconnectBilling() {
    ApplicationContext.billingClientLifecycle.billingClient?.endConnection()
}
