/*
 * Encodes to a single line with NO_WRAP; decodes with default flags.
 */
package com.obvovan.base.utils

import android.util.Base64

object Base64Util {
    fun encode(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)

    fun decode(data: String?): ByteArray = Base64.decode(data, Base64.DEFAULT)
}
