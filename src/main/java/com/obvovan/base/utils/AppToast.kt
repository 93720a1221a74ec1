/*
 * Shows short toasts built from the app's own layouts. show keeps the last text, placement and
 * accepted time in object-level fields to suppress repeats. showWhite skips that check and always
 * centers its toast.
 */
package com.obvovan.base.utils

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.obvovan.base.R

object AppToast {
    private const val TIME = 1000L
    private var lastClickTime: Long = 0
    private var misCenter: Boolean = false
    private var mLastText: String? = null
    /**
     * Returns true when fewer than TIME ms have passed since the last accepted call. lastClickTime
     * moves only on a false result, so calls inside the window do not extend it; calls at 0, 500
     * and 1200 ms give false, true, false.
     */
    private fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        if (time - lastClickTime < TIME) {
            return true
        }
        lastClickTime = time
        return false
    }

    fun show(context: Context?, str: String?, isCenter: Boolean = false) {
        // 解决重复点击导致的toast重复显示
        if (TextUtils.isEmpty(str) || (isFastDoubleClick() && TextUtils.equals(str, mLastText) && isCenter == misCenter)){
            return
        }
        // 解决非Activity调用导致的toast显示异常
        val mContext = context?: ActivityUtils.getTopActivity()
        val toast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT)
        val layoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val v = layoutInflater.inflate(R.layout.layout_toast, null)
        val text = v.findViewById<TextView>(R.id.tv_toast_message)
        mLastText = str
        misCenter = isCenter
        text.text = str
        toast.view = v
        if (isCenter){
            toast.setGravity(Gravity.CENTER, 0, 0)
        }else{
            // Non-centered toasts sit 150 pixels above the bottom edge.
            toast.setGravity(Gravity.BOTTOM, 0, 150)
        }
        toast.show()
    }

    fun showWhite(context: Context?, str: String) {
        val toast = Toast(context)
        val layoutInflater = LayoutInflater.from(context)
        val v = layoutInflater.inflate(R.layout.layout_white_toast, null)
        val text = v.findViewById<TextView>(R.id.tv_toast_message)
        text.text = str
        toast.view = v
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }
}
