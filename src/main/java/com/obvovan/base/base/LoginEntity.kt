/*
 * Holds a login response's nullable token and the integer that Gson reads from the
 * transfer_sync_vip key.
 */
package com.obvovan.base.base

import com.google.gson.annotations.SerializedName
import me.goldze.mvvmhabit.base.BaseModel

data class LoginEntity(var token: String?,
                       @field:SerializedName("transfer_sync_vip")
                       var transferSyncVip: Int) : BaseModel()
