package app.config.store;

import kotlin.jvm.internal.Intrinsics;

import app.api.ConfigRecord;
import app.api.ServerConfig;

public abstract class EntityMappingKt {
    public static final ServerConfig toServerConfig(ConfigRecord $this$toServerConfig) {
        Intrinsics.checkNotNullParameter($this$toServerConfig, "<this>");
        // delay and netLag start at 0
        return new ServerConfig($this$toServerConfig.getName(), $this$toServerConfig.getIp(), 0, 0, $this$toServerConfig.getWeight(), $this$toServerConfig.getPorts(), $this$toServerConfig.getTimeout(), $this$toServerConfig.getCountry(), $this$toServerConfig.getCity());
    }
}
