/*
 * Server-list source for the VPN screens. Both flows read the t_configs table through configDao
 * and fall back to it when fetch throws; fetch stores the backend's records and rereads the table.
 * loadServers reports results or the error, and selectServers reports only a list or Idle.
 */
package app.vpn

import app.api.AppDatabase
import app.api.ConfigRecord
import app.api.ServerConfig
import app.config.store.EntityMappingKt
import app.network.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** A server-list load as StartupViewModel sees it. */
sealed class ServerListResult {
    data class Success(val servers: List<ServerConfig>) : ServerListResult()
    data class Failure(val error: Exception) : ServerListResult()
}

/** A server-list load as the VPN screens see it: Idle while there is no list. */
sealed class LoadingState {
    class Idle : LoadingState()

    data class Loaded(val servers: List<ServerConfig>) : LoadingState()
}

/**
 * The server list: fetched from the backend into the t_configs table and given out from there;
 * when the backend fails, the table's last list is given out.
 */
class VpnServerRepository(
    private val api: ApiService,
    private val database: AppDatabase
) {
    /** fast first gives the stored list, if any, and then syncs with the backend. */
    fun loadServers(fast: Boolean): Flow<ServerListResult> = flow {
        val stored = if (fast) database.configDao().getAll() else emptyList()
        // With fast set and stored rows present, collectors get two Success values: the stored
        // list first, then the synced or fallback one.
        if (stored.isNotEmpty()) emit(ServerListResult.Success(stored))
        val result = try {
            ServerListResult.Success(fetch())
        } catch (e: Exception) {
            val saved = database.configDao().getAll()
            // For example, a failed fetch with 3 stored rows still gives Success with those 3;
            // only an empty table turns the error into Failure.
            if (saved.isEmpty()) ServerListResult.Failure(e) else ServerListResult.Success(saved)
        }
        emit(result)
    }

    /**
     * fresh asks the backend first; otherwise the stored list is enough when there is one.
     * autoStart does not change the list.
     */
    fun selectServers(autoStart: Boolean, fresh: Boolean): Flow<LoadingState> = flow {
        // fresh starts from an empty list, which forces the fetch below.
        var servers = if (fresh) emptyList() else database.configDao().getAll()
        if (servers.isEmpty()) {
            servers = try {
                fetch()
            } catch (e: Exception) {
                database.configDao().getAll()
            }
        }
        // Idle when both the table and the backend gave nothing.
        emit(if (servers.isEmpty()) LoadingState.Idle() else LoadingState.Loaded(servers))
    }

    private suspend fun fetch(): List<ServerConfig> {
        // A response without data stores nothing and returns the table as it was.
        val records = api.fetchServers().data.orEmpty()
        database.configDao().insertAll(records.map { EntityMappingKt.toServerConfig(it as ConfigRecord) })
        return database.configDao().getAll()
    }
}
