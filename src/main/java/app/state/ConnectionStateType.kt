/*
 * Phases of the VPN connection, with the checks the screens make on them.
 */
package app.state

/**
 * The VPN connection as the screens see it. LOADING_AD is the wait for the interstitial between
 * the engine's connected status and CONNECTED, and counts as connecting.
 */
enum class ConnectionStateType {
    /**
     * FAILED falls in no group but its own: it counts as neither connecting nor disconnected.
     */
    NONE, CONNECTING, RECONNECTING, LOADING_AD, CONNECTED, DISCONNECT, FAILED;

    fun isConnecting() = this == CONNECTING || this == RECONNECTING || this == LOADING_AD

    fun isConnected() = this == CONNECTED

    fun isFailed() = this == FAILED

    /** NONE, before any status, counts as disconnected, so the first tap connects. */
    fun isDisconnected() = this == NONE || this == DISCONNECT
}
