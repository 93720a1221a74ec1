package com.obvovan.base.utils

import android.content.Context
import android.content.Intent

object ShareUtils {
    /** Offers the text to the apps that can share plain text. */
    fun shareTxt(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
