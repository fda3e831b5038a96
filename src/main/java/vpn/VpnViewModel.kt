/*
 * Connects a VPN controller to one activity. It sends the controller's callbacks (status, traffic,
 * errors, permission requests) into a shared status view model, and it acts on the states that
 * view model sends back. launchStatusCollection first calls register, then collects the view
 * model's server state while the activity is at least CREATED. StatusHandler turns each collected
 * state into a stop, a reconnect or a saved profile. VPN permission goes through an activity
 * result launcher, and the controller is unbound when the activity is destroyed.
 */
package vpn

import com.dalvalia.network.securevpn.R
import app.vpn.VpnServerRepository
import app.vpn2.VpnViewModel as VpnStatusViewModel
import app.vpn2.VpnConnectedUsage
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class VpnViewModel(
    private val activity: ComponentActivity,
    private val repository: VpnServerRepository
) : VpnController(activity.applicationContext, activity.lifecycleScope) {
    /**
     * The view model comes lazily from the activity's ViewModel store through the given factory,
     * so it outlives configuration changes of this activity.
     */
    private val viewModel by activity.viewModels<VpnStatusViewModel> {
        VpnStatusViewModel.Factory
    }
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            // Pairs with the observer added in init, so the binding never outlives the activity.
            unbind()
        }

    }

    init {
        activity.lifecycle.addObserver(lifecycleObserver)
    }
    /**
     * registerForActivityResult must run before the activity is STARTED, so this object has to be
     * built while the activity is being created.
     */
    private val permissionLauncher = activity.registerForActivityResult(VpnPermissionContract()) {
        onPermissionResult(this, it)
    }

    fun getStatusViewModel(): VpnStatusViewModel {
        return viewModel
    }


    /**
     * If permission is granted and a config is stored, it connects and marks the profile prepared.
     * If permission is denied or no config is stored, it only publishes a disconnected status.
     */
    private fun onPermissionResult(controller: VpnViewModel, result: Boolean) {
        val config = controller.getConfig()
        if (result && config != null) {
            controller.connect(config)
            controller.getStatusViewModel().getProfilePrepared().value = true
        } else {
            controller.disconnect()
        }
    }

    override fun updateTraffic(duration: String, total: Long, byteIn: String, byteOut: String) {
        getStatusViewModel().setUsage(VpnConnectedUsage(duration, total, byteIn, byteOut))
    }

    /**
     * The caller owns the returned Job. repeatOnLifecycle restarts collection whenever the
     * activity reaches CREATED again and cancels it on destroy.
     */
    fun launchStatusCollection(): Job {
        register()
        return activity.lifecycleScope.launch {
            activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                getStatusViewModel().getServerState().collect(StatusHandler())
            }
        }
    }

    fun disconnect() {
        // Publishes a disconnected status with both flags false; this does not call stop.
        getStatusViewModel().updateStatus(VpnStatus.DisconnectedState(false, false))
    }

    override fun hasNetwork(): Boolean {
        return NetworkMonitor.isNetworkAvailable()
    }

    override fun onStatusChanged(status: VpnStatus) {
        super.onStatusChanged(status)
        // Saves the profile only for these two states, but every status is still forwarded below.
        if (status in listOf(VpnStatus.DisconnectedState(), VpnStatus.ConnectedState)) {
            val config = getConfig()
            if (config != null) {
                getStatusViewModel().saveProfile(config)
            }
        }
        getStatusViewModel().updateStatus(status)
    }

    override fun onAlreadyRunning() {
        super.onAlreadyRunning()
        Toast.makeText(
            context, context.getString(R.string.server_status_process), Toast.LENGTH_SHORT
        ).show()
    }

    override fun onPrepareRequired(intent: Intent) {
        super.onPrepareRequired(intent)
        permissionLauncher.launch(intent)
    }

    override fun onServiceBound() {
        super.onServiceBound()
        // If the service binds while a connection is already up, this asks the view model to
        // disconnect. Otherwise it saves the current config, or returns early when there is none.
        if (isConnected()) {
            getStatusViewModel().disconnect()
        } else {
            // save config
            val config = getConfig() ?: return
            getStatusViewModel().saveProfile(config)
        }
    }

    override fun prepareProfile() {
        getStatusViewModel().getProfilePrepared().value = true
    }

    override fun onError(exception: Exception) {
        super.onError(exception)
        // An error becomes a disconnected status that carries the exception's message.
        getStatusViewModel().updateStatus(
            VpnStatus.DisconnectedState(
                false,
                false,
                exception.message
            )
        )
    }

    private inner class StatusHandler : FlowCollector<VpnStatus> {
        override suspend fun emit(value: VpnStatus) {
            handleStatus(value)
        }

        /**
         * StopVpn passes its dialog and refresh flags to stop. AlterPortReconnectVpn retries on
         * the alternative port, or reports disconnected when no server or port exists.
         * NewConnection passes null to connect when the server is missing.
         */
        suspend fun handleStatus(status: VpnStatus) {
            when (status) {
                is StopVpn -> stop(status.isShowDialog(), status.isRefresh())
                is AlterPortReconnectVpn -> {
                    val config = status.getServer()
                    if (config != null && config.hasAlternativePort()) {
                        connect(config.withAlternativePort())
                    } else {
                        onStatusChanged(VpnStatus.DisconnectedState())
                    }
                }

                is NewConnection -> {
                    val config = status.getServer()
                    connect(config?.forNewConnection())
                }
                is VpnStatus.AuthFailedState -> {
                    Toast.makeText(
                        activity.applicationContext,
                        activity.getString(R.string.invalid),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                is VpnStatus.ConnectedState -> {
                    getConfig()?.also { getStatusViewModel().saveProfile(it) }
                }
                is VpnStatus.DisconnectedState -> {
                    getConfig()?.also { getStatusViewModel().saveProfile(it) }
                }
            }
        }

    }

    class VpnPermissionContract : ActivityResultContract<Intent, Boolean>() {
        /**
         * The prepare intent from the controller is launched unchanged.
         */
        override fun createIntent(context: Context, input: Intent) = input

        /**
         * Any result other than RESULT_OK, including a cancel, counts as a denial.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK

    }
}
