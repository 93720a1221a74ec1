package com.bratetec.module_welfare

import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import com.obvovan.base.awaitMain
import com.obvovan.base.commonNet.CommentRequestUtils
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Idles the main looper with its clock moving (frames, animations, delayed posts) until [done]. */
fun awaitUi(done: () -> Boolean) = awaitMain {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    done()
}

/** The user's coins as the server reports them. */
fun coins(): String? {
    var done = false
    var coins: String? = null
    CommentRequestUtils.getUserInfoData { coins = it?.money; done = true }
    awaitMain { done }
    return coins
}

/** The text of a view in the last dialog shown. */
fun latestDialogText(id: Int): String? =
    ShadowDialog.getLatestDialog()?.findViewById<TextView>(id)?.text?.toString()

/** The ad stand-in's rewarded video, once it shows (a plain Dialog). */
fun shownAd(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.javaClass == Dialog::class.java && it.isShowing }
