/*
 * Two integer type constants held in a companion object: TYPE_VIDEO is 0 and TYPE_AD is 1.
 */
package com.obvovan.base.global

class CommonConstants {
    companion object {
        const val TYPE_VIDEO = 0
        const val TYPE_AD = 1
    }
}
