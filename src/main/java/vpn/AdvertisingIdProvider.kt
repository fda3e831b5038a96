/*
 * Caches the advertising id after the first successful read. A failed read returns an empty string
 * and caches nothing, so the next call tries again.
 */
package vpn

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The device's advertising id, the userId of every report; read once, off the main thread. */
object AdvertisingIdProvider {
    @Volatile
    private var id: String? = null

    /** An empty string when the id cannot be read. */
    suspend fun getAdvertisingId(context: Context): String = id ?: withContext(Dispatchers.IO) {
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id.also { id = it }
        } catch (e: Exception) {
            ""
        }
    }
}
