/*
 * Hosts the app's Compose screens. onCreate builds the VPN controller, hands it to VpnConnector,
 * starts its status collection, and then sets the navigation host as content.
 */
package com.dalvalia.network.securevpn.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import com.dalvalia.network.securevpn.app.component.AppNavGraphKt
import vpn.VpnConnector
import vpn.VpnSession
import vpn.VpnViewModel

/** The app's screens: AppNavHost over the VPN controller. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The controller registers the VPN permission launcher, so it is made before the activity
        // starts. It shares the activity's app.vpn2.VpnViewModel with AppNavHost.
        val controller = VpnViewModel(this, VpnSession.repository)
        VpnConnector.attach(controller)
        // Runs on every onCreate, so a recreated activity builds, attaches and starts a new
        // controller.
        controller.launchStatusCollection()
        // Modifier and both view models defaulted (mask 7): AppNavHost takes them from this activity.
        setContent { AppNavGraphKt.AppNavHost(null, null, null, currentComposer, 0, 7) }
    }
}
