/*
 * Holds the VPN screen's state as StateFlows and turns raw engine statuses into connection states
 * for the UI. Public methods mostly launch a coroutine on viewModelScope that writes one flow. The
 * init block starts two collectors. The first maps each VpnStatus in _vpnStatus to a
 * ConnectionStateType, holding CONNECTED back behind an interstitial-ad wait. The second turns
 * commands from _commands into server-list loads published on _loading. Destination and record
 * carry routing intent and the saved profile between screens.
 */
package app.vpn2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.adloader.AdDefaults
import app.adloader.AdFailEventType
import app.adloader.AdManager
import app.adloader.AdPolicy
import app.adloader.LoadType
import app.adloader.AdLogger
import app.api.ServerConfig
import app.config.store.ConfigMappingKt
import app.state.ConnectionStateType
import app.vpn.LoadingState
import app.vpn.VpnServerRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import config.VpnConfig
import storage.Preferences
import vpn.AppGlobals
import vpn.NewConnection
import vpn.StopVpn
import vpn.VpnConnector
import vpn.VpnSession
import vpn.VpnStatus

class VpnViewModel(
    private val repository: VpnServerRepository
) : ViewModel() {

    private val _serverState = MutableStateFlow<VpnStatus?>(null)
    private val connectionStatus: StateFlow<VpnStatus?> = _serverState.asStateFlow()

    private val _selectedServer = MutableStateFlow<ServerConfig?>(null)
    private val selectedServer: StateFlow<ServerConfig?> = _selectedServer.asStateFlow()

    /**
     * Starts at UnknownState, which the status collector skips, so no connection state is set
     * until a real status arrives.
     */
    private val _vpnStatus = MutableStateFlow<VpnStatus>(VpnStatus.UnknownState)
    private val vpnStatus: StateFlow<VpnStatus> = _vpnStatus.asStateFlow()

    /**
     * Written only by the status collector and by syncState.
     */
    private val _connectionState = MutableStateFlow(ConnectionStateType.NONE)
    private val connectionState: StateFlow<ConnectionStateType> = _connectionState.asStateFlow()

    private val _profile = MutableStateFlow<ProfileState>(ProfileState.Initial)
    private val profile: StateFlow<ProfileState> = _profile.asStateFlow()

    private val _screenState = MutableStateFlow<ScreenState>(ScreenState.Initial)
    private val screenState: StateFlow<ScreenState> = _screenState.asStateFlow()

    private val _loading = MutableStateFlow<LoadingState>(LoadingState.Idle())
    private val loading: StateFlow<LoadingState> = _loading.asStateFlow()

    private val _usage = MutableStateFlow(VpnConnectedUsage())

    /**
     * Has no replay, so a command emitted while the command collector is not subscribed is lost.
     * With a subscriber and no buffer, emit suspends until the collector takes the command.
     */
    private val _commands = MutableSharedFlow<VpnCommand>()

    private val _effects = MutableSharedFlow<Any>()

    /**
     * As a StateFlow it keeps the last message until resetEvent puts Empty back.
     */
    private val events = MutableStateFlow<ShowMessageState>(ShowMessageState.Empty)

    private val _profilePrepared = MutableStateFlow(false)
    /**
     * The running ad-wait coroutine. disconnect cancels it, and so does every status the collector
     * does not skip.
     */
    private var job: Job? = null

    private fun selectServers(autoStart: Boolean, fresh: Boolean): Flow<LoadingState> {
        return repository.selectServers(autoStart, fresh)
    }

    /**
     * Goes through _commands rather than calling the repository, so each load runs in the command
     * collector's scope.
     */
    fun loadServers(
        autoStart: Boolean = false,
        fresh: Boolean = false
    ) {
        viewModelScope.launch {
            _commands.emit(VpnCommand.LoadServers(autoStart, fresh))
        }
    }

    fun selectServer(server: ServerConfig?) {
        viewModelScope.launch {
            _selectedServer.emit(server)
        }
    }

    /**
     * Reads _selectedServer when this coroutine runs and maps it with toRecordConfig. With no
     * server, it emits NewConnection(null).
     */
    fun startConnection() {
        viewModelScope.launch {
            _vpnStatus.emit(NewConnection(_selectedServer.value?.let { ConfigMappingKt.toRecordConfig(it) }))
        }
    }

    /**
     * The ad wait is cancelled before StopVpn is emitted. The collector skips StopVpn, so the
     * connection state changes only when a later DisconnectedState arrives.
     */
    fun disconnect(
        showDialog: Boolean = true,
        refresh: Boolean = false
    ) {
        viewModelScope.launch {
            getJob()?.cancel()
            _vpnStatus.emit(StopVpn(showDialog, refresh))
        }
    }

    fun setConnected() {
        viewModelScope.launch {
            _vpnStatus.emit(VpnStatus.ConnectedState)
        }
    }

    fun setJob(job: Job?) {
        this.job = job
    }

    fun getJob(): Job? = job
    fun getServerState(): StateFlow<VpnStatus> = vpnStatus
    fun getConnectionState(): StateFlow<ConnectionStateType> = connectionState
    fun getSelectedServer(): StateFlow<ServerConfig?> = selectedServer
    fun getProfile(): StateFlow<ProfileState> = profile
    fun getLoading(): StateFlow<LoadingState> = loading
    /**
     * These getters return the mutable flows themselves, so callers can write usage, events and
     * the prepared flag directly.
     */
    fun getUsage(): MutableStateFlow<VpnConnectedUsage> = _usage
    fun getEvents(): MutableStateFlow<ShowMessageState> = events
    fun getProfilePrepared(): MutableStateFlow<Boolean> = _profilePrepared

    fun resetEvent() {
        viewModelScope.launch {
            getEvents().emit(ShowMessageState.Empty)
        }
    }

    fun markLoading() {
        viewModelScope.launch {
            _profile.tryEmit(ProfileState.Loading)
        }
    }

    fun markReady() {
        viewModelScope.launch {
            _profile.tryEmit(ProfileState.Ready)
        }
    }

    fun setUsage(usage: VpnConnectedUsage) {
        viewModelScope.launch {
            getUsage().tryEmit(usage)
        }
    }

    fun reloadProfile() {
        viewModelScope.launch {
            _profile.tryEmit(ProfileState.Initial)
        }
    }

    /**
     * Writes synchronously, unlike the launching setters. If a status equals the current one, the
     * StateFlow drops it and the collector does not handle it again.
     */
    fun updateStatus(status: VpnStatus) {
        _vpnStatus.tryEmit(status)
    }

    /** Why the next connection change happens; First is none. HomeScreen routes on it once. */
    private val _destination = MutableStateFlow<Destination>(Destination.First)
    val destination: StateFlow<Destination> = _destination.asStateFlow()

    /** The saved profile: the one the next connection uses, and the history record once up. */
    private val _record = MutableStateFlow<VpnConfig?>(null)
    val record: StateFlow<VpnConfig?> = _record.asStateFlow()

    /**
     * Replaces the record outright. Null clears it.
     */
    fun saveProfile(config: VpnConfig?) {
        _record.value = config
    }

    fun clearDestination() {
        _destination.value = Destination.First
    }

    /** The user confirms a stop: the disconnection report follows. */
    fun prepareDisconnect() {
        // Only records the intent; the stop itself is started elsewhere.
        _destination.value = Destination.Third
    }

    /** A connection the user asked for, to the current server: its outcome opens a result screen. */
    fun connectWhenReady() {
        // The destination is set before loading starts. startConnection then maps whatever server
        // _selectedServer holds when its coroutine runs.
        _destination.value = Destination.Second
        markLoading()
        selectServer(AppGlobals.selectedServer)
        startConnection()
    }

    /** Another server was chosen: a running connection stops, and Home tells so. */
    fun resetConnection() {
        // When the state is already disconnected, neither the destination nor the connection is
        // touched.
        if (!_connectionState.value.isDisconnected()) {
            _destination.value = Destination.Fourth
            disconnect()
        }
    }

    /**
     * Home asks for the server list (the picker shows it, and a first server is chosen), and a
     * screen made while the engine already runs (a new activity) shows it connected.
     */
    fun syncState() {
        // This forces CONNECTED directly and skips the ad wait, because no ConnectedState arrives
        // for an engine that was already running.
        loadServers(autoStart = true)
        if (AppGlobals.running && _connectionState.value.isDisconnected()) {
            _connectionState.value = ConnectionStateType.CONNECTED
        }
    }

    companion object {
        /**
         * Every instance is built on VpnSession.repository, so all of them share one server
         * source.
         */
        val Factory = viewModelFactory {
            initializer {
                VpnViewModel(VpnSession.repository)
            }
        }
    }

    init {
        viewModelScope.launch {
            getServerState().collect { status ->
                AdLogger.log("status ###:$status")
                // These statuses leave the connection state and any running ad wait as they are.
                if (status is VpnStatus.UnknownState || status is StopVpn || status is VpnStatus.IdleState) {
                    return@collect
                }
                // A new status ends an ad wait still running, so it cannot report CONNECTED over it.
                getJob()?.cancel()
                if (status is VpnStatus.ReconnectingState) {
                    _connectionState.emit(ConnectionStateType.RECONNECTING)
                } else if (status is VpnStatus.DisconnectedState) {
                    // A disconnect that drops the server marks the profile Failed and clears the
                    // stored session key.
                    if (!status.keepServer) {
                        _profile.value = ProfileState.Failed
                        Preferences.putString(Preferences.Keys.sessionKey, "")
                    }
                    // Retries only when the status sets both reconnect and keepServer, and the
                    // profile is still Loading. For example, a keepServer=false disconnect has
                    // already set Failed, so it never retries.
                    if (status.reconnect && _profile.value == ProfileState.Loading && status.keepServer) {
                        val server = getSelectedServer().value
                        if (server != null) {
                            VpnConnector.connect(server)
                        }
                    }
                    val message = status.message
                    if (message != null) {
                        getEvents().emit(ShowMessageState.Message(message))
                    }
                    _connectionState.emit(ConnectionStateType.DISCONNECT)
                } else if (status is VpnStatus.ConnectedState) {
                    AdLogger.log("completed AAA")
                    // The UI shows LOADING_AD until the wait below reports CONNECTED.
                    _connectionState.emit(ConnectionStateType.LOADING_AD)
                    // Waits for an interstitial ad before reporting CONNECTED; a timeout or error reports it as well.
                    setJob(viewModelScope.launch {
                        try {
                            if (AdPolicy.isEnabled()) {
                                AdManager.setVpnConnected(true)
                            }
                            AdManager.requestLoad(LoadType.INTER)
                            // The timeout value from AdDefaults is taken as milliseconds. On
                            // expiry, withTimeout throws TimeoutCancellationException, which the
                            // catch below receives.
                            withTimeout(AdDefaults.loadTimeout().toLong()) {
                                AdManager.loadEventFlow.collect { event ->
                                    if (event == AdFailEventType.AdLoadFailEventType) {
                                        AdLogger.log("completed BBB")
                                        _connectionState.emit(ConnectionStateType.CONNECTED)
                                        // Cancelling ends the collect; the resulting cancellation
                                        // lands in the catch, which ends there.
                                        coroutineContext.job.cancel()
                                    } else {
                                        // Any event other than a load failure only pauses 100 ms
                                        // and keeps collecting. Such a wait therefore ends by
                                        // timeout, and the catch then reports CONNECTED.
                                        delay(100L)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // A cancelled wait (a stop) ends here; only a timeout or an error goes on.
                            coroutineContext.ensureActive()
                            // A timeout reaches this point because it cancels only the inner
                            // block, so ensureActive passes. An outside cancel from disconnect or
                            // a new status does not reach it.
                            AdLogger.log("completed CCC $e")
                            _connectionState.emit(ConnectionStateType.CONNECTED)
                            coroutineContext.job.cancel()
                        }
                    })
                } else {
                    // Any other status, such as NewConnection from startConnection, counts as
                    // connecting.
                    _connectionState.emit(ConnectionStateType.CONNECTING)
                }
            }
        }
        viewModelScope.launch {
            _commands.collect { command ->
                when (command) {
                    is VpnCommand.LoadServers -> launch {
                        selectServers(command.autoStart, command.fresh).collect { state ->
                            AdLogger.log("load vpn state:$state")
                            if (state is LoadingState.Loaded) {
                                // A server is picked only when none is chosen yet. An empty list
                                // leaves it null.
                                if (VpnSession.selectedServer == null) {
                                    VpnSession.selectedServer = state.servers.firstOrNull()
                                }
                                _loading.emit(LoadingState.Loaded(state.servers))
                            } else {
                                // Every non-Loaded state, whether in progress or failed, reaches
                                // the UI as Idle.
                                _loading.emit(LoadingState.Idle())
                            }
                        }
                    }
                    // None carries no work.
                    VpnCommand.None -> Unit
                }
            }
        }
    }
}
