/*
 * Holds one page of recharge detail records with its paging data, serializable.
 */
package com.obvovan.profile.recharge.bean

import com.obvovan.base.dto.Page

import java.io.Serializable

data class RechargeDetailBean(
    val list: MutableList<RechargeDetailData>,
    val page: Page
): Serializable
