/*
 * Gives each engine state one shared instance, except the disconnected state, a data class that
 * carries whether to keep the server, whether to reconnect and why. Data objects and the data
 * class compare by value, so states can be matched with equality.
 */
package vpn

/**
 * A state of the VPN, or a command pushed through the same status flow (StopVpn, NewConnection,
 * AlterPortReconnectVpn, written in Java). It is open to those Java subclasses, whose super(null)
 * passes the unused marker.
 */
abstract class VpnStatus(@Suppress("UNUSED_PARAMETER") marker: Any?) {
    data object ConnectedState : VpnStatus(null)

    /** keepServer keeps the selected server for a retry; reconnect asks for one; message tells why. */
    data class DisconnectedState(
        val keepServer: Boolean = false,
        val reconnect: Boolean = false,
        val message: String? = null
    ) : VpnStatus(null)

    data object AuthFailedState : VpnStatus(null)

    data object ReconnectingState : VpnStatus(null)

    /** The engine waits, with no network to connect over. */
    data object IdleState : VpnStatus(null)

    data object UnknownState : VpnStatus(null)

    companion object {
        /** Maps the state string of the engine's connectionState broadcast. */
        @JvmStatic
        fun fromString(state: String): VpnStatus = when (state) {
            "CONNECTED" -> ConnectedState
            "NOPROCESS" -> DisconnectedState()
            "AUTH_FAILED" -> AuthFailedState
            "RECONNECTING" -> ReconnectingState
            "NONETWORK" -> IdleState
            else -> UnknownState
        }
    }
}
