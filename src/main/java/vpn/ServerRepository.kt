/*
 * Builds Retrofit API clients and posts JSON reports about connection probes and ad revenue. Each
 * payload is wrapped in a ClientInfo envelope. The envelope carries the advertising id, the
 * package string, the app version, the SDK level and AppGlobals.countryCode. It is serialized with
 * Moshi through a parameterized type and turned into a JSON request body. setAppContext must run
 * before any envelope is built, since the advertising id lookup uses appContext. Both report paths
 * swallow exceptions, so callers never learn whether a post succeeded.
 */
package vpn

import app.server.VpnConfig
import app.network.ApiService
import app.api.AdEvent
import app.api.ClientInfo
import app.api.ConnectState
import app.api.ConnectionProbe
import app.api.TimeRequest
import app.config.store.AdFormat
import app.util.TimeFormats
import app.adloader.AdLogger
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.google.android.gms.ads.AdValue
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.lang.reflect.ParameterizedType
import java.util.Date

object ServerRepository {
    @SuppressLint("StaticFieldLeak")
    private lateinit var appContext: Context

    /**
     * The factory is created on first use and then reused by every later client.
     */
    private val apiLazy: Lazy<HttpClientFactory> = lazy { HttpClientFactory() }
    private fun getApiBuilder(): HttpClientFactory = apiLazy.value

    // Create a basic API; timeout and timeValue are not used
    fun createApi(
        timeout: Boolean = true,
        timeValue: Long = 10,
        url: String = "https://api.tunnelclient.example"
    ): ApiService {
        // Each call builds a fresh Retrofit instance and service. The factory always receives
        // false and 7 whatever the parameters, so createDefaultApi and createLongTimeoutApi
        // produce identically configured clients for the same base URL.
        return getApiBuilder().createRetrofit(
            /* retry = */ false,
            /* timeoutSeconds = */ 7).baseUrl(url).build().create(ApiService::class.java)
    }

    fun createDefaultApi(): ApiService {
        return createApi()
    }

    fun createIpApi(): ApiService {
        return createApi(url = "http://ip-api.com")
    }

    // Create API with time
    fun createLongTimeoutApi(): ApiService {
        return createApi(timeout = false, timeValue = 7)
    }

    fun setAppContext(context: Context) {
        // The first context wins. Its applicationContext is stored rather than the passed context
        // itself.
        if (this::appContext.isInitialized) return
        appContext = context.applicationContext
    }

    /**
     * Suspends because the advertising id lookup suspends.
     */
    private suspend fun <T> buildEnvelope(data: T): ClientInfo<T> =
        ClientInfo(
            AdvertisingIdProvider.getAdvertisingId(appContext),
            "com.example.tunnelclient",
            "8.0.0",
            Build.VERSION.SDK_INT.toString(),
            AppGlobals.countryCode,
            data
        )

    private suspend fun buildAdEventBody(adEvent: AdEvent): RequestBody {
        val envelope = buildEnvelope(adEvent)
        // The explicit parameterized type is needed because the generic argument of ClientInfo is
        // erased at runtime, so Moshi could not resolve the payload type without it.
        val type: ParameterizedType = Types.newParameterizedType(
            ClientInfo::class.java,
            AdEvent::class.java
        )

        return Moshi.Builder().build().adapter<ClientInfo<AdEvent>>(type).toJson(envelope)
            .toRequestBody(ApiService.jsonMediaType())
    }

    suspend fun buildTimeBody(): RequestBody {
        // The timestamp is taken at call time, not when the request is sent.
        val now = TimeFormats.formatDateTime(Date())
        val payload = TimeRequest(localTime = now)
        val envelope: ClientInfo<TimeRequest> = buildEnvelope(payload)

        val type: ParameterizedType = Types.newParameterizedType(
            ClientInfo::class.java,
            TimeRequest::class.java
        )

        return Moshi.Builder().build().adapter<ClientInfo<TimeRequest>>(type).toJson(envelope)
            .toRequestBody(ApiService.jsonMediaType())
    }

    private suspend fun buildConnectStateBody(
        conf: VpnConfig,
    ): RequestBody {
        // One probe per server. ip and ping come from the config itself, so every probe
        // repeats them.
        val payload = ConnectState(
            conf.localTime,
            conf.servers.map { server ->
                ConnectionProbe(
                    conf.ip,
                    server.port.toInt(),
                    conf.ping,
                    server.status,
                    server.connectTime.toInt()
                )
            }.toList()
        )

        val envelope = buildEnvelope(payload)
        val type: ParameterizedType = Types.newParameterizedType(
            ClientInfo::class.java,
            ConnectState::class.java
        )

        return Moshi.Builder().build().adapter<ClientInfo<ConnectState>>(type).toJson(envelope)
            .toRequestBody(ApiService.jsonMediaType())
    }

    private suspend fun submitResult(body: RequestBody) {
        // The response is not inspected.
        createLongTimeoutApi().postConnectionReport(body)
    }

    fun uploadConfig(vpnConfig: VpnConfig) {
        // Runs on AppGlobals.scope, so the caller returns immediately. Any failure while building
        // or posting ends the coroutine quietly, and the log line runs only after a post that did
        // not throw.
        AppGlobals.scope.launch {
            try {
                val result = buildConnectStateBody(vpnConfig)
                submitResult(body = result)
            } catch (e: Exception) {
                return@launch
            }

            try {
                AdLogger.log("post connected info: $Unit")
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Every exception, whether from serialization or the network, is swallowed here.
     */
    suspend fun reportAdRevenue(adValue: AdValue, adFormat: AdFormat, ip: String, connected: Boolean) {
        try {
            // adType carries the enum ordinal, so reordering AdFormat entries changes what the
            // server receives.
            val event = AdEvent(
                connected,
                ip,
                adFormat.ordinal,
                adValue.precisionType,
                adValue.currencyCode,
                adValue.valueMicros
            )
            val result = buildAdEventBody(event)
            // Sent through createDefaultApi, while connection reports go through
            // createLongTimeoutApi; both currently share the same configuration.
            createDefaultApi().postRevenueReport(body = result)
        } catch (e: Exception) {
        }
    }
}
