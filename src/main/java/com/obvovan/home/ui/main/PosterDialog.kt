/*
 * Shows a poster image in a transparent AlertDialog and, when the image is tapped, routes
 * according to the Poster's jump type. setData must run before show, because buildDialog reads the
 * lateinit placardData. Without it the access throws inside show's try block and no dialog
 * appears. buildDialog inflates the layout, wires the background, image and close taps, loads the
 * image and keeps the shown dialog so dismiss can close it.
 */
package com.obvovan.home.ui.main

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.obvovan.base.R
import com.obvovan.base.base.Poster
import com.bumptech.glide.Glide

class PosterDialog(private val activity: Activity) {
    private var dialog: AlertDialog? = null
    lateinit var placardData: Poster
    /**
     * Sent as the cover-image extra when jump type 1 opens the video page; it stays empty unless a
     * caller sets it.
     */
    var imgSrc: String = ""

    fun setData(placardData: Poster) {
        this.placardData = placardData
    }

    fun show() {
        try {
            buildDialog()
            dialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    private fun buildDialog() {
        val mBuilder = AlertDialog.Builder(activity,R.style.TransparentDialog)
        val view = activity.layoutInflater.inflate(
            com.obvovan.home.R.layout.poster_dialog,
            activity.findViewById<ViewGroup>(com.obvovan.home.R.id.dialog)
        )
        mBuilder.setView(view)

        // 点击空白区域关闭
        view.findViewById<ConstraintLayout>(com.obvovan.home.R.id.dialog).setOnClickListener {
            dismiss()
        }

        // 点击图片跳转
        val imageView = view.findViewById<ImageView>(com.obvovan.home.R.id.img)
        imageView.setOnClickListener {
            handleJump()
        }

        Glide.with(activity).load(placardData.image)
            .placeholder(R.drawable.bg_toast_background).into(imageView)
        view.findViewById<ImageView>(com.obvovan.home.R.id.close).setOnClickListener {
            dismiss()
        }
        // Builder.show creates and displays the dialog at once, and keeping the result is what
        // lets dismiss close it.
        dialog = mBuilder.show()
    }

    /**
     * Type 1 opens the video player with content parsed as an integer id, flagged as long when
     * albumType is "2". Type 2 opens content as a URI through ACTION_VIEW. Type 3 uses content as
     * a route path. Any other value only closes the dialog.
     */
    private fun handleJump() {
        if (placardData.jumpType == 1) {
            ARouter.getInstance().build("/detail/video_play_activity").withInt(
                "player_video_id", placardData.content.toInt()
            ).withString(
                "player_video_img", imgSrc
            ).withBoolean(
                "is_long_video",
                placardData.albumType == "2"
            ).navigation(activity)
        } else if (placardData.jumpType == 2) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(placardData.content)
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (placardData.jumpType == 3) {
            try {
                ARouter.getInstance().build(placardData.content.toString()).navigation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs after every branch, so the dialog closes even when a launch failed and was caught.
        dismiss()
    }
}
