/*
 * Groups environment checks: whether the active network has a VPN transport, whether Build
 * properties match emulator signatures, and the plan-B flag from AppConfig. vpnStatus returns
 * false for any input, and checkB ignores its Context argument.
 */
package com.obvovan.base.rpc

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import com.obvovan.base.config.AppConfig

object HttpCheckUtils {

    //是否使用VPN
    private fun checkVpn(application: Context): Boolean {
        // activeNetwork needs API 23 and the ACCESS_NETWORK_STATE permission.
        val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetwork
        // Returns null for a null or unknown network, so the check yields false.
        val networkCapabilities = manager.getNetworkCapabilities(network)
        return networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    //是否是模拟器
    private fun isEmulatorBySystemProperty(): Boolean {
        // Any single match returns true at once; for example, Build.HARDWARE "goldfish" is enough.
        // Only the MANUFACTURER comparison ignores case.
        if (Build.BRAND.startsWith("generic") || Build.MANUFACTURER.equals("unknown", true) ||
            Build.MODEL.contains("sdk") || Build.MODEL.contains("Emulator") ||
            Build.HARDWARE == "goldfish" ||
            Build.HARDWARE == "vbox86" ||
            Build.PRODUCT == "sdk" || Build.PRODUCT == "google_sdk" ||
            System.getProperty("ro.kernel.qemu") == "1"
        ) {
            return true
        }

        // Adds FINGERPRINT prefixes and the "Android SDK built for x86" model to the checks above.
        return (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown"))
                || Build.HARDWARE == "goldfish"
                || Build.HARDWARE == "vbox86"
                || Build.PRODUCT == "sdk"
                || Build.PRODUCT == "google_sdk"
                || Build.MODEL.contains("sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")

    }

    //是否是Plan b
    fun checkB(application: Context) = AppConfig.isPlanB

    fun vpnStatus(application: Context) :Boolean{
        return false
    }


}
