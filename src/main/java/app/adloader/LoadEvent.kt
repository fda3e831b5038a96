/*
 * Records one ad load by key, VPN flag and IP. Equality and hashing use the key alone, so same-key
 * events match whatever their IP or start time.
 */
package app.adloader

/**
 * 加载事件数据
 */
class LoadEvent(val key: String,val  vpnNetWork: Boolean = false, val ip: String?, private val startTime: Long = System.currentTimeMillis()) {

    /**
     * Returns whole tenths of a second since startTime, so 2,350 ms gives 23.
     */
    fun elapsedTime(): Int {
        return ((System.currentTimeMillis() - startTime)/100).toInt()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadEvent) return false
        return key == other.key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        return "LoadEvent(key=$key, isVpnNetWork=$vpnNetWork, ip=$ip, start=$startTime)"
    }
}
