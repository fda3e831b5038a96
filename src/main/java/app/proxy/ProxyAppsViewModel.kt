/*
 * Builds the rows of the Proxy Apps screen: on creation the view model lists launchable apps on
 * the IO dispatcher and turns each into a ProxyApp keyed by package name. It publishes them
 * through apps, which starts as Loading and moves to Loaded exactly once.
 */
package app.proxy

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.settings.Settings
import app.util.AppIntents
import app.util.InstalledApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** One row of the Proxy Apps list: the app's package name as its id, its label, the app. */
class ProxyApp(val id: String, val label: String, val app: InstalledApp)

/** The launchable apps of the Proxy Apps screen: none while they are being listed. */
sealed class ProxyAppsState(val data: List<ProxyApp>) {
    object Loading : ProxyAppsState(emptyList())
    class Loaded(data: List<ProxyApp>) : ProxyAppsState(data)
}

/** Lists the launchable apps (AppIntents.getLaunchableApps) once, off the main thread. */
class ProxyAppsViewModel(application: Application) : AndroidViewModel(application) {
    private val _apps = MutableStateFlow<ProxyAppsState>(ProxyAppsState.Loading)
    val apps: StateFlow<ProxyAppsState> = _apps

    init {
        // Readies the preferences behind Settings for this screen; a second init is ignored.
        Settings.init(application)
        viewModelScope.launch {
            // Listing packages and labels stays off the main thread. distinctBy keeps the first
            // entry per package, so no two rows share an id.
            val apps = withContext(Dispatchers.IO) {
                (AppIntents.getLaunchableApps(application) as List<InstalledApp>)
                    .distinctBy { it.packageName }
                    .map { ProxyApp(it.packageName, it.label, it) }
            }
            _apps.value = ProxyAppsState.Loaded(apps)
        }
    }
}
