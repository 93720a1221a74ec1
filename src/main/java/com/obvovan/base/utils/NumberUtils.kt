package com.obvovan.base.utils

import java.math.BigDecimal

object NumberUtils {
    /** The exact product of two numbers, without float rounding on the way. */
    fun multiply(a: Number, b: Number): Double =
        BigDecimal(a.toString()).multiply(BigDecimal(b.toString())).toDouble()

    /** The same for numbers held as text; missing or unreadable text counts as 0. */
    fun multiply(a: String?, b: String): Double = multiply(a?.toBigDecimalOrNull() ?: 0, BigDecimal(b))
}
