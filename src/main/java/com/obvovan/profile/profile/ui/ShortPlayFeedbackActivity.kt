package com.obvovan.profile.profile.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.obvovan.base.R
import com.obvovan.base.base.BaseViewBindingActivity
import com.obvovan.base.utils.setClick
import com.obvovan.profile.databinding.ActivityFeedbackBinding
import com.example.firebase.eventPoint.EventPointUtil
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/user/myFeedback")
class ShortPlayFeedbackActivity : BaseViewBindingActivity<ActivityFeedbackBinding>(ActivityFeedbackBinding::inflate) {

    val email = "feedback@app.example"

    fun sendEmail(emailAddress: String, subject: String, body: String) {
        val emailIntent =
            Intent(Intent.ACTION_VIEW).apply {
                // Subject and body go into the query string just as they are passed in, and the
                // email row passes empty strings for both.
                data =
                    Uri.parse(
                        "mailto:$emailAddress?subject=$subject&body=$body"
                    )
            }
        // A device with no mail app has nothing to open it; the address stays shown on screen.
        try {
            startActivity(emailIntent)
        } catch (e: ActivityNotFoundException) {
            // The failure is only printed, and the user sees no message.
            e.printStackTrace()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.rlEmail.setOnClickListener {
            sendEmail(email, "", "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This uses the same bar styling as the About screen, except that the navigation bar is
        // white instead of transparent.
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true) //状态栏字体是深色
            .navigationBarColor(R.color.white)
            .transparentStatusBar()  //透明状态栏
            .navigationBarDarkIcon(true)
            .init()

        binding.include2.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.title_feedback)

        // ivBack is resolved from this module's R while tvTitle uses the base module's R, and both
        // ids refer to views inside include2.
        binding.include2.findViewById<View>(com.obvovan.profile.R.id.ivBack).setClick {
            finish()
        }

        binding.tvEmail.text = email

        // The event is logged each time onCreate runs, including when the activity is recreated.
        EventPointUtil.clickHelpFeedback()
    }
}
