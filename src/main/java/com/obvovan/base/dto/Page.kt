package com.obvovan.base.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Where a paged list stands: the page just sent and how many there are. */
data class Page(
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("page_count")
    val pageCount: Int
) : Serializable
