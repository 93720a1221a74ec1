/*
 * Serializable cast or crew entry, listed in MediaEntry.castCrewList.
 */
package com.obvovan.base.bean

import java.io.Serializable

data class castCrewList(val id:Int,val cast_name:String,val case_type:Int):Serializable
