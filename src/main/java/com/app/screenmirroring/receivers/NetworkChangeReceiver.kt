/*
 * Each broadcast received is turned into a Wi-Fi status: the active network's capabilities are
 * checked for the Wi-Fi transport, and the resulting true or false is passed to
 * WifiStateController.updateWifiStatus.
 */
package com.app.screenmirroring.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.wifi.WifiStateController

class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Starts false, so a missing active network, a non-Wi-Fi transport or a
        // NullPointerException in the first block all report false.
        var networkConnectivity: Boolean = false
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    )
                ) {
                    connectivityManager.activeNetworkInfo?.isConnected
                    // Any active network carrying the Wi-Fi transport counts as connected here,
                    // whatever the activeNetworkInfo line above returns.
                    networkConnectivity = true
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        // The status is reported on every broadcast, including a change from true to false.
        try {
            if (networkConnectivity) {
                WifiStateController.updateWifiStatus(true)
            } else {
                WifiStateController.updateWifiStatus(false)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }
}
