/*
 * Shows a feedback screen with a support mail address, and tapping that address asks the system to
 * open a mail composer for it. onCreate sets up the bars, the shared title bar and the shown
 * address, and logs a help-feedback event. initView wires the email row to the companion handler,
 * which calls sendEmail with an empty subject and body.
 */
package com.obvovan.profile.profile.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.obvovan.base.base.BaseViewBindingActivity
import com.obvovan.base.utils.setClick
import com.obvovan.profile.R
import com.obvovan.profile.databinding.ActivityFeedbackBinding
import com.example.firebase.eventPoint.EventPointUtil
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

class FeedbackActivity : BaseViewBindingActivity<ActivityFeedbackBinding>(ActivityFeedbackBinding::inflate) {

    /**
     * One constant is both shown in tvEmail and used as the mail recipient, so changing it changes
     * both.
     */
    private val supportEmail = "support@mail.example"

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.rlEmail.setOnClickListener { onEmailClicked(this, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            transparentBar()
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
            hideBar(BarHide.FLAG_SHOW_BAR)
        }.init()
        binding.include2.findViewById<TextView>(com.obvovan.base.R.id.tvTitle).text = getString(R.string.title_feedback)

        binding.include2.findViewById<View>(R.id.ivBack).setClick {
            finish()
        }

        binding.tvEmail.text = supportEmail

        // The event is logged on every onCreate, including when the screen is recreated.
        EventPointUtil.clickHelpFeedback()
    }



    companion object {
        fun onEmailClicked(activity: FeedbackActivity, view: View) {
            // Subject and body are empty, so the URI ends in "?subject=&body=".
            activity.sendEmail(activity.supportEmail, "", "")
        }

    }

    fun sendEmail(recipientEmail: String, subject: String, message: String) {
        // The parts are joined straight into a mailto URI. For recipient "a@b", subject "" and
        // message "", the URI is "mailto:a@b?subject=&body=". ACTION_VIEW hands it to whichever
        // app handles mailto.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("mailto:$recipientEmail?subject=$subject&body=$message")
        }
        // A device with no mail app has nothing to open it; the address stays shown on screen.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }


}
