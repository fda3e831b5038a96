/*
 * Entry activity that shows only SplashScreen; it keeps no state, so a recreation shows the splash
 * anew.
 */
package com.dalvalia.network.securevpn.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.home2.SplashScreen

/**
 * The launcher, started again each time the app comes back to the foreground
 * (vpn.SplashLaunchCallbacks): the splash, which moves on to MainActivity by itself.
 */
class SplashActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { SplashScreen() }
    }
}
