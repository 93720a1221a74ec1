/*
 * Serializable id and name pair, held in MediaEntry's optional category list.
 */
package com.obvovan.base.bean

import java.io.Serializable

data class Category(
    val id:Int,
    val name:String
):Serializable
