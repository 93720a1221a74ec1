package com.obvovan.profile

import android.os.Looper
import com.obvovan.base.loginToStandIn
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.BillingClient
import com.obvovan.base.TestServer
import com.obvovan.base.awaitMain
import com.obvovan.base.base.BaseViewBindingActivity
import com.obvovan.base.commonNet.CommentRequestUtils
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.profile.databinding.FragmentProfileBinding
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.time.Duration

/** The profile tab as MainActivity holds it: the fragment of its route in a screen that owns the billing client. */
class TabHost : BaseViewBindingActivity<ViewBinding>({ inflater, _, _ ->
    val frame = FrameLayout(inflater.context).apply { id = View.generateViewId() }
    ViewBinding { frame }
}) {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(ApplicationContext.billingClientLifecycle)
        val tab = ARouter.getInstance().build("/myuser/me").navigation() as Fragment
        supportFragmentManager.beginTransaction().add(binding.root.id, tab).commitNow()
    }
}

/** The profile tab in its host screen, and the tab's views. */
fun openTab(): Pair<ActivityController<TabHost>, FragmentProfileBinding> {
    val host = Robolectric.buildActivity(TabHost::class.java).setup()
    val root = (host.get().binding.root as ViewGroup).getChildAt(0)
    return host to FragmentProfileBinding.bind(root)
}

/** Logs in, opens [screen], recreates it as a rotation does, and counts the [F] lists it then holds. */
inline fun <reified F : Fragment> listsAfterRecreating(screen: Class<out FragmentActivity>): Int {
    login()
    val controller = Robolectric.buildActivity(screen).setup()
    controller.recreate()
    return controller.get().supportFragmentManager.fragments.count { it is F }
}

val server: StandInServer get() = checkNotNull(TestServer.server)

/** Logs in as a new install and keeps the user's info, as the start screen does; the user's token. */
fun login(): String {
    loginToStandIn()
    refreshUser()
    return checkNotNull(UserPreferences.mUserToken)
}

fun refreshUser() {
    var done = false
    CommentRequestUtils.getUserInfoData { done = true }
    awaitMain { done }
}

/** The billing client as MainActivity connects it. */
fun connectBilling(): BillingClient {
    Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        .lifecycle.addObserver(ApplicationContext.billingClientLifecycle)
    idle()
    return checkNotNull(ApplicationContext.billingClientLifecycle.billingClient)
}

/** Runs the main thread's tasks and a few frames, so lists lay out their rows. */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

fun childAt(list: RecyclerView, index: Int): View {
    awaitMain { idle(); list.childCount > index }
    return list.getChildAt(index)
}

fun lastToast(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.obvovan.base.R.id.tv_toast_message)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()
