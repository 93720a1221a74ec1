/*
 * Declares one method, getType, through which an implementer reports an integer.
 */
package com.obvovan.base.interfaces

interface TypeInterfaces {
    fun getType(): Int
}
