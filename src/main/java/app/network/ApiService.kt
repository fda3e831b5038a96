package app.network

import app.api.GeoInfo
import app.api.Response
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The backend's calls (on https://api.tunnelclient.example) and the geo service's (on
 * http://ip-api.com); ServerRepository gives each its base URL.
 */
interface ApiService {
    /** The server list. */
    @GET("api/servers")
    suspend fun fetchServers(): Response

    /** Reports the connection probes (a ClientInfo<ConnectState> body). */
    @POST("api/report/connection")
    suspend fun postResult(@Body body: RequestBody)

    /** Reports an ad's revenue (a ClientInfo<AdEvent> body). */
    @POST("api/report/revenue")
    suspend fun connectResult(@Body body: RequestBody)

    /** Where the device's address is, in the ip-api form. */
    @GET("json")
    suspend fun fetchGeo(): GeoInfo

    companion object {
        fun defaultConfig(): MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
    }
}
