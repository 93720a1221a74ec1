/*
 * Gson-mapped response holding the can_free_trial flag together with a list of VipBean products.
 */
package com.obvovan.base.bean

import com.obvovan.base.billing.VipBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FreeTriaEntity(
    @SerializedName("can_free_trial")
    val canFreeTrial:Boolean,
    val products:List<VipBean>
):Serializable
