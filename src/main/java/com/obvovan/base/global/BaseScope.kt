package com.obvovan.base.global

import kotlinx.coroutines.CoroutineScope

/**
 * The app-wide scope the top-level request helpers launch in; the Application sets it at start.
 */
object BaseScope {
    var baseScope: CoroutineScope? = null
}
