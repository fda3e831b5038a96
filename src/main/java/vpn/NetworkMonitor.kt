package vpn

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Answers whether the device has a network, and whether a VPN carries it. */
object NetworkMonitor {
    private lateinit var connectivity: ConnectivityManager

    fun register(context: Context) {
        connectivity = context.applicationContext.getSystemService(ConnectivityManager::class.java)
    }

    fun isNetworkAvailable(): Boolean =
        capabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    fun isVpnActive(): Boolean = capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true

    private fun capabilities(): NetworkCapabilities? =
        connectivity.activeNetwork?.let { connectivity.getNetworkCapabilities(it) }
}
