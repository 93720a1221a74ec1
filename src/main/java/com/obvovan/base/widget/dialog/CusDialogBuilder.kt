/*
 * Collects a theme, a content layout and a cancelable flag, then builds a CusDialog in one of
 * three sizing modes. Each create call replaces customDialog with a new instance and does not
 * dismiss the old one. The listener, dismiss and show methods act only on the latest instance, so
 * they do nothing before create. With a null context, create returns the previously built dialog,
 * or null.
 */
package com.obvovan.base.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.obvovan.base.R

class CusDialogBuilder(
    var context: Context?
) {
    var customDialog: CusDialog? = null
    private var layoutId = 0
    private var layoutView: View? = null
    private var theme = R.style.sdk_common_dialog
    private var isCancelable = true

    fun create(): CusDialog? {
        context?.let {
            // Gravity.CENTER is also the constructor's default, so all three create variants
            // centre the dialog.
            customDialog = CusDialog(it, theme, Gravity.CENTER)
            // A view from setLayoutView takes precedence over layoutId, and the id is inflated
            // with no parent.
            layoutView?.let { v ->
                customDialog?.initView(v)
            } ?: kotlin.run {
                customDialog?.initView(LayoutInflater.from(context).inflate(layoutId, null))
            }
            // Only the flag current at this call is applied; a later setCancelable needs another
            // create.
            customDialog?.setCancelable(isCancelable)
        }
        return customDialog
    }

    fun create(widthPadding: Int): CusDialog? {
        context?.let {
            // The width becomes the screen width minus this many pixels, computed in
            // CusDialog.onCreate.
            customDialog = CusDialog(it, theme).apply {
                setWidthPadding(widthPadding)
            }
            layoutView?.let { v ->
                customDialog?.initView(v)
            } ?: kotlin.run {
                customDialog?.initView(LayoutInflater.from(context).inflate(layoutId, null))
            }
            customDialog?.setCancelable(isCancelable)
        }
        return customDialog
    }

    fun create(wScale: Float, hScale: Float): CusDialog? {
        context?.let {
            // Both scales are fractions of the screen, and an hScale of 0 keeps the layout's own
            // height.
            customDialog = CusDialog(it, theme).apply {
                setSize(wScale, hScale)
            }
            layoutView?.let { v ->
                customDialog?.initView(v)
            } ?: kotlin.run {
                customDialog?.initView(LayoutInflater.from(context).inflate(layoutId, null))
            }
            customDialog?.setCancelable(isCancelable)
        }
        return customDialog
    }

    fun dismiss() {
        customDialog?.dismiss()
    }


    fun setCancelable(isCancelable: Boolean): CusDialogBuilder {
        this.isCancelable = isCancelable
        return this
    }

    /**
     * Attaches only to the current dialog, so call it after create.
     */
    fun setOnDismissListener(dismissListener: DialogInterface.OnDismissListener) {
        customDialog?.setOnDismissListener(dismissListener)
    }

    fun setOnShowListener(dismissListener: DialogInterface.OnShowListener) {
        customDialog?.setOnShowListener(dismissListener)
    }

    fun setLayoutId(layoutId: Int): CusDialogBuilder {
        this.layoutId = layoutId
        return this
    }

    fun setLayoutView(layoutView: View): CusDialogBuilder {
        this.layoutView = layoutView
        return this
    }

    /**
     * 设置自定义dialog的主题
     */
    fun setDialogTheme(theme: Int): CusDialogBuilder {
        // Takes effect only on the next create.
        this.theme = theme
        return this
    }

    fun show() {
        // The current dialog is dismissed before it is shown, so calling show on a visible dialog
        // shows it again.
        dismiss()
        customDialog?.show()
    }
}
