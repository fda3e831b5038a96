/*
 * Runs AppGlobals.initialize once per process, before any activity's onCreate.
 */
package com.dalvalia.network.securevpn.app

import android.app.Application
import vpn.AppGlobals

/** The app: starts the start-up pipeline of AppGlobals. */
class VpnApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppGlobals.initialize(this)
    }
}
