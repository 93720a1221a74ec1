/*
 * Receives purchase outcomes: a paid episode unlock, or a granted ad reward.
 */
package com.obvovan.detail.listener

interface VideoBuyListener {
    fun paySuccess(eId : Int,videoUrl : String? , isGoldBuy : Boolean)
    fun adRewarded()
}
