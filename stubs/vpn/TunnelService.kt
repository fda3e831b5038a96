// Stand-in for the VPN engine's service (an OpenVPN-style client library), which cannot be had
// here. No tunnel is made: start and stop only change the engine's state and send it as the local
// broadcast "connectionState" with the extra "state" (CONNECTED, NOPROCESS; VpnStatus.fromString
// maps them). The service is declared in the manifest and bound by VpnController.
package vpn

import android.content.Context
import android.content.Intent
import android.net.TrafficStats
import android.net.VpnService
import android.os.Binder
import android.os.IBinder
import android.os.Process
import android.os.SystemClock
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class TunnelService : VpnService() {
    /**
     * VpnService itself gives null unless the intent carries its SERVICE_INTERFACE action; this
     * service returns an empty Binder instead, so a plain bindService still connects.
     */
    override fun onBind(intent: Intent?): IBinder = super.onBind(intent) ?: Binder()

    companion object {
        /** When the tunnel came up (elapsed realtime), 0 while there is none. */
        @Volatile
        var connectedSince = 0L
            private set
        private var rxBase = 0L
        private var txBase = 0L

        fun start(context: Context) {
            rxBase = received()
            txBase = sent()
            connectedSince = SystemClock.elapsedRealtime()
            send(context, "CONNECTED")
        }

        fun stop(context: Context) {
            connectedSince = 0L
            send(context, "NOPROCESS")
        }

        /** The app's bytes received and sent since the tunnel came up. */
        fun traffic(): Pair<Long, Long> = (received() - rxBase).coerceAtLeast(0) to (sent() - txBase).coerceAtLeast(0)

        private fun received() = TrafficStats.getUidRxBytes(Process.myUid())

        private fun sent() = TrafficStats.getUidTxBytes(Process.myUid())

        private fun send(context: Context, state: String) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("connectionState").putExtra("state", state))
        }
    }
}
