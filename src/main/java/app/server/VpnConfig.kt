package app.server

/**
 * What ServerRepository.uploadConfig reports about one connection attempt: when it ran, the
 * server's address and ping, and the result of each port of it that was tried.
 */
data class VpnConfig(
    val localTime: String,
    val ip: String,
    val ping: Int,
    val servers: List<Server>,
) {
    /** One port tried: its status code and how long the connection took, in ms. */
    data class Server(val port: String, val status: Int, val connectTime: Long)
}
