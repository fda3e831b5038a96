/*
 * Holds one StateFlow that the screen observes; loadLocation sets Loading, runs the lookup in
 * viewModelScope and ends in Completed or Error. The factory supplies the ApiService for the geo
 * service, so screens obtain the ViewModel through it rather than through the constructor.
 */
package app.location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.network.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import vpn.ServerRepository

/** Looks up where an address is, or this connection when no address is given (ip-api form). */
class LocationViewModel(private val api: ApiService) : ViewModel() {
    private val _uiState = MutableStateFlow<LocationUiState>(LocationUiState.Loading)
    val uiState: StateFlow<LocationUiState> = _uiState.asStateFlow()

    fun loadLocation(query: String?) {
        // Set before launching, so a repeated call shows Loading again instead of the previous
        // result.
        _uiState.value = LocationUiState.Loading
        viewModelScope.launch {
            _uiState.value = try {
                // Both null and the empty string mean this connection's own address; any other
                // text goes into the path as the address.
                val geo = if (query.isNullOrEmpty()) api.fetchGeo() else api.fetchGeo(query)
                // ip-api answers a failed lookup with status "fail".
                if (geo.status == "success") LocationUiState.Completed(geo) else LocationUiState.Error
            } catch (e: Exception) {
                // Network and parse failures end here, the same as a lookup answered with a failed
                // status.
                LocationUiState.Error
            }
        }
    }

    companion object {
        val factory = viewModelFactory {
            initializer { LocationViewModel(ServerRepository.createIpApi()) }
        }
    }
}
