/*
 * Passes each request for the geo API to ServerRepository.createIpApi.
 */
package vpn

import app.network.ApiService

/** The geo service's API (ip-api form), for the country lookup at start. */
object ApiProvider {
    fun getApiService(): ApiService = ServerRepository.createIpApi()
}
