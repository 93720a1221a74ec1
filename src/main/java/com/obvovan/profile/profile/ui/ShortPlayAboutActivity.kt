/*
 * Builds the About screen. onCreate styles the system bars with ImmersionBar and fills in the
 * shared title bar, while initView shows the app version and wires the taps. The user agreement
 * and privacy policy rows each pass a localized title and a fixed address to
 * HappyRouter.toWebView, and the logo only gets a multi-tap handler when BuildConfig.logEnable is
 * set.
 */
package com.obvovan.profile.profile.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.obvovan.base.BuildConfig
import com.obvovan.base.R
import com.obvovan.base.base.BaseViewBindingActivity
import com.obvovan.base.router.HappyRouter
import com.obvovan.base.utils.AppUtils
import com.obvovan.base.utils.MultiClickUtils
import com.obvovan.base.utils.setClick
import com.obvovan.profile.databinding.ActivityAboutBinding
import com.fs.libapplovin.ApplovinUtils
import com.gyf.immersionbar.ImmersionBar

/**
 * Other modules open this screen by this ARouter path string, so renaming it breaks any caller
 * that navigates by path.
 */
@Route(path = "/user/about")
class ShortPlayAboutActivity : BaseViewBindingActivity<ActivityAboutBinding>(ActivityAboutBinding::inflate) {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Shows the version name exactly as AppUtils returns it, with no prefix or build number
        // added.
        binding.tvVersionName.text = AppUtils.getAppVersionName()

        // textView3 acts as the user agreement entry, and its page title comes from
        // str_user_agreement.
        binding.textView3.setOnClickListener {
            HappyRouter.toWebView(
                getString(R.string.str_user_agreement),
                "https://app.example/user-agreement"
            )
        }

        binding.tvPrivacy.setOnClickListener {
            HappyRouter.toWebView(
                getString(R.string.str_privacy_policy),
                "https://app.example/privacy-policy"
            )
        }

        // Hidden ad test entry on repeated logo taps, only in log-enabled builds
        if (BuildConfig.logEnable) {
            // The listener is attached only in this branch, so in other builds tapping the logo
            // does nothing here.
            MultiClickUtils.setOnMultiClickListener(binding.logo){
                ApplovinUtils.getInstance().goToAdTest(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this, false)
            .statusBarDarkFont(true) //状态栏字体是深色
            .navigationBarColor(R.color.transparent)
            .transparentStatusBar()  //透明状态栏
            .navigationBarDarkIcon(true)
            .init()

        // include3 is the shared title bar layout, and its views are looked up by id from the base
        // module's R. This depends on binding being ready once super.onCreate returns.
        binding.include3.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.str_about)

        binding.include3.findViewById<View>(R.id.ivBack).setClick {
            finish()
        }
    }
}
