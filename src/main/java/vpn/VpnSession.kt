/*
 * Exposes a server repository built on first use, and a selected server that reads and writes
 * AppGlobals, so the two always agree.
 */
package vpn

import app.api.ServerConfig
import app.vpn.VpnServerRepository

/** The server list and the selected server that the VPN screens work with. */
object VpnSession {
    val repository: VpnServerRepository by lazy { AppGlobals.createRepository() }

    /** The same server as AppGlobals.selectedServer: the splash picks it, the server picker changes it. */
    var selectedServer: ServerConfig?
        get() = AppGlobals.selectedServer
        set(value) {
            AppGlobals.selectedServer = value
        }
}
