/*
 * An immutable record of one loaded ad. time is fixed at construction in epoch milliseconds, and
 * serverIp and loadedOverVpn only read ip and isVpnNetWork.
 */
package app.adloader

/**
 * One loaded ad: the SDK object, its load time (for the one-hour expiry), and the network it was
 * loaded over, which its revenue report carries.
 */
class AdCache(
    val name: String,
    val ad: Any,
    val isVpnNetWork: Boolean = false,
    val ip: String? = null,
    val time: Long = System.currentTimeMillis(),
) {
    /** The VPN server address the ad was loaded through, or "" off the VPN. */
    val serverIp: String get() = ip ?: ""

    /** Loaded through the VPN: clearCaches(vpnMode = true) keeps only these. */
    val loadedOverVpn: Boolean get() = isVpnNetWork

    /**
     * Leaves out ad, so logging a cache never prints the SDK object.
     */
    override fun toString() = "AdCache(name=$name, vpn=$isVpnNetWork, ip=$ip, time=$time)"
}
