/*
 * Shows a full-screen success notice with the given name as its title. The user closes it by
 * tapping tvHappyGet, pressing back or tapping outside it.
 */
package com.obvovan.profile.recharge.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.obvovan.base.R
import com.obvovan.base.utils.setClick

class Gold2VSucDialog(context: Context, val name: String) : AppCompatDialog(context, R.style.CommonDialog) {

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.obvovan.profile.R.layout.dialog_g2v_suc)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // The name is shown exactly as passed in; if the layout has no tvVipTitle view, this step
        // is skipped.
        findViewById<TextView>(com.obvovan.profile.R.id.tvVipTitle)?.text = name
        findViewById<View>(com.obvovan.profile.R.id.tvHappyGet)?.setClick(::onCloseClick)
    }


    /**
     * The view argument is ignored, so any tap on the bound button simply closes the dialog.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }
}
