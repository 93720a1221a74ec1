package com.obvovan.search.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A filter entry: a category, or a sort order with its sort id. */
data class CategoryBean(
    @SerializedName("label_id")
    val labelId: Int,
    @SerializedName("label_name")
    val labelName: String,
    @SerializedName("is_short_drama")
    val isShortDrama: Int
) : Serializable
