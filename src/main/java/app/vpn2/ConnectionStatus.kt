/*
 * Three button states, each pairing a string resource with a fixed English label. Connecting and
 * Disconnected use the same notConnected resource, so only label tells them apart.
 */
package app.vpn2

import com.dalvalia.network.securevpn.R

/**
 * ```kotlin
 * when (status) {
 *      is ConnectionStatus.Connected -> Unit
 *      is ConnectionStatus.Connecting -> Unit
 *      is ConnectionStatus.Disconnected -> Unit
 * }
 * ```
 */
sealed class ConnectionStatus(
    val labelRes: Int,
    val label: String
) {
    data object Disconnected : ConnectionStatus(
        labelRes = R.string.notConnected,
        label = "Tap to connect"
    )

    data object Connecting : ConnectionStatus(
        labelRes = R.string.notConnected,
        label = "Connecting"
    )

    data object Connected : ConnectionStatus(
        labelRes = R.string.connected,
        label = "Connected"
    )
}
