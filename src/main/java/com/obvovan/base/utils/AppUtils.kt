package com.obvovan.base.utils

import com.obvovan.base.global.Globals

object AppUtils {
    /** The installed app's version name, as the Application read it at start. */
    fun getAppVersionName(): String = Globals.Package.getVersionName()
}
