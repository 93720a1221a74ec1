package com.obvovan.search.dto

import java.io.Serializable

/** The categories from goapi/album/label_list; an ArrayList because the tab puts "All" first. */
data class CategoryEntity(
    val category: ArrayList<CategoryBean>?
) : Serializable
