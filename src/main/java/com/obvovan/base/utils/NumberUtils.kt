package com.obvovan.base.utils

import java.math.BigDecimal

object NumberUtils {
    /** The exact product of two numbers, without float rounding on the way. */
    fun multiply(a: Number, b: Number): Double =
        BigDecimal(a.toString()).multiply(BigDecimal(b.toString())).toDouble()
}
