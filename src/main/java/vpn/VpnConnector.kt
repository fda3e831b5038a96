/*
 * Holds the controller weakly: if none was attached or it has been collected, connect does
 * nothing; otherwise the server is first turned into a connection profile.
 */
package vpn

import app.api.ServerConfig
import app.config.store.ConfigMappingKt
import java.lang.ref.WeakReference

/** Connects a server through the VPN controller of the running MainActivity. */
object VpnConnector {
    private var controller = WeakReference<VpnController>(null)

    /** MainActivity hands over its controller when it creates it. */
    fun attach(controller: VpnController) {
        this.controller = WeakReference(controller)
    }

    fun connect(server: ServerConfig) {
        controller.get()?.connect(ConfigMappingKt.toRecordConfig(server))
    }
}
