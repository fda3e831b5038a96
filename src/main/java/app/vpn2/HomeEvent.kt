package app.vpn2

import com.dalvalia.network.securevpn.app.component.Routes

sealed class HomeEvent() {
    object Idle : HomeEvent()

    /**
     * HomeViewModel turns this into Idle unless ads are enabled.
     */
    data class ShowRoute(val option: Routes.Home) : HomeEvent()
}
