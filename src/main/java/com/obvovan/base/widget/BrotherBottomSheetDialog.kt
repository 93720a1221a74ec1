/*
 * Subclasses the Material BottomSheetDialog, passing each constructor's arguments straight to the
 * matching super constructor; onStart only calls through, so it behaves as the base dialog.
 */
package com.obvovan.base.widget

import android.content.Context
import android.content.DialogInterface

import com.google.android.material.bottomsheet.BottomSheetDialog

class BrotherBottomSheetDialog : BottomSheetDialog {
    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {

    }

    constructor(context: Context, theme: Int) : super(context, theme) {
    }

    constructor(context: Context) : super(context) {
    }

    override fun onStart() {
        super.onStart()
    }
}
