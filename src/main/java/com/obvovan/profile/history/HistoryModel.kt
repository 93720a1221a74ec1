package com.obvovan.profile.history

import com.obvovan.base.dto.Page
import me.goldze.mvvmhabit.base.BaseModel
import java.io.Serializable

/**
 * 观看记录模型引用类
 */
data class HistoryModel(
    var list: ArrayList<HistoryData>? = null,
    val page: Page
) : BaseModel(), Serializable
