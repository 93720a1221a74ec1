package com.obvovan.search.dto

import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.base.dto.Page
import java.io.Serializable

/** One page of series from goapi/album/list or goapi/album/search. */
data class VideoEntity(
    val list: List<BaseVideoInfo>?,
    val page: Page?
) : Serializable
