package app.config.store;

import F6.s_2;

import app.api.ServerConfig;

import app.vpn.VpnConfig;

public abstract class ConfigMappingKt {
    /**
     * Only country, ip, timeout, ports and netLag are carried over; name, city, weight and delay
     * are dropped.
     */
    public static final VpnConfig toRecordConfig(ServerConfig $this$toRecordConfig) {
        s_2.g($this$toRecordConfig, "<this>");

        // mask 64 leaves the seventh constructor argument at its default value
        return new VpnConfig(
                $this$toRecordConfig.getCountry(),
                $this$toRecordConfig.getIp(),
                $this$toRecordConfig.getTimeout(),
                $this$toRecordConfig.getPorts(),
                $this$toRecordConfig.getNetLag(),
                "",
                0,
                64,
                null
        );
    }
}
