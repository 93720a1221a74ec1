/*
 * Plain mutable holder whose fields all start empty, zero or false, with a no-op action and no
 * binding until one is assigned.
 */
package com.obvovan.profile

import com.obvovan.profile.databinding.ItemPrileActionViewBinding

class ProfileItemAction {
    var resId: Int = 0
    var title: String = ""
    var action: () -> Unit = {}
    var line: Boolean = false
    var switchButton: Boolean = false
    var isShowLine: Boolean = false
    var isWelfare: Boolean = false
    var isG2V: Boolean = false
    var profileBinding: ItemPrileActionViewBinding? = null
}
