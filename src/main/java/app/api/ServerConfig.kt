/*
 * A Room entity keyed by ip, so two rows can never share an address; delay and netLag start at 0.
 */
package app.api

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One server of the list, a row of the t_configs table; delay and netLag are measured here, the
 * rest comes from the backend's ConfigRecord.
 */
@Entity(tableName = "t_configs")
data class ServerConfig(
    val name: String,
    @PrimaryKey val ip: String,
    val delay: Int = 0,
    val netLag: Int = 0,
    val weight: Int,
    val ports: String,
    val timeout: Int,
    val country: String,
    val city: String,
) {
    companion object {
        @JvmStatic
        fun empty(): ServerConfig = ServerConfig("", "", 0, 0, 0, "", 0, "", "")
    }
}
