/*
 * Drives the startup screen: once the global init state reports completion, it requests ad
 * preloads, resolves a region and a server, and waits on ad loading, then moves screenState from
 * Active to Idle. The region and server work and the ad wait run as two concurrent async jobs that
 * are awaited together, and a final pad keeps the screen up for at least one second. A separate
 * collector on the ad load event flow sets the initialized flag that the ad wait polls. Exceptions
 * from the geo and server calls are swallowed, so they do not stop the switch to Idle.
 */
package app.home2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.adloader.RemoteConfig
import app.adloader.AdFailEventType.AdLoadFailEventType
import app.adloader.AdFailEventType.AdShowFailEventType
import app.adloader.AdManager
import app.adloader.LoadType
import app.network.ApiService
import app.adloader.AdLogger
import app.vpn.ServerListResult
import app.vpn.VpnServerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import vpn.ApiProvider
import vpn.AppGlobals
import vpn.InitState
import vpn.NetworkMonitor
import kotlin.time.measureTime

class StartupViewModel : ViewModel() {

    private val _screenState = MutableStateFlow<ScreenState>(ScreenState.Active)
    val screenState: StateFlow<ScreenState> = _screenState.asStateFlow()

    private var lastDurationMillis: Long = 0
    private var durationMillis: Long = 0
    /**
     * Set to true only by the ad load failure handler below; adWaitJob polls it every 100 ms and
     * otherwise waits out its full 10 second timeout.
     */
    private var initialized = false

    companion object {
        /**
         * Ignores modelClass and returns a new StartupViewModel through an unchecked cast.
         */
        val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return StartupViewModel() as T
            }
        }
    }

    init {
        viewModelScope.launch {
            AppGlobals.stateFlow.collect { state ->
                when (state) {
                    // Every CompleteState value collected here starts a fresh pair of coroutines
                    // in viewModelScope.
                    InitState.CompleteState.INSTANCE -> {
                        viewModelScope.launch {
                            AdManager.requestLoad(LoadType.OPEN)
                            if (RemoteConfig.interEnabled) {
                                AdManager.requestLoad(LoadType.INTER)
                            }
                            val regionJob = async(Dispatchers.Default) {
                                val start = System.currentTimeMillis()
                                // When a server is already selected, both the geo lookup and the
                                // server sync are skipped.
                                if (AppGlobals.selectedServer != null) {
                                    lastDurationMillis = System.currentTimeMillis() - start
                                    return@async
                                }
                                loadRegion()
                                // fast is true when the app is not running, which lets the sync
                                // replace any server that is already selected.
                                syncWithNetwork(!AppGlobals.running)
                                lastDurationMillis = System.currentTimeMillis() - start
                            }
                            val adWaitJob = async(Dispatchers.Default) {
                                val start = System.currentTimeMillis()
                                // Wait up to 10 seconds for the ad flow to finish
                                withTimeoutOrNull(10000L) {
                                    while (isActive) {
                                        if (initialized) {
                                            return@withTimeoutOrNull
                                        }
                                        delay(100)
                                    }
                                }
                                durationMillis = System.currentTimeMillis() - start
                            }
                            // Both jobs run concurrently, so elapsed is about the slower of the
                            // two, up to 10 seconds.
                            val elapsed = measureTime {
                                awaitAll(regionJob, adWaitJob)
                            }
                            AdLogger.log("escape: $elapsed")
                            // Keep the startup screen for at least one second in total
                            delay((1000 - elapsed.inWholeMilliseconds).coerceIn(0L, 1000L))
                            this@StartupViewModel._screenState.emit(ScreenState.Idle)
                        }
                        viewModelScope.launch(Dispatchers.Default) {
                            AdManager.loadEventFlow.collect { event ->
                                when (event) {
                                    AdLoadFailEventType -> {
                                        initialized = true
                                        AdManager.trackAdError(AdShowFailEventType)
                                        // Cancels this collecting coroutine, so only the first
                                        // load failure is handled.
                                        coroutineContext.job.cancel()
                                    }
                                    AdShowFailEventType -> {}
                                }
                            }
                        }
                    }
                    InitState.InitializingState.INSTANCE -> {
                        AdLogger.log("Initialing!!")
                    }
                }
            }
        }
    }

    private fun createRepository(): VpnServerRepository = AppGlobals.createRepository()

    fun getApiService(): ApiService = ApiProvider.getApiService()

    /**
     * Stops after 10 s whether or not the server flow completes, and ignores any exception,
     * leaving selectedServer unchanged on failure.
     */
    private suspend fun syncWithNetwork(fast: Boolean) {
        try {
            withTimeoutOrNull(10000L) {
                createRepository().loadServers(fast).collectLatest { result ->
                    if (result is ServerListResult.Success) {
                        val list = result.servers
                        // With fast false, an existing server is kept; otherwise, the first server
                        // in the list is used, or null if the list is empty.
                        AppGlobals.selectedServer = (
                            if (AppGlobals.selectedServer != null && !fast) AppGlobals.selectedServer else list.firstOrNull()
                        )
                        AdLogger.log("data:$list")
                    } else {
                        // Waits 500 ms after a non-success result; collectLatest cancels this wait
                        // as soon as a newer result arrives.
                        delay(500)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    private suspend fun loadRegion() {
        try {
            // Skips the geo lookup when a VPN is active, because the reported location would then
            // presumably be the tunnel's rather than the device's.
            if (NetworkMonitor.isVpnActive() || AppGlobals.selectedServer != null) {
                return
            }
            val response = getApiService().fetchGeo()
            if (response.status == "success") {
                val countryCode = response.countryCode
                if (countryCode != null) {
                    AppGlobals.countryCode = countryCode
                    // Uppercasing makes the check case-insensitive, so both "us" and "US" set
                    // connected to true; other codes leave connected unchanged.
                    if (AppGlobals.countryCode.uppercase() == "US") {
                        AppGlobals.connected = true
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
