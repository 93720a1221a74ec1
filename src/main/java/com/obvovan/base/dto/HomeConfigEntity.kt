package com.obvovan.base.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The home tab's top section: the banner's slides and the plates below it.
 */
data class HomeConfigEntity(
    val banners: ArrayList<BannerInfo>?,
    val plates: List<Plate>?
) : Serializable {

    /**
     * A titled row of series. style picks its layout (AppConfig.homeStyle1..3, else a list); items
     * is its first page, total the count of all its series.
     */
    data class Plate(
        @SerializedName("plate_id")
        val plateId: Int,
        val name: String?,
        val items: MutableList<BaseVideoInfo>?,
        val style: String?,
        val total: Int
    ) : Serializable
}
