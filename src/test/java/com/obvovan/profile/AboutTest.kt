/*
 * Checks the about screen, the web page it opens and the feedback screen. Each test builds an
 * activity, clicks a view and reads the intent it starts through the shadow application. The
 * agreement test also launches CommentH5Activity from that intent and checks its title and the URL
 * passed to the WebView. The offline test removes the active network info, then puts the saved
 * value back to go online again.
 */
package com.obvovan.profile

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.obvovan.base.tap
import com.obvovan.profile.profile.CommentH5Activity
import com.obvovan.profile.profile.ui.ShortPlayAboutActivity
import com.obvovan.profile.profile.ui.ShortPlayFeedbackActivity
import com.dradavo.pinball.BuildConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutTest {
    /**
     * A getter, so each use fetches the shadow of the current application.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Test
    fun aboutShowsTheVersionAndOpensTheAgreementAndPrivacyPages() {
        val about = Robolectric.buildActivity(ShortPlayAboutActivity::class.java).setup().get()
        assertEquals(BuildConfig.VERSION_NAME, about.binding.tvVersionName.text.toString())

        about.binding.textView3.performClick()
        // The intent is reused to launch the page, so its extras decide the title and URL shown
        // there.
        val agreement = app.nextStartedActivity
        assertEquals(CommentH5Activity::class.java.name, agreement.component?.className)
        val page = Robolectric.buildActivity(CommentH5Activity::class.java, agreement).setup().get()
        assertEquals("User Agreement", page.binding.include4.findViewById<TextView>(com.obvovan.base.R.id.tvTitle).text.toString())
        // The shadow WebView's lastLoadedUrl records the URL given to loadUrl.
        assertEquals("https://app.example/user-agreement", shadowOf(page.binding.webView).lastLoadedUrl)

        about.binding.tvPrivacy.performClick()
        val privacy = app.nextStartedActivity
        // Only the extras are checked here: "title" and "url" are the keys CommentH5Activity
        // reads, as the offline test also shows.
        assertEquals("Privacy Policy", privacy.getStringExtra("title"))
        assertEquals("https://app.example/privacy-policy", privacy.getStringExtra("url"))
    }

    @Test
    fun offlineThePageShowsTheErrorViewAndRetryLoadsItOnceConnected() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = shadowOf(manager)
        // Saved so it can be restored; null active network info makes the device look offline.
        val online = manager.activeNetworkInfo
        network.setActiveNetworkInfo(null)
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentH5Activity::class.java)
            .putExtra("title", "Privacy Policy").putExtra("url", "https://app.example/privacy-policy")
        val page = Robolectric.buildActivity(CommentH5Activity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, page.binding.includeNetError.visibility)
        // No URL was loaded while offline.
        assertNull(shadowOf(page.binding.webView).lastLoadedUrl)

        val retry = page.binding.includeNetError.findViewById<View>(com.obvovan.base.R.id.common_btn_retry)
        // A retry while still offline must leave the error view up. After the network returns, a
        // retry hides it and loads the URL.
        tap(retry)
        assertEquals(View.VISIBLE, page.binding.includeNetError.visibility)
        network.setActiveNetworkInfo(online)
        tap(retry)
        assertEquals(View.GONE, page.binding.includeNetError.visibility)
        assertEquals("https://app.example/privacy-policy", shadowOf(page.binding.webView).lastLoadedUrl)
    }

    @Test
    fun feedbackOpensAMailDraftToSupport() {
        val feedback = Robolectric.buildActivity(ShortPlayFeedbackActivity::class.java).setup().get()
        assertEquals("feedback@app.example", feedback.binding.tvEmail.text.toString())
        feedback.binding.rlEmail.performClick()
        val mail = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mail.action)
        // The mailto URI carries empty subject and body parameters.
        assertEquals("mailto:feedback@app.example?subject=&body=", mail.dataString)
    }

    @Test
    fun feedbackWithNoMailAppStaysOpen() {
        val feedback = Robolectric.buildActivity(ShortPlayFeedbackActivity::class.java).setup().get()
        // With checkActivities(true), startActivity throws when no activity resolves the intent;
        // the click must not let that escape, and nothing is recorded as started.
        app.checkActivities(true)
        feedback.binding.rlEmail.performClick()
        assertNull(app.nextStartedActivity)
    }
}
