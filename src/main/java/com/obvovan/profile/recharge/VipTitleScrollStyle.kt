/*
 * Maps scroll offset to a clamped 0–1 fraction; non-positive distance gives 0 or 1.
 */
package com.obvovan.profile.recharge

fun calculateVipTitleScrollProgress(scrollY: Int, fadeDistancePx: Int): Float {
    if (fadeDistancePx <= 0) {
        return if (scrollY > 0) 1f else 0f
    }
    return (scrollY.toFloat() / fadeDistancePx).coerceIn(0f, 1f)
}
