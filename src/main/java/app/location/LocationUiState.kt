/*
 * Three states a screen renders; only Completed carries data, the GeoInfo of a lookup that
 * succeeded.
 */
package app.location

import app.api.GeoInfo

/** The geo lookup of the Location screen: Loading until the answer, then Completed or Error. */
sealed class LocationUiState {
    object Loading : LocationUiState()
    data class Completed(val data: GeoInfo) : LocationUiState()
    object Error : LocationUiState()
}
