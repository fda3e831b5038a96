package app.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One server record of the backend's list; the JSON key of ports is "port". */
@JsonClass(generateAdapter = true)
data class ConfigRecord(
    val name: String,
    val ip: String,
    val weight: Int,
    @Json(name = "port") val ports: String,
    val timeout: Int = 5000,
    val country: String,
    val city: String,
)
