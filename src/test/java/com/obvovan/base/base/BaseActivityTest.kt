/*
 * Exercises BaseViewBindingActivity through PlainScreen, a minimal subclass whose binding root is
 * a bare FrameLayout. Building it shows that the base layout puts the content inside
 * sdk_ll_content next to a banner frame. That frame holds a MaxAdView for an ordinary user and is
 * gone once the stored identity is 3. The base error view calls the screen back on retry, and
 * removeError takes it away.
 */
package com.obvovan.base.base

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.applovin.mediation.ads.MaxAdView
import com.fs.libapplovin.ApplovinUtils
import com.google.gson.Gson
import com.obvovan.base.R
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A screen built the way the app's screens are, with a plain frame as its content. */
class PlainScreen : BaseViewBindingActivity<ViewBinding>({ inflater, _, _ ->
    val frame = FrameLayout(inflater.context).apply { id = View.generateViewId() }
    /**
     * A generated id lets showErrorView target this frame by id.
     */
    ViewBinding { frame }
})

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    @Test
    fun contentSitsAboveTheBannerWhichOnlyNonVipUsersSee() {
        // The ad library is initialised before the screen is built, so the banner can hold its ad
        // view.
        ApplovinUtils.initX(false)
        val screen = Robolectric.buildActivity(PlainScreen::class.java).setup().get()
        assertSame(screen.findViewById<View>(R.id.sdk_ll_content), screen.binding.root.parent)
        assertEquals(View.VISIBLE, screen.flBanner?.visibility)
        assertTrue(screen.flBanner?.getChildAt(0) is MaxAdView)

        // Storing identity 3 as the user's info makes screens built afterwards hide the banner.
        UserPreferences.updateUserInfo(Gson().fromJson("{\"user_identity\":3}", UserInfoEntity::class.java))
        val vipScreen = Robolectric.buildActivity(PlainScreen::class.java).setup().get()
        assertEquals(View.GONE, vipScreen.flBanner?.visibility)
    }

    @Test
    fun errorViewRetryCallsTheScreenBack() {
        val screen = Robolectric.buildActivity(PlainScreen::class.java).setup().get()
        var retried = false
        screen.showErrorView(screen.binding.root.id) { retried = true }
        // Idling lets the error view attach before the retry button is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        tap(screen.findViewById(R.id.common_btn_retry))
        assertTrue(retried)
        screen.removeError()
        shadowOf(Looper.getMainLooper()).idle()
        // After removeError, no retry button is left in the hierarchy.
        assertEquals(null, screen.findViewById<View>(R.id.common_btn_retry))
    }
}
