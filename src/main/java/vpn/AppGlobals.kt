/*
 * Holds process-wide state for the VPN app: the application context, a background coroutine scope,
 * VPN status flags and the selected server. initialize runs once per process. It stores the
 * context and registers the foreground tracker right away. Then, in a coroutine, it sets up the
 * stores, network monitor, ad components and the "connectionState" receiver, and emits
 * CompleteState on stateFlow. After that it keeps mirroring the stored running flag into
 * vpnActiveState. The receiver keeps running in step with broadcast VPN states and passes it to
 * AdManager. getDatabase and createRepository need initialize to have set applicationContext
 * first.
 */
package vpn

import app.adloader.AdLoader
import app.adloader.AdManager
import app.api.AppDatabase
import app.api.ServerConfig
import app.cooldown.CooldownStore
import app.config.store.AppDatabaseHolder
import app.vpn.VpnServerRepository
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.adloader.AdLogger
import java.util.Calendar
import java.util.Locale

object AppGlobals {

    lateinit var applicationContext: Context
    /**
     * SupervisorJob keeps one failing child from cancelling the others, such as the long-lived
     * running-flag collector.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Read once from the default locale when the object loads; ServerRepository sends this value
     * in every request envelope.
     */
    var countryCode: String = Locale.getDefault().country

    val vpnActiveState: MutableStateFlow<Boolean> = MutableStateFlow<Boolean>(false)

    /**
     * Being a StateFlow underneath, it replays its latest value, so a collector that subscribes
     * after initialization still receives CompleteState.
     */
    var stateFlow: MutableSharedFlow<InitState> = MutableStateFlow<InitState>(InitState.InitializingState.INSTANCE)

    private val vpnStateReceiver = VpnStateReceiver()

    /**
     * Throws if called before initialize, because applicationContext is lateinit.
     */
    fun getDatabase(): AppDatabase = AppDatabaseHolder.getDatabase(applicationContext)

    fun createRepository(): VpnServerRepository {
        ServerRepository.setAppContext(applicationContext)
        return VpnServerRepository(
            ServerRepository.createLongTimeoutApi(),
            getDatabase()
        )
    }

    fun initialize(context: Context) {
        // A second call returns here, so the receiver is not registered twice and no second
        // collector is launched.
        if (this::applicationContext.isInitialized) return

        applicationContext = context

        // Init ForegroundTracker. Registered here, before any activity starts, so the started
        // count sees every start and stop.
        ForegroundTracker.INSTANCE.registerCallbacks(applicationContext)

        // The steps below run one after another in this coroutine, so initialize itself returns
        // before any of them finish.
        scope.launch {
            // Init CooldownStore
            CooldownStore.instance.init(
                applicationContext
            )

            // Init ConfigStore
            ConfigStore.init(applicationContext)

            // Init NetworkMonitor
            NetworkMonitor.register(applicationContext)

            // Init ServerRepository
            ServerRepository.setAppContext(applicationContext)

            // Init AdLoader and AdManager
            AdLoader.setAppContext(applicationContext)
            AdManager.initAds(applicationContext)

            // Register BroadcastReceiver
            LocalBroadcastManager.getInstance(applicationContext).registerReceiver(
                vpnStateReceiver, IntentFilter("connectionState")
            )

            // Emitted before collectLatest, because collectLatest suspends for as long as the
            // running flow stays active, and any code after it would not run until then.
            stateFlow.emit(InitState.CompleteState.INSTANCE)

            // Mirror the stored running flag into vpnActiveState
            ConfigStore.Store.instance.runningFlow()
                .collectLatest {
                    AdLogger.log("show bb $it")
                    vpnActiveState.value = it
                }
        }
    }

    var running = false
    var startTime: Long = Calendar.getInstance().timeInMillis

    class VpnStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                val state = intent.getStringExtra("state")
                // A missing extra becomes an empty string. Any status other than connected or
                // disconnected leaves running unchanged, but AdManager still receives the current
                // value.
                val status =
                    VpnStatus.fromString(state ?: "")
                if (status is VpnStatus.ConnectedState) {
                    running = true
                } else if (status is VpnStatus.DisconnectedState) {
                    running = false
                }
                AdManager.setVpnConnected(value = running)
            }
        }
    }

    fun startConnectionWatch() {
        scope.launch {
            // Clears the stored flag and the in-memory state together; the collector started in
            // initialize would also echo the stored false.
            ConfigStore.Store.instance.setRunning(false)
            vpnActiveState.value = false
        }
    }

    var selectedServer: ServerConfig? = null
    var connected = false
}
