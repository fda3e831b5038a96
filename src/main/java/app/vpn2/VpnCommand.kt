/*
 * Commands for the view model; None carries no work.
 */
package app.vpn2

/** Work the view model runs in order: LoadServers fetches the server list. */
sealed class VpnCommand {
    data class LoadServers(val autoStart: Boolean, val fresh: Boolean) : VpnCommand()
    object None : VpnCommand()
}
