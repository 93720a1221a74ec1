/*
 * Holds app-level ad, audit and offer wall flags; Gson maps is_audit and open_offerwall onto the
 * camel-case fields.
 */
package com.obvovan.base.base

import com.google.gson.annotations.SerializedName

data class AppConfigEntity(
    var app_id: Int,
    var open_startup_ad: Boolean,
    var open_rewarded_ad: Boolean,
    var poster: Poster?,
    @SerializedName("is_audit")
    val isAudit: Boolean,
    @SerializedName("open_offerwall")
    val openOfferWall: Boolean,
)
