package app.config.store;

import F6.s_2;

import app.api.ConfigRecord;
import app.api.ServerConfig;

public abstract class EntityMappingKt {
    public static final ServerConfig toServerConfig(ConfigRecord $this$toServerConfig) {
        s_2.g($this$toServerConfig, "<this>");
        // mask 12 leaves delay and netLag at their default values
        return new ServerConfig($this$toServerConfig.getName(), $this$toServerConfig.getIp(), 0, 0, $this$toServerConfig.getWeight(), $this$toServerConfig.getPorts(), $this$toServerConfig.getTimeout(), $this$toServerConfig.getCountry(), $this$toServerConfig.getCity(), 12, null);
    }
}
