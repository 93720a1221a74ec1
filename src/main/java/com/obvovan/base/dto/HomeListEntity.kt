package com.obvovan.base.dto

import java.io.Serializable

/**
 * One page of a home list: the feed (titled by name) or a plate's next items.
 */
data class HomeListEntity(
    val list: MutableList<BaseVideoInfo>?,
    val page: Page,
    val name: String?
) : Serializable
