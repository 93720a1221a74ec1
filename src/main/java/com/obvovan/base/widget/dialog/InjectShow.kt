/*
 * Builds and shows the app's dialogs: a general custom-view dialog, a notification-permission
 * prompt, a VIP offer with a countdown, a reward notice and a lottery rule notice. Each show
 * function follows the same order: it returns null when the receiver is null, inflates a layout
 * through CusDialogBuilder, looks up views and wires their clicks, sets cancel flags and then
 * calls show. The dialog is returned so callers can keep or dismiss it. formatCountdown supplies
 * the mm:ss text that the VIP dialog's timer writes on each tick.
 */
package com.obvovan.base.widget.dialog

import android.Manifest.permission.POST_NOTIFICATIONS
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.obvovan.base.R
import com.obvovan.base.billing.VipBean
import com.obvovan.base.config.AppConfig
import com.obvovan.base.utils.setClick
import com.obvovan.base.utils.stringIdToText
import com.obvovan.base.widget.OutlineNumberView

import java.util.Locale

/**
 * Five minutes, or 300000 ms, so the VIP timer starts by showing 05:00.
 */
private const val OPEN_VIP_COUNTDOWN_DURATION_MS = 5 * 60 * 1000L
private const val OPEN_VIP_COUNTDOWN_INTERVAL_MS = 1000L

/** Formats the remaining time as mm:ss, rounding partial seconds up. */
fun formatCountdown(millisUntilFinished: Long): String {
    // A negative input is treated as zero, so the text never shows a minus sign.
    val safeMs = millisUntilFinished.coerceAtLeast(0L)
    // Adding 999 before dividing rounds up: 61500 ms gives 62 seconds, shown as 01:02, and 1 ms
    // still shows 00:01.
    val totalSeconds = (safeMs + 999L) / 1000L
    val minutes = totalSeconds / 60L
    val seconds = totalSeconds % 60L
    // Locale.US keeps the digits ASCII whatever the device locale is.
    return String.format(Locale.US, "%02d:%02d", minutes, seconds)
}


fun Activity?.showCusDialog(
    view: View,
    cancelable: Boolean = false
): CusDialog? {
    val act = this ?: return null
    val cusDialogBuilder = CusDialogBuilder(act)
    val dialog = cusDialogBuilder.setLayoutView(view).create()

    // The single cancelable flag controls both back-press cancelling and outside-touch cancelling.
    dialog?.setCancelable(cancelable)
    dialog?.setCanceledOnTouchOutside(cancelable)
    cusDialogBuilder.show()
    return dialog
}

fun Activity?.showNotifDialog(): CusDialog? {
    val act = this ?: return null
    val cusDialogBuilder = CusDialogBuilder(act)
    val dialog = cusDialogBuilder.setLayoutId(R.layout.notif_dialog).create()
    dialog?.findViewById<ImageView>(R.id.close)?.setOnClickListener {
        dialog.dismiss()
    }
    dialog?.findViewById<TextView>(R.id.tvOpen)?.setOnClickListener {
        dialog.dismiss()
        // If the system says a rationale should be shown, the user is sent to this app's details
        // settings screen instead of seeing another request.
        if (act.shouldShowRequestPermissionRationale(POST_NOTIFICATIONS)) {
            val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", act.packageName, null)
            intent.data = uri
            act.startActivity(intent)
        } else {
            // The POST_NOTIFICATIONS runtime permission exists only from API 33, so older versions
            // open the settings screen instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The result is delivered to the activity's onRequestPermissionsResult with
                // request code 10010.
                ActivityCompat.requestPermissions(
                    act,
                    arrayOf(
                        POST_NOTIFICATIONS
                    ),
                    10_010
                )
            } else {
                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", act.packageName, null)
                intent.data = uri
                act.startActivity(intent)
            }
        }
    }
    cusDialogBuilder.customDialog?.setCanceledOnTouchOutside(false)
    cusDialogBuilder.customDialog?.setCancelable(false)

    cusDialogBuilder.show()
    return dialog
}

fun Activity?.showOpenVipDialog(
    vipBean: VipBean,
    onClose: () -> Unit,
    onVipListener: (dialog: Dialog) -> Unit
): CusDialog? {
    val act = this ?: return null
    val cusDialogBuilder = CusDialogBuilder(act)
    // This overload of create takes two float arguments (1f, 0f) that the other dialogs do not
    // pass.
    val dialog = cusDialogBuilder.setLayoutId(R.layout.open_vip_dialog).create(1f, 0f)
    val close = dialog?.findViewById<ImageView>(R.id.close)
    val tvCountdown = dialog?.findViewById<TextView>(R.id.tvCountdown)
    val ivOpenVip = dialog?.findViewById<ImageView>(R.id.ivOpenVip)
    val tvOpenVip = dialog?.findViewById<TextView>(R.id.tvOpenVip)
    val outlineNumberView = dialog?.findViewById<OutlineNumberView>(R.id.outlineNumberView)
    val tvFreeVipDes = dialog?.findViewById<TextView>(R.id.tvFreeVipDes)
    // Held in a var so the show and dismiss listeners, which both capture it, can replace and
    // clear the same timer.
    var countdownTimer: CountDownTimer? = null
    outlineNumberView?.setText("${vipBean.freeDay}")
    // A timeType of 1 selects the weekly label; every other value selects the monthly one.
    val periodLabel = if (vipBean.timeType == 1) {
        "每週"
    } else {
        "每月"
    }
    // In audit mode the googlePrice string is shown unchanged; otherwise price gets a "$" prefix.
    // A null result is replaced by an empty string below.
    val price = if (AppConfig.mIsAudit) {
        vipBean.googlePrice
    } else {
        "$" + vipBean.price
    }
    tvFreeVipDes?.setText(
        stringIdToText(
            R.string.str_open_vip_dialog_des,
            periodLabel,
            price ?: ""
        )
    )
    close?.setOnClickListener {
        dialog?.dismiss()
        onClose.invoke()
    }
    // The image and the text both pass the dialog to onVipListener and do not dismiss it, so the
    // listener decides whether it closes.
    ivOpenVip?.setClick {
        dialog?.let(onVipListener)
    }
    tvOpenVip?.setClick {
        dialog?.let(onVipListener)
    }

    dialog?.setOnShowListener {
        // Any earlier timer is cancelled first, so showing the same dialog again restarts the
        // count from 05:00 and does not run two timers.
        countdownTimer?.cancel()
        tvCountdown?.text = formatCountdown(OPEN_VIP_COUNTDOWN_DURATION_MS)

        countdownTimer = object : CountDownTimer(
            OPEN_VIP_COUNTDOWN_DURATION_MS,
            OPEN_VIP_COUNTDOWN_INTERVAL_MS
        ) {
            override fun onTick(millisUntilFinished: Long) {
                tvCountdown?.text = formatCountdown(millisUntilFinished)
            }

            // When the five minutes run out, the dialog closes itself and calls onClose, the same
            // callback the close button uses.
            override fun onFinish() {
                tvCountdown?.text = formatCountdown(0L)
                dialog.dismiss()
                onClose.invoke()
            }
        }.start()
    }

    // Cancelling here stops ticks from writing to a dismissed dialog after a close click.
    dialog?.setOnDismissListener {
        countdownTimer?.cancel()
        countdownTimer = null
    }

    cusDialogBuilder.customDialog?.setCanceledOnTouchOutside(false)
    cusDialogBuilder.customDialog?.setCancelable(false)
    cusDialogBuilder.show()
    return dialog
}

@SuppressLint("StringFormatInvalid")
fun Context?.showWelfareDialog(
    gold: String,
    nextStr: String,
    showClose: Boolean = false,
    defNextClick: (isClose: Boolean) -> Unit
): CusDialog? {
    val act = this ?: return null
    val cusDialogBuilder = CusDialogBuilder(act)
    val dialog = cusDialogBuilder.setLayoutId(R.layout.dialog_welfare_layout).create(0.9f, 0.9f)
    //close
    val defClose = dialog?.findViewById<ImageView>(R.id.defClose)
    val tvNext = dialog?.findViewById<TextView>(R.id.tvNext)
    val textView = dialog?.findViewById<TextView>(R.id.textView)
    val imageView = dialog?.findViewById<ImageView>(R.id.imageView)
    // Any gold text containing "VIP" switches to the VIP image and highlights from a fixed offset
    // of 4, not from a search.
    if (gold.contains("VIP")) {
        imageView?.setImageResource(R.drawable.ic_dialog_getvip)
        // Plus signs are removed before formatting, so "+100" is shown and highlighted as "100".
        val formattedGold = gold.replace("+", "")
        val formattedString = String.format(act.getString(R.string.str_congratulation_get), formattedGold)
        val spannableString = SpannableString(formattedString)
        val startTxt = 4
        val endTxt = startTxt + formattedGold.length
        val mColor = act.getColor(R.color.color_FF9B07)
        spannableString.setSpan(
            ForegroundColorSpan(mColor),
            startTxt,
            endTxt,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        textView?.setText(spannableString)
    } else {
        imageView?.setImageResource(R.drawable.ic_dialog_getgold)
        val formattedGold = gold.replace("+", "")
        val formattedString = String.format(act.getString(R.string.str_congratulation_get), formattedGold)
        val spannableString = SpannableString(formattedString)
        // The highlight starts where the amount first appears in the formatted text; if indexOf
        // returns -1, no span is set.
        val startTxt = formattedString.indexOf(formattedGold)
        val endTxt = startTxt + formattedGold.length
        if (startTxt >= 0) {
            val mColor = act.getColor(R.color.color_FF9B07)
            spannableString.setSpan(
                ForegroundColorSpan(mColor),
                startTxt,
                endTxt,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        textView?.setText(spannableString)
    }

    tvNext?.setText(nextStr)
    // defNextClick receives false from the next button and true from the close icon, so one
    // callback covers both exits.
    tvNext.setClick {
        dialog?.dismiss()
        defNextClick.invoke(false)
    }
    defClose.setClick {
        dialog?.dismiss()
        defNextClick.invoke(true)
    }

    cusDialogBuilder.customDialog?.setCanceledOnTouchOutside(false)
    cusDialogBuilder.customDialog?.setCancelable(false)
    cusDialogBuilder.show()
    return dialog
}

fun Activity?.showWelfareRuleDialog(
    mSum: Int,
): CusDialog? {
    val act = this ?: return null
    val cusDialogBuilder = CusDialogBuilder(act)
    val dialog = cusDialogBuilder.setLayoutId(R.layout.rule_dialog).create()
    dialog?.findViewById<ImageView>(R.id.close)?.setOnClickListener {
        dialog.dismiss()
    }
    dialog?.findViewById<TextView>(R.id.tvDes)?.let { tvDes ->
        val formattedString =
            String.format(act.getString(R.string.str_lottery_des), mSum.toString(), (mSum - 1).toString())
        tvDes.setText(formattedString)
    }
    dialog?.findViewById<TextView>(R.id.tvOpen)?.setOnClickListener {
        dialog.dismiss()
    }
    // Like the other prompts here, it can be closed only through its own buttons.
    cusDialogBuilder.customDialog?.setCanceledOnTouchOutside(false)
    cusDialogBuilder.customDialog?.setCancelable(false)
    cusDialogBuilder.show()
    return dialog
}
