package com.obvovan.base

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** The backend stand-in, started once on a free port; every Retrofit service is pointed at it. */
object TestServer {
    val server: StandInServer by lazy {
        StandInServer.start(0).also { System.setProperty("app.server", "http://127.0.0.1:${it.port()}/") }
    }

    fun start() {
        server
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
