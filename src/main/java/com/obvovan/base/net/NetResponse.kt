/*
 * Concrete response envelope that adds a time field and returns data as responseData.
 */
package com.obvovan.base.net

import java.io.Serializable

class NetResponse<T> : BaseResponse<T>(), Serializable {
    var time: String?=null;

    override val responseData: T?
        get() = data

}
