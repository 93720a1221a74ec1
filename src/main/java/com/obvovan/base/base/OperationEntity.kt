/*
 * Wraps an untyped, nullable result value in a serializable holder.
 */
package com.obvovan.base.base

import java.io.Serializable

data class OperationEntity(
    val result: Any?,
) : Serializable
