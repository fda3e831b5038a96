/*
 * A Retrofit interface whose relative paths resolve against the base URL of the instance that
 * creates it. All calls suspend. The two report calls take a prebuilt RequestBody, so the caller
 * serializes the JSON itself, and their Unit result discards the response body.
 */
package app.network

import app.api.GeoInfo
import app.api.Response
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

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
    suspend fun postConnectionReport(@Body body: RequestBody)

    /** Reports an ad's revenue (a ClientInfo<AdEvent> body). */
    @POST("api/report/revenue")
    suspend fun postRevenueReport(@Body body: RequestBody)

    /** Where the device's address is, in the ip-api form. */
    @GET("json")
    suspend fun fetchGeo(): GeoInfo

    /** Where the given address is. */
    @GET("json/{ip}")
    suspend fun fetchGeo(@Path("ip") ip: String): GeoInfo

    companion object {
        /**
         * The JSON content type with UTF-8 for those report bodies; toMediaTypeOrNull returns null
         * instead of throwing, and this fixed string parses.
         */
        fun jsonMediaType(): MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
    }
}
