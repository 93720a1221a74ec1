/*
 * Shows a custom dialog that asks the user to turn on notifications. On API 33 and later, its open
 * button requests the notification permission at runtime. Otherwise it opens this app's system
 * details settings page. show() builds a fresh dialog on each call, and dismiss() closes the
 * newest one.
 */
package com.obvovan.base.widget

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.obvovan.base.R
import com.safedk.android.utils.Logger

class NotifDialog(
    private val activity: Activity,
) {
    private var dialog: AlertDialog? = null

    /**
     * Builds a package URI from the activity's own package name, so the settings page opens for
     * this app.
     */
    private fun goSettingIntent(activity: Activity) {
        val localIntent = Intent()
        // 跳转到应用详情设置页面
        localIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri: Uri = Uri.fromParts("package", activity.packageName, null)
        localIntent.data = uri
        startActivity(activity, localIntent)
    }

    private fun initDialog() {
        val alertBuilder = AlertDialog.Builder(activity, R.style.TransparentDialog)
        val view = activity.layoutInflater.inflate(R.layout.notif_dialog, activity.findViewById<ViewGroup>(R.id.dialog))
        alertBuilder.setView(view)
        view.findViewById<ImageView>(R.id.close).setOnClickListener {
            dialog?.dismiss()
        }
        view.findViewById<TextView>(R.id.tvOpen).setOnClickListener {
            dialog?.dismiss()
            // A true rationale result means the permission was declined before, so the user is
            // sent to settings instead of being asked again; below API 33 there is no runtime
            // request and settings is the only route.
            if (activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                goSettingIntent(activity)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The activity receives the outcome in onRequestPermissionsResult under this
                    // request code.
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf<String>(Manifest.permission.POST_NOTIFICATIONS),
                        10010
                    )
                } else {
                    goSettingIntent(activity)
                }
            }
        }

        dialog = alertBuilder.create()
        dialog!!.show()
    }

    fun dismiss()
    {
        dialog?.dismiss()
    }

    fun show() {
        // Each call builds a new dialog. The field then refers only to the newest one, which is
        // the one dismiss() closes.
        initDialog()
        dialog?.show()
    }

    companion object {
        /**
         * Logs a fixed message, then starts the intent; a null intent returns without starting
         * anything.
         */
        @JvmStatic
        fun startActivity(activity: Activity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
