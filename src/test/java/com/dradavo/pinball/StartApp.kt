package com.dradavo.pinball

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvovan.base.TestServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app as a user does, with Robolectric as the phone (not a test; README names the
 * command): the backend stand-in on this machine, then the activity of the app's launcher intent,
 * and each activity the app starts after it, until the home tab has loaded. The splash ad of a
 * first start is closed as its user closes it. Prints the texts on screen and saves a picture of
 * it to target/app-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        TestServer.start()
        val app = RuntimeEnvironment.getApplication()
        var top: Activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val end = System.currentTimeMillis() + 60_000
        while (!homeLoaded(top)) {
            check(System.currentTimeMillis() < end) { "the home tab did not load within a minute" }
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && texts(it.window!!.decorView) == listOf("Ad", "Close") }
                ?.let { println("Closing the splash ad."); it.dismiss() }
            shadowOf(app).nextStartedActivity?.let { top = launch(it) }
            Thread.sleep(10)
        }
        val screen = top.window.decorView
        println("On screen (${top.javaClass.simpleName}):")
        texts(screen).forEach { println("  $it") }
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        val file = File("target/app-screen.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.absolutePath}")
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        println("Starting ${type.simpleName}")
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun homeLoaded(activity: Activity): Boolean {
        val feedId = activity.resources.getIdentifier("rvHomeFeed", "id", activity.packageName)
        val feed = activity.findViewById<RecyclerView?>(feedId)
        return feed != null && (feed.adapter?.itemCount ?: 0) > 0
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView && view.getGlobalVisibleRect(Rect()) -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
