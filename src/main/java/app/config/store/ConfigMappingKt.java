package app.config.store;

import kotlin.jvm.internal.Intrinsics;

import app.api.ServerConfig;

import config.VpnConfig;

public abstract class ConfigMappingKt {
    /**
     * Only country, ip, timeout, ports and netLag are carried over; name, city, weight and delay
     * are dropped.
     */
    public static final VpnConfig toRecordConfig(ServerConfig $this$toRecordConfig) {
        Intrinsics.checkNotNullParameter($this$toRecordConfig, "<this>");

        return new VpnConfig(
                $this$toRecordConfig.getCountry(),
                $this$toRecordConfig.getIp(),
                $this$toRecordConfig.getTimeout(),
                $this$toRecordConfig.getPorts(),
                $this$toRecordConfig.getNetLag(),
                "",
                0
        );
    }
}
