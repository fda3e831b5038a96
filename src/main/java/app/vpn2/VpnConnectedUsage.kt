/*
 * Connection usage snapshot; defaults are a zero duration text, zero total and empty byte strings.
 */
package app.vpn2

data class VpnConnectedUsage(
    val duration: String = "00h 00m 00s",
    val total: Long = 0,
    val byteIn: String = "",
    val byteOut: String = ""
)
