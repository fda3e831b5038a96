// Stand-in for the VPN engine's controller (an OpenVPN-style client library), which cannot be had
// here: the constructor, callbacks and calls that vpn.VpnViewModel uses. It asks for the VPN
// permission through VpnService.prepare, starts and stops the stand-in TunnelService (no tunnel),
// hears its connectionState broadcasts, and reports the traffic each second while connected.
package vpn

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.VpnService
import android.os.IBinder
import android.os.SystemClock
import android.text.format.Formatter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import config.VpnConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.IOException

abstract class VpnController(val context: Context, private val scope: CoroutineScope) {
    private var config: VpnConfig? = null
    private var bound = false
    private var traffic: Job? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val status = VpnStatus.fromString(intent.getStringExtra("state") ?: "")
            if (status is VpnStatus.ConnectedState) startTraffic()
            onStatusChanged(status)
        }
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) = onServiceBound()

        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    /** Each second while connected: the time connected, the same in seconds, bytes in and out. */
    open fun updateTraffic(duration: String, total: Long, byteIn: String, byteOut: String) {}

    open fun hasNetwork(): Boolean = true

    open fun onStatusChanged(status: VpnStatus) {}

    /** connect was called while a tunnel is up. */
    open fun onAlreadyRunning() {}

    /** The VPN permission must be granted first: launch the intent, then connect again. */
    open fun onPrepareRequired(intent: Intent) {}

    open fun onServiceBound() {}

    /** Called before the profile of a connect is used. */
    open fun prepareProfile() {}

    open fun onError(exception: Exception) {}

    fun register() {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter("connectionState"))
        bound = context.bindService(Intent(context, TunnelService::class.java), connection, Context.BIND_AUTO_CREATE)
        if (isConnected()) startTraffic()
    }

    fun unbind() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
        if (bound) context.unbindService(connection)
        bound = false
        traffic?.cancel()
    }

    /** The profile of the last connect. */
    fun getConfig(): VpnConfig? = config

    fun isConnected(): Boolean = TunnelService.connectedSince != 0L

    fun connect(config: VpnConfig?) {
        if (config == null) {
            onError(IllegalArgumentException("No server to connect to"))
            return
        }
        this.config = config
        if (isConnected()) return onAlreadyRunning()
        if (!hasNetwork()) return onError(IOException("No network"))
        prepareProfile()
        val permission = VpnService.prepare(context)
        if (permission != null) return onPrepareRequired(permission)
        TunnelService.start(context)
    }

    /** showDialog and refresh are for the caller's screens; the engine stops either way. */
    fun stop(showDialog: Boolean, refresh: Boolean) {
        TunnelService.stop(context)
    }

    private fun startTraffic() {
        if (traffic?.isActive == true) return
        traffic = scope.launch {
            while (isActive && isConnected()) {
                val seconds = (SystemClock.elapsedRealtime() - TunnelService.connectedSince) / 1000
                val (received, sent) = TunnelService.traffic()
                val duration = String.format("%02dh %02dm %02ds", seconds / 3600, seconds / 60 % 60, seconds % 60)
                updateTraffic(duration, seconds, Formatter.formatShortFileSize(context, received), Formatter.formatShortFileSize(context, sent))
                delay(1000)
            }
        }
    }
}
