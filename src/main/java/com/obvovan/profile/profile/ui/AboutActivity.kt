/*
 * Shows the about screen: the app version, two text links that open web pages, and a shared title
 * bar whose back button closes the screen. onCreate sets up the immersive bars and the title bar.
 * initView fills in the version and wires both links to the companion openers, passing this
 * activity in.
 */
package com.obvovan.profile.profile.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.obvovan.base.base.BaseViewBindingActivity
import com.obvovan.base.router.HappyRouter
import com.obvovan.base.utils.AppUtils
import com.obvovan.base.utils.setClick
import com.obvovan.profile.R
import com.obvovan.profile.databinding.ActivityAboutBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

class AboutActivity : BaseViewBindingActivity<ActivityAboutBinding>(ActivityAboutBinding::inflate) {


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The version text comes from AppUtils, so nothing here needs updating when the app
        // version changes.
        binding.tvVersionName.text = AppUtils.getAppVersionName()

        // Both link clicks go through the companion with this activity, so each page title is read
        // from this activity's string resources.
        binding.textView3.setOnClickListener { openUserAgreement(this, it) }
        binding.tvPrivacy.setOnClickListener { openPrivacyPolicy(this, it) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bars are made transparent and kept visible, with dark status-bar text and dark
        // navigation icons over the light page.
        ImmersionBar.with(this, false).apply {
            transparentBar()
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
            hideBar(BarHide.FLAG_SHOW_BAR)
        }.init()

        // The title and back views come from a shared layout included as include3, so they are
        // looked up by base-module ids rather than through binding fields.
        binding.include3.findViewById<TextView>(com.obvovan.base.R.id.tvTitle).text = getString(R.string.str_about)



        binding.include3.findViewById<View>(com.obvovan.base.R.id.ivBack).setClick {
            finish()
        }


    }

    // Each opener gives HappyRouter.toWebView a localized title and a fixed page address.
    companion object {
        fun openPrivacyPolicy(activity: AboutActivity, view: View) {
            val title = activity.getString(R.string.str_privacy_policy)
            HappyRouter.toWebView(title, "https://app.example/privacy-policy")
        }

        fun openUserAgreement(activity: AboutActivity, view: View) {
            val title = activity.getString(R.string.str_user_agreement)
            HappyRouter.toWebView(title, "https://app.example/user-agreement")
        }

    }


}
