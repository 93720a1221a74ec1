package com.obvovan.base

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** The backend stand-in, started once on a free port; every Retrofit service is pointed at it. */
object TestServer {
    var server: StandInServer? = null
        private set
    private var port = 0

    fun start() {
        if (server == null) {
            server = StandInServer.start(port).also {
                port = it.port()
                System.setProperty("app.server", "http://127.0.0.1:$port/")
            }
        }
    }

    /** The server is unreachable while [block] runs; then a new one, with no users, answers on the same port. */
    fun down(block: () -> Unit) {
        start()
        server?.stop()
        try {
            block()
        } finally {
            server = null
            start()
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
