/*
 * register must run before either query, because the connectivity manager is late-initialised.
 */
package vpn

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Answers whether the device has a network, and whether a VPN carries it. */
object NetworkMonitor {
    private lateinit var connectivity: ConnectivityManager

    fun register(context: Context) {
        connectivity = context.applicationContext.getSystemService(ConnectivityManager::class.java)!!
    }

    /** The device has a default network. */
    fun isNetworkAvailable(): Boolean = connectivity.activeNetwork != null

    /**
     * False with no default network or unreadable capabilities; true only when the default network
     * has the VPN transport.
     */
    fun isVpnActive(): Boolean = connectivity.activeNetwork
        ?.let { connectivity.getNetworkCapabilities(it) }
        ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
}
