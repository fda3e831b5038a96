/*
 * Immutable profile in which switching ports returns a copy with another portIndex.
 */
package config

/**
 * The profile the VPN connects with. ports holds one or more ports separated by commas;
 * portIndex is the one in use.
 */
data class VpnConfig(
    val country: String,
    val ip: String,
    val timeout: Int,
    val ports: String,
    val netLag: Int,
    val extra: String = "",
    val portIndex: Int = 0,
) {
    /**
     * Blank entries are dropped; for example, "443, 8443," gives [443, 8443], so portIndex 0 has
     * an alternative and portIndex 1 has none.
     */
    private val portList: List<String> get() = ports.split(',').map { it.trim() }.filter { it.isNotEmpty() }

    fun hasAlternativePort(): Boolean = portIndex + 1 < portList.size

    fun withAlternativePort(): VpnConfig = copy(portIndex = portIndex + 1)

    fun forNewConnection(): VpnConfig = copy(portIndex = 0)
}
