/*
 * Holds one app-wide coroutine scope, created lazily on first access.
 */
package com.obvovan.detail.config

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object MediaScope {
     val applicationScope:CoroutineScope by lazy {
         createSupervisorScope()
     }
    /**
     * SupervisorJob stops one failed child from cancelling its siblings.
     */
    private fun createSupervisorScope() = CoroutineScope(SupervisorJob())
}
