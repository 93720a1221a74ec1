package com.obvovan.base.dto

import com.obvovan.base.bean.Category

/**
 * A series as lists show it.
 */
data class BaseVideoInfo(
    val category: List<Category>?
)
