/*
 * Builds a ServerConfig from a ConfigRecord, copying name, ip, weight, ports, timeout, country and
 * city in the entity's constructor order.
 */
package app.config.store;

import kotlin.jvm.internal.Intrinsics;

import app.api.ConfigRecord;
import app.api.ServerConfig;

public abstract class EntityMappingKt {
    public static final ServerConfig toServerConfig(ConfigRecord record) {
        Intrinsics.checkNotNullParameter(record, "<this>");
        // delay and netLag start at 0
        return new ServerConfig(record.getName(), record.getIp(), 0, 0, record.getWeight(), record.getPorts(), record.getTimeout(), record.getCountry(), record.getCity());
    }
}
