/*
 * Asks the user to confirm an action described by a string built from money and name. Sure runs
 * the caller's clickSure callback and then closes the dialog. Cancel, back or an outside tap close
 * it without running the callback.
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

class Gold2VSureDialog(context: Context, val money: Int, val name: String, val clickSure: ()->Unit) : AppCompatDialog(context, R.style.CommonDialog) {

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.obvovan.profile.R.layout.dialog_g2v_sure)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // money is converted to text before formatting, so money 100 and a given name pass "100"
        // and that name as the two arguments of str_sure_des.
        findViewById<TextView>(com.obvovan.profile.R.id.tvG2VDes)?.text = context.getString(com.obvovan.base.R.string.str_sure_des, money.toString(), name)
        findViewById<View>(com.obvovan.profile.R.id.tvCancel)?.setClick(::onCancelClick)
        findViewById<View>(com.obvovan.profile.R.id.tvSure)?.setClick(::onSureClick)
    }


    private fun onCancelClick(view: View) {
        dismiss()
    }
    private fun onSureClick(view: View) {
        // The callback runs before dismiss, so the dialog is still showing while it executes; if
        // it throws, dismiss is never reached.
        clickSure.invoke()
        dismiss()
    }
}
