/*
 * A request body holding one localTime string; Moshi generates its JSON adapter.
 */
package app.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeRequest(val localTime: String)
