/*
 * Shows a full-screen failure notice that the user can only close, by tapping tvHappyGet, pressing
 * back or tapping outside it.
 */
package com.obvovan.profile.recharge.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialog

import com.obvovan.base.R
import com.obvovan.base.utils.setClick

class Gold2VFailDialog(context: Context) : AppCompatDialog(context, R.style.CommonDialog) {

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.obvovan.profile.R.layout.dialog_g2v_fail)
        // Makes the window fill the screen in both directions instead of wrapping its content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // If the layout has no tvHappyGet view, the ?. call leaves the button unbound and throws
        // nothing.
        findViewById<View>(com.obvovan.profile.R.id.tvHappyGet)?.setClick(::onCloseClick)
    }


    private fun onCloseClick(view: View) {
        dismiss()
    }
}
