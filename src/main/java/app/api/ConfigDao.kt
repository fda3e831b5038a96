/*
 * A Room-style contract over t_configs; insertAll's default body chains deleteAll and replaceAll,
 * so implementations supply only those.
 */
package app.api

/** Access to the t_configs table; ConfigDaoImpl holds the SQL. */
interface ConfigDao {
    /** Replaces the whole table with the given list. */
    suspend fun insertAll(configs: List<ServerConfig>) {
        // Deleting first also drops rows whose ip is absent from configs.
        deleteAll()
        replaceAll(configs)
    }

    suspend fun getAll(): List<ServerConfig>

    suspend fun deleteAll()

    suspend fun replaceAll(configs: List<ServerConfig>)
}
