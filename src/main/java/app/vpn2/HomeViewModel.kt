/*
 * Keeps the latest HomeEvent in a StateFlow that starts at Idle and that HomeScreen collects.
 * sendEvent logs the event and replaces ShowRoute with Idle when AdPolicy.isEnabled() returns
 * false. It then assigns the result inside a coroutine launched in viewModelScope, so the update
 * is tied to the view model's lifetime.
 */
package app.vpn2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adloader.AdPolicy
import app.adloader.AdLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {
    private val _event = MutableStateFlow<HomeEvent>(HomeEvent.Idle)
    val state = _event.asStateFlow()

    fun sendEvent(event: HomeEvent) {
        AdLogger.log("_event: $event")
        var ev = event
        if (ev is HomeEvent.ShowRoute) {
            // Unless ads are enabled, the route is dropped and the state resets to idle.
            val adsEnabled = AdPolicy.isEnabled()
            AdLogger.log("_event: $event, show:$adsEnabled")
            if (!adsEnabled) ev = HomeEvent.Idle
        }
        viewModelScope.launch {
            _event.value = ev
            AdLogger.log("_event update:  $ev")
        }
    }
}
