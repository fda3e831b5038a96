/*
 * Converts a stored ServerConfig into a VpnConfig, carrying over country, ip, timeout, ports and
 * netLag, with an empty string and 0 for the last two arguments.
 */
package app.config.store;

import kotlin.jvm.internal.Intrinsics;

import app.api.ServerConfig;

import config.VpnConfig;

public abstract class ConfigMappingKt {
    public static final VpnConfig toRecordConfig(ServerConfig server) {
        Intrinsics.checkNotNullParameter(server, "<this>");

        return new VpnConfig(
                server.getCountry(),
                server.getIp(),
                server.getTimeout(),
                server.getPorts(),
                server.getNetLag(),
                "",
                0
        );
    }
}
